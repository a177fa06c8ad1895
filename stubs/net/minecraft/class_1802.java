// Stand-in for Minecraft 1.21.4's Items (intermediary class_1802): the items MobToggle names.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = new class_1792(); // AIR
    public static final class_1792 field_8840 = new class_1792(); // DRAGON_EGG
    public static final class_1792 field_8077 = new class_1792(); // BARRIER
    public static final class_1792 field_8687 = new class_1792(); // EMERALD
    public static final class_1792 field_8725 = new class_1792(); // REDSTONE
    public static final class_1792 field_8107 = new class_1792(); // ARROW
    public static final class_1792 field_8407 = new class_1792(); // PAPER
    public static final class_1792 field_8236 = new class_1792(); // SPECTRAL_ARROW
    public static final class_1792 field_8674 = new class_1792(); // WRITABLE_BOOK

    private class_1802() {
    }
}
