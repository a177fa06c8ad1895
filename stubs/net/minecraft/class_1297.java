// Stand-in for Minecraft 1.21.4's Entity (intermediary class_1297): a spawned entity, nothing more.
package net.minecraft;

public class class_1297 {
}
