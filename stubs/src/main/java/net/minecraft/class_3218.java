// Stand-in for Minecraft's ServerWorld (plain, for running the mod without the game).
package net.minecraft;

public class class_3218 {
    public boolean method_17988(int arg0, int arg1, boolean arg2) { return false; }  // setChunkForced
    public void method_27910(int arg0, int arg1, boolean arg2, boolean arg3) {  }  // setWeather
    public void method_14176(net.minecraft.class_3536 arg0, boolean arg1, boolean arg2) {  }  // save
    public java.util.List method_18198(net.minecraft.class_5575 arg0, java.util.function.Predicate arg1) { return null; }  // getEntitiesByType
    public int method_14199(net.minecraft.class_2394 arg0, double arg1, double arg2, double arg3, int arg4, double arg5, double arg6, double arg7, double arg8) { return 0; }  // spawnParticles
    public net.minecraft.class_1297 method_14190(java.util.UUID arg0) { return null; }  // getEntity
    public void method_29199(long arg0) {  }  // setTimeOfDay
    public net.minecraft.class_3215 method_14178() { return null; }  // getChunkManager (override)
    public net.minecraft.class_26 method_17983() { return null; }  // getPersistentStateManager
    public java.lang.Iterable method_27909() { return null; }  // iterateEntities
    public net.minecraft.class_5838 field_28859;  // sleepManager
}
