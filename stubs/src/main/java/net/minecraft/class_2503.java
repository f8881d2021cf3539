// Stand-in for Minecraft's NbtLong (plain, for running the mod without the game).
package net.minecraft;

public class class_2503 extends class_2514 {
    public class_2503(long value) { super(4, value); }
}
