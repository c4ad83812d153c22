/*
 * Builds the Cloth Config settings screen from the current AutoMlgConfig values. A Mechanics tab
 * holds a toggle for each placement mechanic plus the survival-only switch. A Recovery tab holds
 * the pickup delay slider and one recovery toggle per bucket fluid. Each entry opens showing the
 * live config value and writes its new value back through its save consumer, and the saving
 * runnable then calls AutoMlgConfig.save.
 */
package com.dalvera.automlg.client;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class AutoMlgConfigScreen {
    private AutoMlgConfigScreen() {
    }

    /**
     * Returns a new screen on every call; parent is the screen Cloth Config goes back to when this
     * one closes.
     */
    public static class_437 create(class_437 parent) {
        // Fetched once, so every save consumer lambda below writes into this same config object.
        AutoMlgConfig config = AutoMlgConfig.get();
        ConfigBuilder builder = ConfigBuilder.create()
            .setParentScreen(parent)
            .setTitle(class_2561.method_43470("Auto MLG Config"));
        // Registered as the saving runnable, so the config is written out when the user saves
        // rather than on each toggle change.
        builder.setSavingRunnable(AutoMlgConfig::save);

        ConfigEntryBuilder entries = builder.entryBuilder();
        // The two categories become two tabs, and entries appear in the order they are added
        // below.
        ConfigCategory mechanics = builder.getOrCreateCategory(class_2561.method_43470("Mechanics"));
        ConfigCategory recovery = builder.getOrCreateCategory(class_2561.method_43470("Recovery"));

        // The second argument is the value shown when the screen opens, while setDefaultValue only
        // sets what the reset button restores; water is the only mechanic defaulting to true.
        mechanics.addEntry(entries.startBooleanToggle(class_2561.method_43470("Water Bucket"), config.enableWaterBucket)
            .setDefaultValue(true)
            .setTooltip(class_2561.method_43470("Enable water bucket MLG placement."))
            .setSaveConsumer(value -> config.enableWaterBucket = value)
            .build());

        // Defaults to false, matching the tooltip's warning, so resetting this entry never
        // switches lava on.
        mechanics.addEntry(entries.startBooleanToggle(class_2561.method_43470("Lava Bucket"), config.enableLavaBucket)
            .setDefaultValue(false)
            .setTooltip(class_2561.method_43470("Enable lava bucket MLG placement. Lava is kept off by default because it is risky."))
            .setSaveConsumer(value -> config.enableLavaBucket = value)
            .build());

        mechanics.addEntry(entries.startBooleanToggle(class_2561.method_43470("Powder Snow Bucket"), config.enablePowderSnowBucket)
            .setDefaultValue(false)
            .setTooltip(class_2561.method_43470("Enable powder snow bucket MLG placement."))
            .setSaveConsumer(value -> config.enablePowderSnowBucket = value)
            .build());

        mechanics.addEntry(entries.startBooleanToggle(class_2561.method_43470("Hay Bale"), config.enableHayBale)
            .setDefaultValue(false)
            .setTooltip(class_2561.method_43470("Enable hay bale MLG placement."))
            .setSaveConsumer(value -> config.enableHayBale = value)
            .build());

        mechanics.addEntry(entries.startBooleanToggle(class_2561.method_43470("Bed"), config.enableBed)
            .setDefaultValue(false)
            .setTooltip(class_2561.method_43470("Enable bed MLG placement. The mod will try to find a valid bed orientation near the landing spot."))
            .setSaveConsumer(value -> config.enableBed = value)
            .build());

        mechanics.addEntry(entries.startBooleanToggle(class_2561.method_43470("Only in survival"), config.onlyInSurvival)
            .setDefaultValue(false)
            .setTooltip(class_2561.method_43470("When enabled, Auto MLG only triggers while you are in Survival mode."))
            .setSaveConsumer(value -> config.onlyInSurvival = value)
            .build());

        // The slider is bounded to 0 through 40 ticks inclusive; the default of 8 ticks is 0.4
        // seconds at Minecraft's 20 ticks per second, and the maximum of 40 is 2 seconds.
        recovery.addEntry(entries.startIntSlider(class_2561.method_43470("Pickup Delay (Ticks)"), config.pickupDelayTicks, 0, 40)
            .setDefaultValue(8)
            .setTooltip(class_2561.method_43470("How long Auto MLG waits before trying to pick water, lava, or powder snow back up."))
            .setSaveConsumer(value -> config.pickupDelayTicks = value)
            .build());

        // Recovery toggles exist only for the three bucket fluids, the same mechanics MlgMechanic
        // marks recoverable; hay bales and beds get none.
        recovery.addEntry(entries.startBooleanToggle(class_2561.method_43470("Auto Recover Water"), config.autoRecoverWater)
            .setDefaultValue(true)
            .setTooltip(class_2561.method_43470("Try to pick placed water back up after a successful save."))
            .setSaveConsumer(value -> config.autoRecoverWater = value)
            .build());

        recovery.addEntry(entries.startBooleanToggle(class_2561.method_43470("Auto Recover Lava"), config.autoRecoverLava)
            .setDefaultValue(false)
            .setTooltip(class_2561.method_43470("Try to pick placed lava back up after a successful save."))
            .setSaveConsumer(value -> config.autoRecoverLava = value)
            .build());

        recovery.addEntry(entries.startBooleanToggle(class_2561.method_43470("Auto Recover Powder Snow"), config.autoRecoverPowderSnow)
            .setDefaultValue(false)
            .setTooltip(class_2561.method_43470("Try to pick placed powder snow back up after a successful save."))
            .setSaveConsumer(value -> config.autoRecoverPowderSnow = value)
            .build());

        // Builds the screen with both categories; config values change only when the user saves.
        return builder.build();
    }
}
