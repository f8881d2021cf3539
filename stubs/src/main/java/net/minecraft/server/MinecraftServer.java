// Stand-in for Minecraft's MinecraftServer (plain, for running the mod without the game).
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.serialization.Codec;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.*;
import net.minecraft.standin.PlainChunkGenerator;

// The integrated server: worlds by key, players, commands, ticks. Run directory = working directory, saves in world/.
// Start: new MinecraftServer().start(); then tick() per game tick; joinPlayer(name) for a player; stop() at the end.
public class MinecraftServer implements class_2165, Executor {
    private static final Pattern DIMENSION_JSON = Pattern.compile("^data/([^/]+)/dimension/(.+)\\.json$");

    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_1928 gameRules = new class_1928();
    private final class_2989 advancementLoader = new class_2989();
    private final class_1863 recipeManager = new class_1863();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final long seed = 20230612L;
    private class_2170 commandManager;
    private class_1267 difficulty = class_1267.field_5802;
    private final class_1934 defaultGameMode = class_1934.field_9215;  // a survival world's
    private Thread serverThread;
    private int ticks;
    private boolean running;

    // ---- lifecycle
    public void start() {
        serverThread = Thread.currentThread();
        commandManager = new class_2170();  // fires CommandRegistrationCallback
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        loadWorlds();
        for (class_3218 w : worlds.values()) ServerWorldEvents.LOAD.invoker().onWorldLoad(this, w);
        running = true;
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public void tick() {
        ticks++;
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        runTasks();
        for (class_3218 w : new ArrayList<>(worlds.values())) w.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void stop() {
        if (!running) return;
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        runTasks();
        for (class_3222 p : new ArrayList<>(playerManager.method_14571())) playerManager.remove(p);
        for (class_3218 w : worlds.values()) w.method_14176(null, true, false);
        for (class_3218 w : worlds.values()) ServerWorldEvents.UNLOAD.invoker().onWorldUnload(this, w);
        running = false;
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }


    // ---- worlds: the three vanilla dimensions and one per data/<ns>/dimension/<name>.json on the classpath or in a pack of world/datapacks
    public void loadWorlds() {
        addWorld(class_1937.field_25179, PlainChunkGenerator.overworld());
        addWorld(class_1937.field_25180, PlainChunkGenerator.nether());
        addWorld(class_1937.field_25181, PlainChunkGenerator.end());
        for (Map.Entry<class_2960, JsonObject> e : findDimensionJsons().entrySet()) {
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, e.getKey());
            if (worlds.containsKey(key)) continue;
            class_2794 gen = decodeGenerator(e.getKey(), e.getValue());
            addWorld(key, gen);
        }
    }

    public class_3218 addWorld(class_5321<class_1937> key, class_2794 generator) {
        class_3218 w = new class_3218(this, key, generator, seed);
        worlds.put(key, w);
        return w;
    }

    private class_2794 decodeGenerator(class_2960 dim, JsonObject json) {
        JsonElement g = json.get("generator");
        if (g == null || !g.isJsonObject() || !g.getAsJsonObject().has("type")) return PlainChunkGenerator.overworld();
        class_2960 type = class_2960.method_12829(g.getAsJsonObject().get("type").getAsString());
        if (type != null && type.toString().equals("minecraft:flat")) {  // its layers start at the dimension type's min_y
            JsonObject dimType = dimensionType(json);
            return PlainChunkGenerator.flat(g.getAsJsonObject().getAsJsonObject("settings"),
                dimType.has("min_y") ? dimType.get("min_y").getAsInt() : -64, dimType.has("height") ? dimType.get("height").getAsInt() : 384);
        }
        Codec<? extends class_2794> codec = type == null ? null : StandInRegistry.CHUNK_GENERATOR.getOrNull(type);
        if (codec == null) {
            if (type != null && !"minecraft".equals(type.toString().split(":")[0]))
                System.err.println("[server] dimension " + dim + ": unknown generator type " + type + ", using a flat world");
            return PlainChunkGenerator.overworld();
        }
        var result = codec.read(g);
        if (result.result().isPresent()) return result.result().get();
        System.err.println("[server] dimension " + dim + ": " + result.error().map(x -> x.message()).orElse("?") + ", using a flat world");
        return PlainChunkGenerator.overworld();
    }

    // the dimension type a dimension JSON names: data/<ns>/dimension_type/<path>.json on the classpath (empty if none)
    private static JsonObject dimensionType(JsonObject dim) {
        class_2960 id = dim.has("type") ? class_2960.method_12829(dim.get("type").getAsString()) : null;
        InputStream in = id == null ? null : Thread.currentThread().getContextClassLoader()
            .getResourceAsStream("data/" + id.method_12836() + "/dimension_type/" + id.method_12832() + ".json");
        if (in == null) return new JsonObject();
        try (in) { return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject(); }
        catch (IOException e) { return new JsonObject(); }
    }

    private Map<class_2960, JsonObject> findDimensionJsons() {
        Map<class_2960, JsonObject> out = new TreeMap<>(Comparator.comparing(Object::toString));
        Set<String> entries = new LinkedHashSet<>(Arrays.asList(System.getProperty("java.class.path", "").split(File.pathSeparator)));
        for (ClassLoader cl = Thread.currentThread().getContextClassLoader(); cl != null; cl = cl.getParent())
            if (cl instanceof URLClassLoader u) for (URL url : u.getURLs()) if ("file".equals(url.getProtocol())) entries.add(new File(url.getPath()).getPath());
        // the world's data packs: each folder holding a pack.mcmeta is enabled at start, as the game does with new packs
        try (Stream<Path> packs = Files.list(method_27050(class_5218.field_24188).resolve("datapacks"))) {
            packs.filter(p -> Files.isRegularFile(p.resolve("pack.mcmeta"))).sorted().forEach(p -> entries.add(p.toString()));
        } catch (IOException noPacks) { }
        for (String entry : entries) {
            if (entry.isEmpty()) continue;
            File f = new File(entry);
            try {
                if (f.isDirectory()) {
                    Path root = f.toPath();
                    Path data = root.resolve("data");
                    if (!Files.isDirectory(data)) continue;
                    try (Stream<Path> s = Files.walk(data)) {
                        for (Path p : (Iterable<Path>) s::iterator) {
                            Matcher m = DIMENSION_JSON.matcher(root.relativize(p).toString().replace(File.separatorChar, '/'));
                            if (m.matches()) try (InputStream in = Files.newInputStream(p)) { put(out, m, in); }
                        }
                    }
                } else if (f.isFile() && f.getName().endsWith(".jar")) {
                    try (JarFile jar = new JarFile(f)) {
                        for (JarEntry je : Collections.list(jar.entries())) {
                            Matcher m = DIMENSION_JSON.matcher(je.getName());
                            if (m.matches()) try (InputStream in = jar.getInputStream(je)) { put(out, m, in); }
                        }
                    }
                }
            } catch (Exception ex) {
                System.err.println("[server] could not read dimensions from " + f + ": " + ex);
            }
        }
        return out;
    }

    private static void put(Map<class_2960, JsonObject> out, Matcher m, InputStream in) {
        JsonElement json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        if (json.isJsonObject()) out.putIfAbsent(new class_2960(m.group(1), m.group(2)), json.getAsJsonObject());
    }

    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }  // getOverworld
    public Iterable<class_3218> method_3738() { return new ArrayList<>(worlds.values()); }  // getWorlds
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }  // getWorld

    // ---- players
    // a player named `name` joins: created in the overworld at its spawn, then PlayerManager.onPlayerConnect
    public class_3222 joinPlayer(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        class_3218 world = method_30002();
        class_3222 player = new class_3222(this, world, new GameProfile(uuid, name));
        class_2338 spawn = world.method_43126();
        player.method_5808(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, 0f, 0f);
        playerManager.method_14570(new class_2535(), player);
        return player;
    }

    public class_3324 method_3760() { return playerManager; }  // getPlayerManager

    // a chat command line run as this player
    public int runCommand(class_3222 player, String line) { return commandManager.executeWithPrefix(class_2168.of(player), line); }

    @Override public void method_43496(class_2561 message) { System.out.println("[Server] " + message.getString()); }  // sendMessage

    // ---- tasks (execute: on the server thread now, from other threads at the next tick)
    // As in the game, a task handed on while a task runs on the server thread waits in the queue: there the player's
    // actions arrive as packets that run as tasks; here the console runs them directly, so a task run at once counts too.
    private int runningTasks;
    @Override public void execute(Runnable task) {
        if (Thread.currentThread() == serverThread && runningTasks == 0) {
            runningTasks++;
            try { task.run(); } finally { runningTasks--; }
        } else tasks.add(task);
    }
    public Runnable method_16211(Runnable runnable) { return runnable; }  // createTask
    public void method_18858(Runnable task) { tasks.add(task); }  // send: queued for the next run of the tasks, even on the server thread
    // the tasks queued before this run; those they queue wait for the next tick (the game runs them until the tick is due)
    public void runTasks() {
        for (int n = tasks.size(); n > 0; n--) {
            Runnable r = tasks.poll();
            if (r == null) break;
            runningTasks++;
            try { r.run(); } catch (RuntimeException e) { System.err.println("[server] task failed: " + e); e.printStackTrace(); }
            finally { runningTasks--; }
        }
    }

    // ---- misc
    public int method_3780() { return ticks; }  // getTicks
    public File method_3831() { return new File("."); }  // getRunDirectory
    public Path method_27050(class_5218 path) { return Paths.get("world").resolve(path.method_27423()).normalize(); }  // getSavePath
    public class_2989 method_3851() { return advancementLoader; }  // getAdvancementLoader
    public class_1928 getGameRules() { return gameRules; }
    public class_1267 getDifficulty() { return difficulty; }
    public class_1934 method_3790() { return defaultGameMode; }  // getDefaultGameMode
    public class_1863 getRecipeManager() { return recipeManager; }
}
