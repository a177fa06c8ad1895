/*
 * Mod entry point that owns the one shared config object. It loads the config once at
 * initialisation and again each time a server starts, so each server session begins from what is
 * on disk rather than from any unsaved in-memory toggles.
 */
package com.zenvonor.mobtoggle;

import com.zenvonor.mobtoggle.config.MobToggleConfig;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MobToggle implements ModInitializer {
    public static final String MOD_ID = "mobtoggle";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    public static final MobToggleConfig CONFIG = new MobToggleConfig();

    @Override
    public void onInitialize() {
        LOGGER.info("MobToggle initializing...");
        CONFIG.load();

        ServerLifecycleEvents.SERVER_STARTING.register((MinecraftServer server) -> {
            // Reloading here throws away any toggles that were changed in memory but never saved
            // before this server started.
            CONFIG.load();
        });

        LOGGER.info("MobToggle initialized!");
    }
}
