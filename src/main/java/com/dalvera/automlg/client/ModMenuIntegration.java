/*
 * Hooks into Mod Menu so its config button opens AutoMlgConfigScreen; the method reference fits
 * ConfigScreenFactory, which passes in the parent screen.
 */
package com.dalvera.automlg.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return AutoMlgConfigScreen::create;
    }
}
