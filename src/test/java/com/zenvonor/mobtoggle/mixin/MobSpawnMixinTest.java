/*
 * Starts the game through the stub Launcher, which weaves the mod's mixins, and types lines into
 * it: open the screen, click the zombie's slot, then spawn three mobs. A natural zombie spawn must
 * be cancelled, while a zombie from a spawn egg and a natural skeleton still spawn.
 */
package com.zenvonor.mobtoggle.mixin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.launch.Launcher;

import org.junit.jupiter.api.Test;

class MobSpawnMixinTest {
    @Test
    void naturalSpawnOfADisabledMobIsCancelledOthersComeBack() throws Exception {
        Files.deleteIfExists(FabricLoader.getInstance().getConfigDir().resolve("mobtoggle.json"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Launcher.launch(new BufferedReader(new StringReader(String.join("\n", "/mobtoggle", "click 89 81",
                "spawn minecraft:zombie field_16459", "spawn minecraft:zombie field_16465",
                "spawn minecraft:skeleton field_16459"))), new PrintStream(out, true, UTF_8));
        // endsWith skips the earlier output; the final empty string requires a trailing line
        // separator.
        assertTrue(out.toString(UTF_8).endsWith(String.join(System.lineSeparator(), "minecraft:zombie spawn cancelled",
                "minecraft:zombie spawned", "minecraft:skeleton spawned", "")), out.toString(UTF_8));
    }
}
