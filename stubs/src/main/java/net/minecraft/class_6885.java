// Stand-in for Minecraft's RegistryEntryList (plain, for running the mod without the game).
package net.minecraft;

import java.util.Iterator;
import java.util.List;

public interface class_6885<T> extends Iterable<class_6880<T>> {
    // Stand-in helper: the entries, in order
    List<class_6880<T>> entries();

    @Override default Iterator<class_6880<T>> iterator() { return entries().iterator(); }

    @SafeVarargs
    static <T> class_6885.class_6886<T> method_40246(class_6880<T>... entries) { return new class_6886<>(List.of(entries)); }  // of

    // The entries of a tag.
    public static class class_6888<T> implements class_6885<T> {
        private final class_6862<T> tag;
        private final List<class_6880<T>> list;
        public class_6888(class_6862<T> tag, List<class_6880<T>> list) { this.tag = tag; this.list = List.copyOf(list); }
        @Override public List<class_6880<T>> entries() { return list; }
        @Override public String toString() { return "Named[" + tag + "]" + list; }
    }

    // A plain list of entries.
    public static class class_6886<T> implements class_6885<T> {
        private final List<class_6880<T>> list;
        class_6886(List<class_6880<T>> list) { this.list = List.copyOf(list); }
        @Override public List<class_6880<T>> entries() { return list; }
        @Override public String toString() { return "DirectSet" + list; }
    }
}
