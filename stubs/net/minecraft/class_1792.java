// Stand-in for Minecraft 1.21.4's Item (intermediary class_1792).
package net.minecraft;

public class class_1792 {
}
