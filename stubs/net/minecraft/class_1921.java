// Stand-in for Minecraft 1.21.4's RenderLayer (intermediary class_1921): names the texture drawn.
package net.minecraft;

public record class_1921(class_2960 texture) {
    /** getGuiTextured */
    public static class_1921 method_62277(class_2960 texture) {
        return new class_1921(texture);
    }
}
