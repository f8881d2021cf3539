// Stand-in for Minecraft's ServerAdvancementLoader (plain, for running the mod without the game).
package net.minecraft;

public class class_2989 {
    public net.minecraft.class_161 method_12896(net.minecraft.class_2960 arg0) { return null; }  // get
}
