// Stand-in for Minecraft's NbtFloat (plain, for running the mod without the game).
package net.minecraft;

public class class_2494 extends class_2514 {
    public class_2494(float value) { super(5, value); }
}
