/*
 * Keeps the set of disabled mob ids in memory and mirrors it to mobtoggle.json in the loader's
 * config directory, under a disabled_mobs array. load replaces the set with the file's contents,
 * keeping only ids known to MobCategory. The mutators change memory only, so nothing reaches disk
 * until save is called. A mob with no entry counts as enabled, so an empty set or a missing file
 * means every mob spawns.
 */
package com.zenvonor.mobtoggle.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles config persistence. Stores disabled mobs in a JSON file.
 */
public class MobToggleConfig {
    private static final Logger LOGGER = LoggerFactory.getLogger("MobToggle");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final Path configPath;
    /**
     * Holds disabled ids only; enabled is the default and has no entry.
     */
    private final Set<String> disabledMobs = new HashSet<>();

    public MobToggleConfig() {
        this.configPath = FabricLoader.getInstance().getConfigDir().resolve("mobtoggle.json");
    }

    // ---------------------------------------------------------------
    //  Load / Save
    // ---------------------------------------------------------------

    public void load() {
        // Clearing first makes load a full replace, so earlier toggles are discarded even when the
        // file is missing.
        disabledMobs.clear();

        if (!Files.exists(configPath)) {
            LOGGER.info("No config file found, using defaults (all mobs enabled)");
            return;
        }

        try {
            String json = Files.readString(configPath);
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();

            // A missing key gives null and leaves the set empty. A non-array value or a non-string
            // element throws, and the catch below handles it.
            JsonArray disabled = root.getAsJsonArray("disabled_mobs");
            if (disabled != null) {
                for (JsonElement element : disabled) {
                    String mobId = element.getAsString();

                    // Ids not listed in any MobCategory are dropped with a warning, so a misspelt
                    // entry such as minecraft:zombi is never stored.
                    if (MobCategory.allUniqueMobIds().contains(mobId)) {
                        disabledMobs.add(mobId);
                    } else {
                        LOGGER.warn("Unknown mob ID in config, skipping: {}", mobId);
                    }
                }
            }

            LOGGER.info("Loaded MobToggle config: {} mobs disabled", disabledMobs.size());
        } catch (Exception e) {
            LOGGER.error("Failed to load MobToggle config, using defaults", e);
            // Clearing again undoes a partial load. If the third element fails, the two ids
            // already added are removed and every mob is enabled.
            disabledMobs.clear();
        }
    }

    public void save() {
        try {
            JsonObject root = new JsonObject();
            JsonArray disabled = new JsonArray();

            // Sort so the file order is stable
            for (String mobId : disabledMobs.stream().sorted().toList()) {
                disabled.add(mobId);
            }

            root.add("disabled_mobs", disabled);

            // Ensure the config directory exists
            Files.createDirectories(configPath.getParent());
            // The whole file is rewritten from the set alone, so any other keys a user added to it
            // are lost.
            Files.writeString(configPath, GSON.toJson(root));

            LOGGER.info("Saved MobToggle config: {} mobs disabled", disabledMobs.size());
        } catch (IOException e) {
            // Write failures are only logged; the in-memory set keeps its changes and the caller
            // receives no signal.
            LOGGER.error("Failed to save MobToggle config", e);
        }
    }

    // ---------------------------------------------------------------
    //  Queries / Mutators
    // ---------------------------------------------------------------

    /** Returns true when spawning of this mob should be blocked */
    public boolean isSpawnDisabled(String mobId) {
        return disabledMobs.contains(mobId);
    }

    /** Enable or disable a single mob */
    public void setEnabled(String mobId, boolean enabled) {
        // Removing an absent id or adding one already present leaves the set unchanged, so
        // repeated calls are idempotent.
        if (enabled) {
            disabledMobs.remove(mobId);
        } else {
            disabledMobs.add(mobId);
        }
    }

    public boolean isEnabled(String mobId) {
        return !disabledMobs.contains(mobId);
    }

    public void enableAll() {
        disabledMobs.clear();
    }

    public void disableAll() {
        // Adds every catalogued id. Ids outside the catalogue that setEnabled already put in the
        // set stay in it.
        disabledMobs.addAll(MobCategory.allUniqueMobIds());
    }

    /**
     * Returns the live backing set, not a copy, so changes made through it alter the config
     * directly.
     */
    public Set<String> getDisabledSet() {
        return disabledMobs;
    }
}
