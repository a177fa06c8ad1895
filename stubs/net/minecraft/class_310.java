// Stand-in for Minecraft 1.21.4's MinecraftClient (intermediary class_310): screens and tasks sent to
// the next tick, in a window whose scaled size is 320 x 240.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public final class_327 field_1772 = new class_327(); // textRenderer
    public class_437 field_1755; // currentScreen
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    /** getInstance */
    public static class_310 method_1551() {
        return INSTANCE;
    }

    /** setScreen */
    public void method_1507(class_437 screen) {
        // Unlike Minecraft, the old screen's removed() is never called.
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, 320, 240);
        }
    }

    /** send: the task runs on the next tick */
    public void method_63588(Runnable task) {
        tasks.add(task);
    }

    /** tick: runs the tasks sent since the last one */
    public void method_1574() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }
}
