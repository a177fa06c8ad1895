// Stand-in for Minecraft 1.21.4's DrawContext (intermediary class_332). Minecraft's renderer is not
// here: this one prints a line for each draw call, with its arguments, so a run can be read.
package net.minecraft;

import java.io.PrintStream;
import java.util.List;
import java.util.function.Function;

public class class_332 {
    private final PrintStream out;

    public class_332(PrintStream out) {
        this.out = out;
    }

    /** drawTexture */
    public void method_25290(Function<class_2960, class_1921> renderLayers, class_2960 sprite, int x, int y,
            float u, float v, int width, int height, int textureWidth, int textureHeight) {
        out.printf("texture %s at %d,%d uv %.0f,%.0f size %dx%d of %dx%d%n", renderLayers.apply(sprite).texture(),
                x, y, u, v, width, height, textureWidth, textureHeight);
    }

    /** drawText */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        out.printf("text \"%s\" at %d,%d color %06x%n", text, x, y, color);
        // Minecraft returns the x after the drawn text, while this stub returns the x it was
        // given.
        return x;
    }

    /** drawItem */
    public void method_51427(class_1799 stack, int x, int y) {
        out.printf("item %s at %d,%d%n", class_7923.field_41178.method_10221(stack.method_7909()), x, y);
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        out.printf("fill %d,%d to %d,%d color %08x%n", x1, y1, x2, y2, color);
    }

    /** drawTooltip */
    public void method_51434(class_327 textRenderer, List<class_2561> text, int x, int y) {
        out.printf("tooltip at %d,%d %s%n", x, y, text);
    }
}
