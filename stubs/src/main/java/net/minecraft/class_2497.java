// Stand-in for Minecraft's NbtInt (plain, for running the mod without the game).
package net.minecraft;

public class class_2497 extends class_2514 {
    public class_2497(int value) { super(3, value); }
}
