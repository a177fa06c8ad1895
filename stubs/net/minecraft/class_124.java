// Stand-in for Minecraft 1.21.4's Formatting (intermediary class_124): the colours MobToggle names.
package net.minecraft;

public enum class_124 {
    field_1068("white"),
    field_1080("gray"),
    field_1060("green"),
    field_1061("red"),
    field_1063("dark_gray");

    private final String colorName;

    class_124(String colorName) {
        this.colorName = colorName;
    }

    @Override
    public String toString() {
        return colorName;
    }
}
