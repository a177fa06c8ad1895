// Stand-in for Minecraft 1.21.4's ServerWorld (intermediary class_3218): a world to spawn in.
package net.minecraft;

public class class_3218 {
}
