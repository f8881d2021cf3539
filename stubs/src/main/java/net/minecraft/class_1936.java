// Stand-in for Minecraft's WorldAccess (plain, for running the mod without the game).
package net.minecraft;

public interface class_1936 extends class_4538, class_1924, class_1945 {
    class_6756<class_2248> method_8397();  // getBlockTickScheduler
    class_1267 method_8407();  // getDifficulty
    net.minecraft.server.MinecraftServer method_8503();  // getServer
    class_5819 method_8409();  // getRandom
    void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);  // playSound
    void method_8406(class_2394 parameters, double x, double y, double z, double vx, double vy, double vz);  // addParticle
    void method_8444(class_1657 player, int eventId, class_2338 pos, int data);  // syncWorldEvent
    default void method_20290(int eventId, class_2338 pos, int data) { method_8444(null, eventId, pos, data); }  // syncWorldEvent
    default void method_39279(class_2338 pos, class_2248 block, int delay) { method_8397().schedule(pos, block, delay); }  // scheduleBlockTick
    default class_1266 method_8404(class_2338 pos) { return new class_1266(method_8407(), 0L, 0L, 0.0f); }  // getLocalDifficulty
    void method_8408(class_2338 pos, class_2248 block);  // updateNeighbors
}
