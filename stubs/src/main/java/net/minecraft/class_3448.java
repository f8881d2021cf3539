// Stand-in for Minecraft's StatType (plain, for running the mod without the game).
package net.minecraft;

public class class_3448 {
    public net.minecraft.class_3445 method_14956(java.lang.Object arg0) { return null; }  // getOrCreateStat
}
