// Stand-in for Minecraft's WorldChunk (plain, for running the mod without the game).
package net.minecraft;

// A chunk of a world (the stand-in generates it in place, so the same object serves as the proto chunk).
public class class_2818 extends class_2791 {
    public class_2818(class_1923 pos, int bottomY, int height) { super(pos, bottomY, height); }
}
