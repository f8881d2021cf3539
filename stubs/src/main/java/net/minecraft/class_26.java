// Stand-in for Minecraft's PersistentStateManager (plain, for running the mod without the game).
package net.minecraft;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

// Saved data of a world: <world dir>/data/<id>.dat, gzip NBT {data: {...}}.
public class class_26 {
    private final File directory;
    private final Map<String, class_18> loaded = new LinkedHashMap<>();

    public class_26(File directory) { this.directory = directory; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {  // getOrCreate
        class_18 s = loaded.get(id);
        if (s != null) return (T) s;
        T state = null;
        File f = new File(directory, id + ".dat");
        if (f.isFile()) {
            try {
                class_2487 root = class_2507.method_30613(f);
                state = readFunction.apply(root.method_10562("data"));
            } catch (Exception e) {
                System.err.println("[world] could not read saved data " + f + ": " + e);
            }
        }
        if (state == null) state = supplier.get();
        loaded.put(id, state);
        return state;
    }

    public void save() {
        for (Map.Entry<String, class_18> e : loaded.entrySet()) {
            if (!e.getValue().isDirty()) continue;
            try {
                directory.mkdirs();
                class_2487 root = new class_2487();
                // Minecraft also stores a DataVersion beside data and updates older files through
                // its data fixer on read; this stub does neither.
                root.method_10566("data", e.getValue().method_75(new class_2487()));
                class_2507.method_30614(root, new File(directory, e.getKey() + ".dat"));
                e.getValue().setDirty(false);
            } catch (Exception ex) {
                System.err.println("[world] could not save data " + e.getKey() + ": " + ex);
            }
        }
    }
}
