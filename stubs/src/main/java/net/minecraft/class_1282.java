// Stand-in for Minecraft's DamageSource (plain, for running the mod without the game).
package net.minecraft;

public class class_1282 {
    public boolean method_49708(net.minecraft.class_5321 arg0) { return false; }  // isOf
    public net.minecraft.class_1297 method_5529() { return null; }  // getAttacker
    public net.minecraft.class_8110 method_48792() { return null; }  // getType
}
