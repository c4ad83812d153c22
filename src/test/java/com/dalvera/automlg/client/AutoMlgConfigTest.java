/*
 * Checks that settings travel between the config screen, the shared AutoMlgConfig instance and its
 * file: each test deletes the file, then either works the screen that launch's modmenu entrypoint
 * builds, as a user would, or calls load directly.
 */
package com.dalvera.automlg.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalvera.automlg.AutoMlgMod;
import com.google.gson.Gson;

import example.AutoMlgExample;

import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigScreen;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AutoMlgConfigTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve(AutoMlgMod.MOD_ID + ".json");

    @BeforeEach
    void removeSettingsFile() throws Exception {
        Files.deleteIfExists(FILE);
    }

    @Test
    void savedScreenEntriesReachSettingsAndFile() throws Exception {
        ConfigScreen screen = AutoMlgExample.openConfigScreen(AutoMlgExample.launch());
        // Entries are found by the titles the screen shows; entry throws when no title matches.
        screen.<Boolean>entry("Bed").setValue(true);
        screen.<Integer>entry("Pickup Delay (Ticks)").setValue(12);
        screen.save();

        assertTrue(AutoMlgConfig.get().enableBed);
        assertEquals(12, AutoMlgConfig.get().pickupDelayTicks);
        // Loading again proves the save reached the file and not only the shared instance.
        AutoMlgConfig.load();
        assertTrue(AutoMlgConfig.get().enableBed);
        assertEquals(12, AutoMlgConfig.get().pickupDelayTicks);
    }

    @Test
    void leavingWithoutSavingChangesNothing() throws Exception {
        ConfigScreen screen = AutoMlgExample.openConfigScreen(AutoMlgExample.launch());
        // launch has already written the file; after close its text must be unchanged and the
        // instance must still hold the default false.
        String file = Files.readString(FILE);
        screen.<Boolean>entry("Bed").setValue(true);
        screen.close();

        assertFalse(AutoMlgConfig.get().enableBed);
        assertEquals(file, Files.readString(FILE));
    }

    @Test
    void resetEntriesSaveTheDefaultSettings() throws Exception {
        Files.createDirectories(FILE.getParent());
        // Four non-default values in the file; resetting every entry and saving must bring all
        // fields back to their defaults, compared as Gson JSON because AutoMlgConfig has no
        // equals.
        Files.writeString(FILE, "{\"enableWaterBucket\": false, \"enableLavaBucket\": true, \"pickupDelayTicks\": 30, \"autoRecoverPowderSnow\": true}");
        ConfigScreen screen = AutoMlgExample.openConfigScreen(AutoMlgExample.launch());
        for (ConfigCategory category : screen.categories) {
            category.entries.forEach(entry -> entry.reset());
        }
        screen.save();

        assertEquals(new Gson().toJson(new AutoMlgConfig()), new Gson().toJson(AutoMlgConfig.get()));
    }

    @Test
    void loadWithoutFileKeepsDefaultsAndWritesThem() {
        AutoMlgConfig.load();

        assertTrue(Files.exists(FILE));
        assertTrue(AutoMlgConfig.get().enableWaterBucket);
        assertFalse(AutoMlgConfig.get().enableLavaBucket);
        assertEquals(8, AutoMlgConfig.get().pickupDelayTicks);
    }

    @Test
    void loadReadsTheFileOrKeepsDefaultsWhenItCannot() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "{\"enableHayBale\": true, \"pickupDelayTicks\": 20}");
        AutoMlgConfig.load();
        assertTrue(AutoMlgConfig.get().enableHayBale);
        assertEquals(20, AutoMlgConfig.get().pickupDelayTicks);
        assertTrue(AutoMlgConfig.get().enableWaterBucket);

        // "soon" cannot be read as an int, so Gson throws and load keeps the fresh defaults:
        // enableHayBale falls back to false although the file says true.
        Files.writeString(FILE, "{\"enableHayBale\": true, \"pickupDelayTicks\": \"soon\"}");
        AutoMlgConfig.load();
        assertFalse(AutoMlgConfig.get().enableHayBale);
        assertEquals(8, AutoMlgConfig.get().pickupDelayTicks);
    }
}
