/*
 * Tests MobToggle against the stubbed client: the config's round trip through its JSON file, the
 * main and client entrypoints, and the screen's drawing and clicks. Every test shares the one
 * client instance and the static MobToggle.CONFIG, so reset clears the file and the set and opens
 * a new MobToggleScreen before each test. The screen is checked only through the draw log that the
 * stub DrawContext prints and through the results of mouseClicked.
 */
package com.zenvonor.mobtoggle;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.zenvonor.mobtoggle.config.MobToggleConfig;
import com.zenvonor.mobtoggle.gui.MobToggleScreen;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_7157;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MobToggleTest {
    private static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("mobtoggle.json");
    private final class_310 client = class_310.method_1551();

    @BeforeEach
    void reset() throws IOException {
        // Deleting the file means a later load starts with no file at all, not with one left by an
        // earlier test.
        Files.deleteIfExists(CONFIG_FILE);
        // CONFIG is static and lives across tests, so toggles made by an earlier test must be
        // undone here.
        MobToggle.CONFIG.enableAll();
        // setScreen in the stub runs the screen's init at 320 x 240, and click and draw both act
        // on whichever screen is current.
        client.method_1507(new MobToggleScreen());
    }

    private static void writeConfig(String json) throws IOException {
        // The config folder may not exist yet in a clean game folder.
        Files.createDirectories(CONFIG_FILE.getParent());
        Files.writeString(CONFIG_FILE, json);
    }

    private boolean click(int x, int y, int button) {
        // Button 0 is the left button and 1 the right, as the tests below use them.
        return client.field_1755.method_25402(x, y, button);
    }

    private String draw(int mouseX, int mouseY) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stub DrawContext prints one line for each draw call into out, so the returned string
        // is the whole draw log in call order.
        client.field_1755.method_25394(new class_332(new PrintStream(out, true, UTF_8)), mouseX, mouseY, 0);
        return out.toString(UTF_8);
    }

    @Test
    void mainEntrypointLoadsTheConfigAtStartAndWhenTheServerStarts() throws IOException {
        writeConfig("{\"disabled_mobs\": [\"minecraft:zombie\"]}");
        new MobToggle().onInitialize();
        assertTrue(MobToggle.CONFIG.isSpawnDisabled("minecraft:zombie"));
        MobToggle.CONFIG.enableAll();
        // enableAll cleared the set after the first check, so this assertion passes only if the
        // SERVER_STARTING listener registered by onInitialize reads the file again.
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(new MinecraftServer());
        assertTrue(MobToggle.CONFIG.isSpawnDisabled("minecraft:zombie"));
    }

    @Test
    void loadKeepsKnownIdsSkipsUnknownOnesAndFallsBackToDefaults() throws IOException {
        MobToggleConfig config = new MobToggleConfig();
        config.setEnabled("minecraft:husk", false);
        config.load();
        // There is no file, deleted in reset, yet husk is no longer disabled, so load replaces the
        // in-memory set rather than merging with it.
        assertTrue(config.getDisabledSet().isEmpty());
        writeConfig("{\"disabled_mobs\": [\"minecraft:creeper\", \"minecraft:pig\"]}");
        config.load();
        assertEquals(Set.of("minecraft:creeper"), config.getDisabledSet());
        writeConfig("{not json");
        config.load();
        // Malformed JSON falls back to an empty set rather than throwing.
        assertTrue(config.getDisabledSet().isEmpty());
    }

    @Test
    void saveWritesSortedIdsThatLoadReadsBack() throws IOException {
        MobToggleConfig config = new MobToggleConfig();
        config.setEnabled("minecraft:zombie", false);
        config.setEnabled("minecraft:creeper", false);
        config.save();
        // creeper was disabled after zombie but is written first, so save sorts the ids.
        assertEquals("[\"minecraft:creeper\",\"minecraft:zombie\"]", JsonParser.parseString(Files.readString(CONFIG_FILE))
                .getAsJsonObject().get("disabled_mobs").toString());
        MobToggleConfig loaded = new MobToggleConfig();
        loaded.load();
        assertEquals(config.getDisabledSet(), loaded.getDisabledSet());
    }

    @Test
    void mobtoggleCommandOpensTheScreenOnTheNextTick() {
        new MobToggleClient().onInitializeClient();
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { });
        // Clearing the screen first shows that execute alone does not open it.
        client.method_1507(null);
        assertEquals(1, dispatcher.execute("mobtoggle", new FabricClientCommandSource() { }));
        assertNull(client.field_1755);
        // The tick runs the tasks that were sent since the last tick, so the screen appears only
        // after this call.
        client.method_1574();
        assertInstanceOf(MobToggleScreen.class, client.field_1755);
    }

    @Test
    void screenDrawsTheChestTitleEggsAndHoveredTooltip() {
        String drawn = draw(89, 81);
        assertTrue(drawn.contains("texture minecraft:textures/gui/container/generic_54.png at 72,54"));
        assertTrue(drawn.contains("text \"Mob Toggle\" at 80,60"));
        // A split with limit -1 keeps empty trailing pieces, so 33 pieces means exactly 32
        // spawn-egg draws.
        assertEquals(33, drawn.split("_spawn_egg at ", -1).length);
        assertTrue(drawn.contains("item minecraft:dragon_egg at 117,109"));
        // (89,81) lies inside the 16 x 16 slot from 81,73 to 97,89, which is highlighted in
        // half-alpha white. The tooltip below shows that this slot holds the zombie.
        assertTrue(drawn.contains("fill 81,73 to 97,89 color 80ffffff"));
        assertTrue(drawn.contains("tooltip at 89,81 [Zombie (white), Overworld (gray), Spawning: Enabled (green)"));
    }

    @Test
    void leftClickTogglesAMobAndRightClickDoesNot() {
        // A right click reports the click as not handled and leaves the zombie enabled.
        assertFalse(click(89, 81, 1));
        assertTrue(MobToggle.CONFIG.isEnabled("minecraft:zombie"));
        assertTrue(click(89, 81, 0));
        String drawn = draw(89, 81);
        assertTrue(drawn.contains("fill 81,73 to 97,89 color 80ff0000"));
        assertTrue(drawn.contains("Spawning: Disabled (red)"));
        // A second left click turns it back on, so each click flips the state.
        click(89, 81, 0);
        assertTrue(MobToggle.CONFIG.isEnabled("minecraft:zombie"));
    }

    @Test
    void disableAllAndEnableAll() {
        // The bottom row sits at y 171: 107 disables all, 89 enables all and 233 saves and closes.
        // 143 and 179 are where the page arrows would be.
        click(107, 171, 0);
        // That is 33 ids, one more than the 32 spawn-egg draws counted in the draw test.
        assertEquals(33, MobToggle.CONFIG.getDisabledSet().size());
        click(89, 171, 0);
        assertTrue(MobToggle.CONFIG.getDisabledSet().isEmpty());
    }

    @Test
    void onePageHidesBothArrows() {
        String drawn = draw(161, 171);
        assertFalse(drawn.contains("arrow"));
        assertTrue(drawn.contains("[Page 1/1]"));
        // With only one page, neither arrow position is drawn or handles a click.
        assertFalse(click(143, 171, 0));
        assertFalse(click(179, 171, 0));
    }

    @Test
    void saveAndCloseWritesTheConfigAndClosesTheScreen() throws IOException {
        click(89, 81, 0);
        // The click is handled, the screen is cleared, and the file then holds the zombie toggled
        // just before, so closing saves.
        assertTrue(click(233, 171, 0));
        assertNull(client.field_1755);
        assertTrue(Files.readString(CONFIG_FILE).contains("\"minecraft:zombie\""));
    }
}
