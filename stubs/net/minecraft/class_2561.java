// Stand-in for Minecraft 1.21.4's Text (intermediary class_2561): translatable and literal texts.
package net.minecraft;

public interface class_2561 {
    String getString();

    /** translatable: resolved from the loaded mods' assets/<mod id>/lang/en_us.json */
    static class_5250 method_43471(String key) {
        return new class_5250(() -> class_5250.translate(key));
    }

    /** literal */
    static class_5250 method_43470(String text) {
        return new class_5250(() -> text);
    }
}
