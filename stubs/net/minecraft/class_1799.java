// Stand-in for Minecraft 1.21.4's ItemStack (intermediary class_1799).
package net.minecraft;

public class class_1799 {
    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    /** getItem */
    public class_1792 method_7909() {
        return item;
    }
}
