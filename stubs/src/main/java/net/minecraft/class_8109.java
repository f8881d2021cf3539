// Stand-in for Minecraft's DamageSources (plain, for running the mod without the game).
package net.minecraft;

public class class_8109 {
    public net.minecraft.class_1282 method_48800(net.minecraft.class_1297 arg0, net.minecraft.class_1309 arg1) { return null; }  // mobProjectile
    public net.minecraft.class_1282 method_48802(net.minecraft.class_1657 arg0) { return null; }  // playerAttack
    public net.minecraft.class_1282 method_48812(net.minecraft.class_1309 arg0) { return null; }  // mobAttack
    public net.minecraft.class_1282 method_48817() { return null; }  // lava
    public net.minecraft.class_1282 method_48819(net.minecraft.class_1297 arg0, net.minecraft.class_1297 arg1) { return null; }  // explosion
    public net.minecraft.class_1282 method_48820() { return null; }  // hotFloor
    public net.minecraft.class_1282 method_48829() { return null; }  // outOfWorld
    public net.minecraft.class_1282 method_48830() { return null; }  // generic
    public net.minecraft.class_1282 method_48831() { return null; }  // magic
    public net.minecraft.class_1282 method_48836() { return null; }  // freeze
}
