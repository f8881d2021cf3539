// Stand-in for Minecraft's BooleanProperty (plain, for running the mod without the game).
package net.minecraft;

public class class_2746 {
    public static net.minecraft.class_2746 method_11825(java.lang.String arg0) { return null; }  // of
}
