/*
 * Fixed catalogue of the mob ids the mod can toggle, grouped under display names. It decides both
 * which ids the config accepts and which slots the screen shows. The order of the constants, and
 * of the ids within each one, sets the order in which mobs appear.
 */
package com.zenvonor.mobtoggle.config;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Category groups for organizing mobs in the GUI.
 */
public enum MobCategory {
    OVERWORLD("Overworld", List.of(
            "minecraft:zombie",
            "minecraft:skeleton",
            "minecraft:creeper",
            "minecraft:spider",
            "minecraft:witch",
            "minecraft:enderman",
            "minecraft:phantom",
            "minecraft:slime",
            "minecraft:cave_spider",
            "minecraft:silverfish",
            "minecraft:creaking"
    )),

    NETHER("Nether", List.of(
            "minecraft:ghast",
            "minecraft:blaze",
            "minecraft:wither_skeleton",
            "minecraft:zombified_piglin",
            "minecraft:magma_cube",
            "minecraft:hoglin",
            "minecraft:piglin",
            "minecraft:piglin_brute"
    )),

    /**
     * minecraft:enderman is also listed in OVERWORLD. Callers that deduplicate keep only the first
     * occurrence, so it is shown and labelled under Overworld.
     */
    END("The End", List.of(
            "minecraft:enderman",
            "minecraft:shulker",
            "minecraft:ender_dragon"
    )),

    STRUCTURES("Structures", List.of(
            "minecraft:evoker",
            "minecraft:vindicator",
            "minecraft:vex",
            "minecraft:pillager",
            "minecraft:ravager",
            "minecraft:breeze",
            "minecraft:bogged",
            "minecraft:elder_guardian"
    )),

    OCEAN("Ocean & Biome Variants", List.of(
            "minecraft:drowned",
            "minecraft:guardian",
            "minecraft:husk",
            "minecraft:stray"
    ));

    private final String displayName;
    /**
     * List.of values are immutable, so getMobIds callers cannot alter the catalogue through the
     * returned list.
     */
    private final List<String> mobIds;

    MobCategory(String displayName, List<String> mobIds) {
        this.displayName = displayName;
        this.mobIds = mobIds;
    }

    public String getDisplayName() {
        return displayName;
    }

    public List<String> getMobIds() {
        return mobIds;
    }

    /**
     * Returns all unique mob IDs across every category.
     */
    public static List<String> allUniqueMobIds() {
        // The LinkedHashSet drops repeats but keeps first-seen order, so enderman stays at its
        // OVERWORLD position and its END entry is skipped. The eleven, eight, three, eight and
        // four entries reduce to 33 unique ids.
        LinkedHashSet<String> unique = new LinkedHashSet<>();
        for (MobCategory cat : values()) {
            unique.addAll(cat.mobIds);
        }
        // Each call returns a new mutable list.
        return new ArrayList<>(unique);
    }
}
