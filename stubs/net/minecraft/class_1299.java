// Stand-in for Minecraft 1.21.4's EntityType (intermediary class_1299): its spawn, method_5899.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_1299<T extends class_1297> {
    private final Supplier<T> factory;

    public class_1299(Supplier<T> factory) {
        this.factory = factory;
    }

    /** spawn: creates the entity, hands it to the consumer when there is one, and returns it */
    public T method_5899(class_3218 world, Consumer<T> afterConsumer, class_2338 pos, class_3730 reason,
            boolean alignPosition, boolean invertY) {
        // Unlike Minecraft, this adds nothing to the world.
        T entity = factory.get();
        if (afterConsumer != null) {
            afterConsumer.accept(entity);
        }
        return entity;
    }
}
