// Stand-in for Minecraft's MobEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1308 {
    public net.minecraft.class_1333 method_5988() { return null; }  // getLookControl
    public net.minecraft.class_1408 method_5942() { return null; }  // getNavigation
    public boolean method_17326() { return false; }  // cannotDespawn
    public void method_5958() {  }  // mobTick
    public int method_5978() { return 0; }  // getMaxLookPitchChange
    public net.minecraft.class_1315 method_5943(net.minecraft.class_5425 arg0, net.minecraft.class_1266 arg1, net.minecraft.class_3730 arg2, net.minecraft.class_1315 arg3, net.minecraft.class_2487 arg4) { return null; }  // initialize
    public net.minecraft.class_1269 method_5992(net.minecraft.class_1657 arg0, net.minecraft.class_1268 arg1) { return null; }  // interactMob
    public void method_5971() {  }  // setPersistent
    public boolean method_5987() { return false; }  // isAiDisabled
    public void method_5980(net.minecraft.class_1309 arg0) {  }  // setTarget
    public net.minecraft.class_3414 method_5994() { return null; }  // getAmbientSound
    public void method_5952(boolean arg0) {  }  // setCanPickUpLoot
    public void method_5977(boolean arg0) {  }  // setAiDisabled
    public void method_5959() {  }  // initGoals
    public static net.minecraft.class_5132.class_5133 method_26828() { return null; }  // createMobAttributes
    public net.minecraft.class_1355 field_6201;  // goalSelector
    public net.minecraft.class_1355 field_6185;  // targetSelector
}
