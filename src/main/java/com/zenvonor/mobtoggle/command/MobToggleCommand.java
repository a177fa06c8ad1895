/*
 * Registers a client-side mobtoggle literal that takes no arguments. Running it opens a new
 * MobToggleScreen.
 */
package com.zenvonor.mobtoggle.command;

import com.mojang.brigadier.CommandDispatcher;
import com.zenvonor.mobtoggle.gui.MobToggleScreen;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_310;
import net.minecraft.class_7157;

public class MobToggleCommand {

    public static void registerClient(
            CommandDispatcher<FabricClientCommandSource> dispatcher,
            class_7157 registryAccess) {

        dispatcher.register(
                ClientCommandManager.literal("mobtoggle")
                        .executes(ctx -> {
                            // The screen is built and set inside a Runnable given to method_63588
                            // rather than directly in the callback. Each run creates a fresh
                            // screen, so the page always starts at 0.
                            class_310.method_1551().method_63588(() ->
                                    class_310.method_1551().method_1507(new MobToggleScreen())
                            );
                            // Returning 1 is the Brigadier success count.
                            return 1;
                        })
        );
    }
}
