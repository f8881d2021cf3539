// Stand-in for Minecraft's WorldAccess (plain, for running the mod without the game).
package net.minecraft;

public interface class_1936 {
    public default net.minecraft.class_6756 method_8397() { return null; }  // getBlockTickScheduler
    public default void method_8444(net.minecraft.class_1657 arg0, int arg1, net.minecraft.class_2338 arg2, int arg3) {  }  // syncWorldEvent
    public default void method_8396(net.minecraft.class_1657 arg0, net.minecraft.class_2338 arg1, net.minecraft.class_3414 arg2, net.minecraft.class_3419 arg3, float arg4, float arg5) {  }  // playSound
    public default void method_39279(net.minecraft.class_2338 arg0, net.minecraft.class_2248 arg1, int arg2) {  }  // scheduleBlockTick
    public default void method_8406(net.minecraft.class_2394 arg0, double arg1, double arg2, double arg3, double arg4, double arg5, double arg6) {  }  // addParticle
    public default net.minecraft.class_1267 method_8407() { return null; }  // getDifficulty
    public default void method_8408(net.minecraft.class_2338 arg0, net.minecraft.class_2248 arg1) {  }  // updateNeighbors
    public default void method_20290(int arg0, net.minecraft.class_2338 arg1, int arg2) {  }  // syncWorldEvent
    public default net.minecraft.class_1266 method_8404(net.minecraft.class_2338 arg0) { return null; }  // getLocalDifficulty
    public default net.minecraft.server.MinecraftServer method_8503() { return null; }  // getServer
    public default net.minecraft.class_5819 method_8409() { return null; }  // getRandom
}
