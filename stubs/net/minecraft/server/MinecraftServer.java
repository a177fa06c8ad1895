// Stand-in for Minecraft 1.21.4's MinecraftServer: the server handed to SERVER_STARTING.
package net.minecraft.server;

/**
 * No members here, unlike the game's server class.
 */
public class MinecraftServer {
}
