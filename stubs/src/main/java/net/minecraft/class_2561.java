// Stand-in for Minecraft's Text (plain, for running the mod without the game).
package net.minecraft;

public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String text) { return class_5250.literal(text); }  // literal
    static class_5250 method_43471(String key) { return class_5250.translatable(key, new Object[0]); }  // translatable
    static class_5250 method_43469(String key, Object... args) { return class_5250.translatable(key, args); }  // translatable
    static class_5250 method_43473() { return class_5250.literal(""); }  // empty
}
