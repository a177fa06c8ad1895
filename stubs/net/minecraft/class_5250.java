// Stand-in for Minecraft 1.21.4's MutableText (intermediary class_5250), with the en_us language that
// the game loads from the mod's assets/<mod id>/lang/en_us.json.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;

    private final Supplier<String> content;
    private class_124 formatting;

    class_5250(Supplier<String> content) {
        this.content = content;
    }

    /** formatted */
    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() {
        return content.get();
    }

    @Override
    public String toString() {
        // Unlike Minecraft, whose toString shows the content, siblings and style, this one gives
        // the resolved string followed by the colour name in brackets, such as Zombie (white).
        return formatting == null ? getString() : getString() + " (" + formatting + ")";
    }

    static synchronized String translate(String key) {
        if (language == null) {
            language = new HashMap<>();
            ClassLoader loader = class_5250.class.getClassLoader();
            try {
                String id = read(loader.getResource("fabric.mod.json")).getAsJsonObject().get("id").getAsString();
                read(loader.getResource("assets/" + id + "/lang/en_us.json")).getAsJsonObject().entrySet()
                        .forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return language.getOrDefault(key, key);
    }

    private static JsonElement read(URL url) throws IOException {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }
}
