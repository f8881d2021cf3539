// Stand-in for Minecraft's RegistryEntry (plain, for running the mod without the game).
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    Optional<class_5321<T>> method_40230();  // getKey

    T comp_349();  // value

    // A registered entry: its key and value (value may be null for a key not bound yet).
    public static class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        T value;

        public class_6883(class_5321<T> key, T value) { this.key = key; this.value = value; }

        @Override public Optional<class_5321<T>> method_40230() { return Optional.ofNullable(key); }
        @Override public T comp_349() { return value; }  // value
        public class_5321<T> registryKey() { return key; }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
