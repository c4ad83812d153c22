/*
 * Entry point the Fabric loader calls at startup; it only logs a load message through the shared
 * logger named by MOD_ID.
 */
package com.dalvera.automlg;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AutoMlgMod implements ModInitializer {
    public static final String MOD_ID = "auto_mlg";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Auto MLG loaded.");
    }
}
