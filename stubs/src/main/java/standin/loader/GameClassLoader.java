// Stand-in for Fabric Loader's class loader: loads the game, Fabric and the mod, applying the mod's mixins (plain, for running the mod without the game).
package standin.loader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;

import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/** Child-first loader for the game side (net.minecraft, Fabric, brigadier, the mod); libraries come from the parent. */
public class GameClassLoader extends ClassLoader {
    static {
        ClassLoader.registerAsParallelCapable();
    }

    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
        "org.objectweb.", "org.slf4j.", "com.google.", "org.joml.", "org.lwjgl.", "org.jetbrains.", "org.intellij.",
        "org.junit.", "org.opentest4j.", "org.apiguardian.", "standin.loader."};

    private final ClassLoader parent;
    private IMixinTransformer transformer;

    public GameClassLoader(ClassLoader parent) {
        super("game", parent);
        this.parent = parent;
    }

    void setTransformer(IMixinTransformer transformer) {
        this.transformer = transformer;
    }

    static boolean parentFirst(String name) {
        for (String p : PARENT_FIRST) {
            if (name.startsWith(p)) return true;
        }
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (parentFirst(name)) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = readBytes(name);
                if (bytes != null && transformer != null) {
                    bytes = transformer.transformClassBytes(name, name, bytes);
                } else if (bytes == null && transformer != null) {
                    bytes = transformer.generateClass(environment(), name);  // a class the mixins generate (e.g. a mixin's anonymous inner class)
                }
                if (bytes == null) return super.loadClass(name, resolve);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    /** The untransformed bytes of a class on the class path, or null. */
    byte[] readBytes(String name) {
        try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public URL getResource(String name) {
        return parent.getResource(name);
    }

    @Override
    public Enumeration<URL> getResources(String name) throws IOException {
        return parent.getResources(name);
    }

    @Override
    public InputStream getResourceAsStream(String name) {
        return parent.getResourceAsStream(name);
    }

    boolean isLoaded(String name) {
        return findLoadedClass(name) != null;
    }

    MixinEnvironment environment() {
        return MixinEnvironment.getCurrentEnvironment();
    }
}
