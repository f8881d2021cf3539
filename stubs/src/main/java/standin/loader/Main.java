// Stand-in for Fabric Loader's launch: applies the mods' mixins, then starts the host in the game class loader (plain, for running the mod without the game).
package standin.loader;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Main {
    private static GameClassLoader game;

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        int code = run(System.in, System.out);
        System.out.flush();
        System.exit(code);
    }

    /** Boots the game (once per JVM) and runs the host's console on these streams; returns the exit code. */
    public static int run(InputStream in, PrintStream out) throws Exception {
        ClassLoader loader = boot();
        Thread.currentThread().setContextClassLoader(loader);
        Class<?> host = Class.forName("standin.host.Host", true, loader);
        return (Integer) host.getMethod("run", InputStream.class, PrintStream.class).invoke(null, in, out);
    }

    static synchronized GameClassLoader boot() throws Exception {
        if (game != null) return game;
        ClassLoader parent = Main.class.getClassLoader();
        game = new GameClassLoader(parent);
        StandinMixinService.loader = game;
        MixinBootstrap.init();
        // The side is fixed to CLIENT in this stub, whereas Fabric Loader sets it from the launch
        // environment (client or server).
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String config : mixinConfigs(parent)) {
            Mixins.addConfiguration(config);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        game.setTransformer(StandinMixinService.transformerFactory.createTransformer());
        return game;
    }

    /** The mixin configs that the fabric.mod.json files on the class path name. */
    static List<String> mixinConfigs(ClassLoader loader) throws Exception {
        List<String> configs = new ArrayList<>();
        Enumeration<URL> mods = loader.getResources("fabric.mod.json");
        while (mods.hasMoreElements()) {
            try (InputStream in = mods.nextElement().openStream()) {
                JsonObject mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                if (!mod.has("mixins")) continue;
                for (JsonElement e : mod.getAsJsonArray("mixins")) {
                    // Each mixins entry is added whatever its "environment" key says, whereas
                    // Fabric Loader skips a config whose environment does not match the running
                    // side.
                    configs.add(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString());
                }
            }
        }
        return configs;
    }
}
