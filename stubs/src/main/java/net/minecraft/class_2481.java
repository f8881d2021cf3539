// Stand-in for Minecraft's NbtByte (plain, for running the mod without the game).
package net.minecraft;

public class class_2481 extends class_2514 {
    public class_2481(byte value) { super(1, value); }
}
