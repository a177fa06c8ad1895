// Stand-in for Minecraft 1.21.4's Registries (intermediary class_7923): the vanilla entity types and
// items that MobToggle reaches, listed here.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_7923 {
    private static final String[] HOSTILE_MOBS = {
            "zombie", "skeleton", "creeper", "spider", "witch", "enderman", "phantom", "slime", "cave_spider",
            "silverfish", "creaking", "ghast", "blaze", "wither_skeleton", "zombified_piglin", "magma_cube",
            "hoglin", "piglin", "piglin_brute", "shulker", "ender_dragon", "evoker", "vindicator", "vex",
            "pillager", "ravager", "breeze", "bogged", "elder_guardian", "drowned", "guardian", "husk", "stray"
    };

    /** ENTITY_TYPE (the game's default, the pig, is not held here: an unknown id gives null) */
    public static final class_7922<class_1299<?>> field_41177 = new Registry<>(null, entityTypes());
    /** ITEM */
    public static final class_7922<class_1792> field_41178 = new Registry<>(class_1802.field_8162, items());

    private class_7923() {
    }

    /**
     * Only the listed hostile mobs are registered, so an id such as minecraft:cow gives null here,
     * while the game's registry holds every vanilla entity type.
     */
    private static Map<String, class_1299<?>> entityTypes() {
        Map<String, class_1299<?>> types = new LinkedHashMap<>();
        for (String mob : HOSTILE_MOBS) {
            types.put(mob, new class_1299<>(class_1297::new));
        }
        return types;
    }

    private static Map<String, class_1792> items() {
        Map<String, class_1792> items = new LinkedHashMap<>(Map.of(
                "air", class_1802.field_8162, "dragon_egg", class_1802.field_8840,
                "barrier", class_1802.field_8077, "emerald", class_1802.field_8687,
                "redstone", class_1802.field_8725, "arrow", class_1802.field_8107,
                "paper", class_1802.field_8407, "spectral_arrow", class_1802.field_8236,
                "writable_book", class_1802.field_8674));
        for (String mob : HOSTILE_MOBS) {
            if (!mob.equals("ender_dragon")) {
                items.put(mob + "_spawn_egg", new class_1792());
            }
        }
        return items;
    }

    private static final class Registry<T> implements class_7922<T> {
        private final Map<class_2960, T> byId = new HashMap<>();
        private final Map<T, class_2960> ids = new HashMap<>();
        private final T defaultValue;

        Registry(T defaultValue, Map<String, T> entries) {
            this.defaultValue = defaultValue;
            entries.forEach((path, value) -> {
                class_2960 id = class_2960.method_60655("minecraft", path);
                byId.put(id, value);
                ids.put(value, id);
            });
        }

        @Override
        public class_2960 method_10221(T value) {
            // A value that is not registered gives null here, while the game's defaulted registry
            // gives its default id.
            return ids.get(value);
        }

        @Override
        public T method_63535(class_2960 id) {
            return byId.getOrDefault(id, defaultValue);
        }
    }
}
