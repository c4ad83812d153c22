// Stand-in for Fabric Loader's FabricLoader: the game's config folder, config/ in the game folder
// that the system property fabric.gameDir names (the working folder when unset).
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        // Recomputed on every call, unlike Fabric Loader.
        return Path.of(System.getProperty("fabric.gameDir", ".")).resolve("config");
    }
}
