// Stand-in for Minecraft's ServerPlayerEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_3222 {
    public net.minecraft.class_2985 method_14236() { return null; }  // getAdvancementTracker
    public net.minecraft.class_5321 method_26281() { return null; }  // getSpawnPointDimension
    public void method_14251(net.minecraft.class_3218 arg0, double arg1, double arg2, double arg3, float arg4, float arg5) {  }  // teleport
    public boolean method_14239() { return false; }  // isDisconnected
    public net.minecraft.class_3218 method_51469() { return null; }  // getServerWorld
    public net.minecraft.class_3244 field_13987;  // networkHandler
    public net.minecraft.server.MinecraftServer field_13995;  // server
}
