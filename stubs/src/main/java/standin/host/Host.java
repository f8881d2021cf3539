// Stand-in for Minecraft's game start and console (plain, for running the mod without the game).
package standin.host;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The start: reads the mods' fabric.mod.json, loads the vanilla constants, runs the `main` then
 * `client` entrypoints, starts the integrated server with one player, links the client, and then
 * runs the console (see {@link Console}) until `stop` or the end of input.
 */
public final class Host {
    /** The vanilla constant classes, in the order the game bootstraps them (Blocks, Items, then the rest). */
    private static final String[] VANILLA = {
        "net.minecraft.class_2246",  // Blocks
        "net.minecraft.class_1802",  // Items
        "net.minecraft.class_3417",  // SoundEvents
        "net.minecraft.class_1294",  // StatusEffects
        "net.minecraft.class_1893",  // Enchantments
        "net.minecraft.class_1299",  // EntityType
        "net.minecraft.class_5134",  // EntityAttributes
        "net.minecraft.class_2398",  // ParticleTypes
        "net.minecraft.class_1847",  // Potions
        "net.minecraft.class_2591",  // BlockEntityType
        "net.minecraft.class_1972",  // BiomeKeys
    };

    private Host() {
    }

    private static class_310 client;

    /**
     * Starts everything, runs the console on these streams; returns the exit code. The game (vanilla
     * constants, the mods' entrypoints, the client) starts once per JVM; each call starts a new
     * integrated server in it, as opening a world again does.
     */
    public static int run(InputStream in, PrintStream out) {
        if (client == null) client = startGame(out);

        MinecraftServer server = new MinecraftServer();
        try {
            server.start();  // CommandRegistrationCallback, SERVER_STARTING, worlds + ServerWorldEvents.LOAD, SERVER_STARTED
        } catch (Throwable t) {
            out.println("[host] the server failed to start: " + t);
            t.printStackTrace(out);
            return 1;
        }
        try {
            client.loadRenderers();  // the client's resource load builds the registered renderers
        } catch (Throwable t) {
            out.println("[host] renderer setup failed: " + t);
            t.printStackTrace(out);
        }
        class_3222 player;
        try {
            player = server.joinPlayer("Player");  // PlayerManager.onPlayerConnect (join events, join mixin)
        } catch (Throwable t) {
            out.println("[host] the player could not join: " + t);
            t.printStackTrace(out);
            server.stop();
            return 1;
        }
        ServerPlayNetworking.connect(server, player);
        client.attach(player);
        out.println("[host] server started with " + count(server.method_3738()) + " worlds; Player joined (op 4). Type verbs, `stop` to end.");

        Console console = new Console(server, client, player, out);
        console.flushMessages();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!console.handle(line)) return 0;
            }
        } catch (Exception e) {
            out.println("[host] reading the console failed: " + e);
        }
        console.stop();  // end of input acts as `stop`
        return 0;
    }

    /** Reads the mods, loads the vanilla constants and runs the `main` then `client` entrypoints. */
    private static class_310 startGame(PrintStream out) {
        ClassLoader loader = Host.class.getClassLoader();
        List<JsonObject> mods = readMods(loader, out);
        for (JsonObject mod : mods) {
            out.println("[host] mod " + str(mod, "id") + " " + str(mod, "version") + " (" + str(mod, "name") + ")");
        }

        for (String name : VANILLA) {
            try {
                Class.forName(name, true, loader);
            } catch (Throwable t) {
                out.println("[host] could not load " + name + ": " + t);
                t.printStackTrace(out);
            }
        }
        for (JsonObject mod : mods) runEntrypoints(mod, "main", loader, out);
        class_310 client = new class_310();
        for (JsonObject mod : mods) runEntrypoints(mod, "client", loader, out);

        return client;
    }

    /** Every fabric.mod.json on the class path. */
    private static List<JsonObject> readMods(ClassLoader loader, PrintStream out) {
        List<JsonObject> mods = new ArrayList<>();
        try {
            Enumeration<URL> urls = loader.getResources("fabric.mod.json");
            while (urls.hasMoreElements()) {
                try (InputStream s = urls.nextElement().openStream()) {
                    mods.add(JsonParser.parseReader(new InputStreamReader(s, StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
        } catch (Exception e) {
            out.println("[host] could not read fabric.mod.json: " + e);
        }
        if (mods.isEmpty()) out.println("[host] no fabric.mod.json on the class path");
        return mods;
    }

    /** Runs one kind of entrypoint of a mod; a failing entrypoint prints its stack trace and the start goes on. */
    private static void runEntrypoints(JsonObject mod, String kind, ClassLoader loader, PrintStream out) {
        if (!mod.has("entrypoints") || !mod.getAsJsonObject("entrypoints").has(kind)) return;
        for (JsonElement e : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
            String value = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
            try {
                Object entry = Class.forName(value, true, loader).getDeclaredConstructor().newInstance();
                if (kind.equals("main")) ((ModInitializer) entry).onInitialize();
                else ((ClientModInitializer) entry).onInitializeClient();
            } catch (Throwable t) {
                Throwable cause = t instanceof java.lang.reflect.InvocationTargetException ite && ite.getCause() != null ? ite.getCause() : t;
                out.println("[host] " + kind + " entrypoint " + value + " failed: " + cause);
                cause.printStackTrace(out);
            }
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "?";
    }

    private static int count(Iterable<?> it) {
        int n = 0;
        for (Object o : it) n++;
        return n;
    }
}
