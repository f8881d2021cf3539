// Stand-in for Minecraft's LivingEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1309 {
    public void method_6104(net.minecraft.class_1268 arg0) {  }  // swingHand
    public void method_6122(net.minecraft.class_1268 arg0, net.minecraft.class_1799 arg1) {  }  // setStackInHand
    public void method_6078(net.minecraft.class_1282 arg0) {  }  // onDeath
    public boolean method_6059(net.minecraft.class_1291 arg0) { return false; }  // hasStatusEffect
    public void method_6103(net.minecraft.class_1297 arg0, int arg1) {  }  // sendPickup
    public void method_6015(net.minecraft.class_1309 arg0) {  }  // setAttacker
    public net.minecraft.class_1324 method_5996(net.minecraft.class_1320 arg0) { return null; }  // getAttributeInstance
    public net.minecraft.class_1799 method_5998(net.minecraft.class_1268 arg0) { return null; }  // getStackInHand
    public net.minecraft.class_1293 method_6112(net.minecraft.class_1291 arg0) { return null; }  // getStatusEffect
    public boolean method_6092(net.minecraft.class_1293 arg0) { return false; }  // addStatusEffect
    public void method_6019(net.minecraft.class_1268 arg0) {  }  // setCurrentHand
    public net.minecraft.class_1799 method_6118(net.minecraft.class_1304 arg0) { return null; }  // getEquippedStack
    public boolean method_18395(net.minecraft.class_1309 arg0) { return false; }  // canTarget
    public void method_29505(net.minecraft.class_1657 arg0) {  }  // setAttacking
    public void method_20236(net.minecraft.class_1268 arg0) {  }  // sendToolBreakStatus
    public net.minecraft.class_3414 method_6011(net.minecraft.class_1282 arg0) { return null; }  // getHurtSound
    public boolean method_6016(net.minecraft.class_1291 arg0) { return false; }  // removeStatusEffect
    public void method_20235(net.minecraft.class_1304 arg0) {  }  // sendEquipmentBreakStatus
    public boolean method_6094() { return false; }  // canBreatheInWater
    public float method_6063() { return 0; }  // getMaxHealth
    public net.minecraft.class_1799 method_6047() { return null; }  // getMainHandStack
    public net.minecraft.class_1799 method_6079() { return null; }  // getOffHandStack
    public net.minecraft.class_5819 method_6051() { return null; }  // getRandom
    public boolean method_6012() { return false; }  // clearStatusEffects
    public java.util.Map method_6088() { return null; }  // getActiveStatusEffects
    public boolean method_5999() { return false; }  // isUndead
    public float method_6032() { return 0; }  // getHealth
    public boolean method_29504() { return false; }  // isDead
    public boolean method_6115() { return false; }  // isUsingItem
    public net.minecraft.class_1268 method_6058() { return null; }  // getActiveHand
    public net.minecraft.class_1799 method_6030() { return null; }  // getActiveItem
    public void method_6075() {  }  // stopUsingItem
    public boolean method_6039() { return false; }  // isBlocking
    public net.minecraft.class_3414 method_6002() { return null; }  // getDeathSound
    public void method_6091(net.minecraft.class_243 arg0) {  }  // travel
    public boolean method_6101() { return false; }  // isClimbing
    public void method_6005(double arg0, double arg1, double arg2) {  }  // takeKnockback
    public void method_6025(float arg0) {  }  // heal
    public void method_6033(float arg0) {  }  // setHealth
    public boolean method_6121(net.minecraft.class_1297 arg0) { return false; }  // tryAttack
    public int field_6235;  // hurtTime
    public int field_6254;  // maxHurtTime
    public float field_6212;  // sidewaysSpeed
    public float field_6250;  // forwardSpeed
}
