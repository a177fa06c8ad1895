// Stand-in for Minecraft 1.21.4's client main, with the part of Fabric Loader and Fabric API that calls
// the mod's entrypoints and fires their events: the game side of the host example. It runs the typed
// lines that README.md lists until input ends.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.PrintStream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_3730;
import net.minecraft.class_437;
import net.minecraft.class_7157;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Main {
    private Main() {
    }

    public static void run(JsonObject mod, BufferedReader in, PrintStream out) throws Exception {
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        // The client command event fires once here, before any input is read, while Fabric API
        // fires it each time the client joins a world.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { });
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(new MinecraftServer());

        class_310 client = class_310.method_1551();
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                switch (line.startsWith("/") ? "/" : words[0]) {
                    case "/" -> {
                        dispatcher.execute(line.substring(1), new FabricClientCommandSource() { });
                        client.method_1574();
                        out.println("open screen: " + name(client.field_1755));
                    }
                    case "click" -> {
                        boolean handled = client.field_1755.method_25402(Double.parseDouble(words[1]),
                                Double.parseDouble(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 0);
                        out.println("click handled: " + handled + ", open screen: " + name(client.field_1755));
                    }
                    case "draw" -> client.field_1755.method_25394(new class_332(out),
                            Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
                    case "spawn" -> {
                        String[] id = words[1].split(":", 2);
                        class_1299<?> type = class_7923.field_41177.method_63535(class_2960.method_60655(id[0], id[1]));
                        class_1297 entity = type.method_5899(new class_3218(), null, new class_2338(0, 64, 0),
                                class_3730.valueOf(words[2]), false, false);
                        out.println(words[1] + (entity != null ? " spawned" : " spawn cancelled"));
                    }
                    default -> out.println("unknown input: " + line);
                }
            } catch (RuntimeException e) {
                out.println("error: " + e);
            }
        }
    }

    /**
     * Only a plain class name with a public no-argument constructor works here, while Fabric
     * Loader also accepts entrypoint objects with an adapter and references to static fields or
     * methods.
     */
    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }

    private static String name(class_437 screen) {
        return screen == null ? "none" : screen.getClass().getSimpleName();
    }
}
