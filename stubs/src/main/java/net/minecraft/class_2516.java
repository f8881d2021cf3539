// Stand-in for Minecraft's NbtShort (plain, for running the mod without the game).
package net.minecraft;

public class class_2516 extends class_2514 {
    public class_2516(short value) { super(2, value); }
}
