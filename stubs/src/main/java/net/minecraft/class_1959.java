// Stand-in for Minecraft's Biome (plain, for running the mod without the game).
package net.minecraft;

import java.util.Optional;

public class class_1959 {
    private final class_5321<class_1959> key;

    public class_1959(class_5321<class_1959> key) { this.key = key; }

    public class_5321<class_1959> getKey() { return key; }
    @Override public String toString() { return "Biome[" + key.method_29177() + "]"; }

    // a plain registry entry for a biome when the registries have none
    static class_6880<class_1959> entryOf(class_5321<class_1959> key) {
        class_1959 biome = new class_1959(key);
        return new class_6880<class_1959>() {
            @Override public Optional<class_5321<class_1959>> method_40230() { return Optional.of(key); }
            @Override public class_1959 comp_349() { return biome; }
        };
    }
}
