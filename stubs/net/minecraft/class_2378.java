// Stand-in for Minecraft 1.21.4's Registry (intermediary class_2378): id lookups both ways.
package net.minecraft;

public interface class_2378<T> {
    /** getId */
    class_2960 method_10221(T value);

    /** get */
    T method_63535(class_2960 id);
}
