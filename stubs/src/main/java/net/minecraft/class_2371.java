// Stand-in for Minecraft's DefaultedList (plain, for running the mod without the game).
package net.minecraft;

public class class_2371 {
    public static net.minecraft.class_2371 method_10213(int arg0, java.lang.Object arg1) { return null; }  // ofSize
}
