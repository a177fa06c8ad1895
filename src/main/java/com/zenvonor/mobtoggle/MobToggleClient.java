/*
 * Client entry point that registers the mobtoggle client command. MobToggleCommand.registerClient
 * matches the two-argument shape of the registration callback.
 */
package com.zenvonor.mobtoggle;

import com.zenvonor.mobtoggle.command.MobToggleCommand;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;

public class MobToggleClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientCommandRegistrationCallback.EVENT.register(MobToggleCommand::registerClient);
    }
}
