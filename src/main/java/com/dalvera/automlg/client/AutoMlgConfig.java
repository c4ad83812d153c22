/*
 * Holds the mod's client settings as one shared static instance, kept in a pretty-printed JSON
 * file named after the mod id in the loader's config folder. load replaces the instance from the
 * file, or writes the defaults when there is none; callers change fields in place on what get
 * returns, and save writes that instance back.
 */
package com.dalvera.automlg.client;

import com.dalvera.automlg.AutoMlgMod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public final class AutoMlgConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once, when the class loads, from the loader's config folder.
     */
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve(AutoMlgMod.MOD_ID + ".json");
    private static AutoMlgConfig instance = new AutoMlgConfig();

    public boolean enableWaterBucket = true;
    public boolean enableLavaBucket = false;
    public boolean enablePowderSnowBucket = false;
    public boolean enableHayBale = false;
    public boolean enableBed = false;
    public boolean onlyInSurvival = false;
    public int pickupDelayTicks = 8;
    public boolean autoRecoverWater = true;
    public boolean autoRecoverLava = false;
    public boolean autoRecoverPowderSnow = false;

    /**
     * Reads the settings file. With no file the defaults are written to it; a file that cannot be
     * read leaves the defaults in force.
     */
    public static void load() {
        // Starting from a new instance means a file that fails to read leaves defaults, not
        // earlier settings, and Gson's null for an empty file does too; fields absent from the
        // file keep their initial values.
        instance = new AutoMlgConfig();
        if (!Files.exists(FILE)) {
            save();
            return;
        }

        try (Reader reader = Files.newBufferedReader(FILE)) {
            AutoMlgConfig loaded = GSON.fromJson(reader, AutoMlgConfig.class);
            if (loaded != null) {
                instance = loaded;
            }
        } catch (IOException | JsonParseException e) {
            AutoMlgMod.LOGGER.warn("Could not read {}, using the default settings: {}", FILE, e.toString());
        }
    }

    public static AutoMlgConfig get() {
        return instance;
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(instance));
        } catch (IOException e) {
            AutoMlgMod.LOGGER.warn("Could not write {}: {}", FILE, e.toString());
        }
    }
}
