// Stand-in for Minecraft's World (plain, for running the mod without the game).
package net.minecraft;

public class class_1937 {
    public net.minecraft.class_2338 method_43126() { return null; }  // getSpawnPos
    public long method_8510() { return 0; }  // getTime
    public long method_8532() { return 0; }  // getTimeOfDay
    public net.minecraft.class_1928 method_8450() { return null; }  // getGameRules
    public boolean method_8546() { return false; }  // isThundering
    public boolean method_8419() { return false; }  // isRaining
    public void method_8421(net.minecraft.class_1297 arg0, byte arg1) {  }  // sendEntityStatus
    public net.minecraft.class_1927 method_8437(net.minecraft.class_1297 arg0, double arg1, double arg2, double arg3, float arg4, net.minecraft.class_1937.class_7867 arg5) { return null; }  // createExplosion
    public net.minecraft.class_1927 method_8537(net.minecraft.class_1297 arg0, double arg1, double arg2, double arg3, float arg4, boolean arg5, net.minecraft.class_1937.class_7867 arg6) { return null; }  // createExplosion
    public void method_43128(net.minecraft.class_1657 arg0, double arg1, double arg2, double arg3, net.minecraft.class_3414 arg4, net.minecraft.class_3419 arg5, float arg6, float arg7) {  }  // playSound
    public void method_8452(net.minecraft.class_2338 arg0, net.minecraft.class_2248 arg1) {  }  // updateNeighborsAlways
    public void method_8413(net.minecraft.class_2338 arg0, net.minecraft.class_2680 arg1, net.minecraft.class_2680 arg2, int arg3) {  }  // updateListeners
    public net.minecraft.class_5321 method_27983() { return null; }  // getRegistryKey
    public net.minecraft.class_8109 method_48963() { return null; }  // getDamageSources
    public boolean method_8501(net.minecraft.class_2338 arg0, net.minecraft.class_2680 arg1) { return false; }  // setBlockState
    public net.minecraft.class_1863 method_8433() { return null; }  // getRecipeManager
    public boolean method_8520(net.minecraft.class_2338 arg0) { return false; }  // hasRain
    public boolean field_9236;  // isClient
    public static net.minecraft.class_5321 field_25179;  // OVERWORLD
    public static net.minecraft.class_5321 field_25180;  // NETHER
    public static net.minecraft.class_5321 field_25181;  // END
    public net.minecraft.class_5819 field_9229;  // random
    public static class class_7867 {
        public static net.minecraft.class_1937.class_7867 field_40888;  // NONE
        public static net.minecraft.class_1937.class_7867 field_40890;  // MOB
        public static net.minecraft.class_1937.class_7867 field_40891;  // TNT
    }
}
