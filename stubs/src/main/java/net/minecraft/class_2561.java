// Stand-in for Minecraft's Text (plain, for running the mod without the game).
package net.minecraft;

public interface class_2561 {
    public static net.minecraft.class_5250 method_43469(java.lang.String arg0, java.lang.Object[] arg1) { return null; }  // translatable
    public static net.minecraft.class_5250 method_43470(java.lang.String arg0) { return null; }  // literal
    public static net.minecraft.class_5250 method_43471(java.lang.String arg0) { return null; }  // translatable
    public static net.minecraft.class_5250 method_43473() { return null; }  // empty
}
