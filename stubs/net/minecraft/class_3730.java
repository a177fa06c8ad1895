// Stand-in for Minecraft 1.21.4's SpawnReason (intermediary class_3730): the reasons MobToggle names.
package net.minecraft;

public enum class_3730 {
    field_16459, // NATURAL
    field_16465, // SPAWN_ITEM_USE
    field_16462, // COMMAND
    field_16473, // BUCKET
    field_52444, // LOAD
    field_52445  // DIMENSION_TRAVEL
}
