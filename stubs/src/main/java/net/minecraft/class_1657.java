// Stand-in for Minecraft's PlayerEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1657 {
    public float method_7261(float arg0) { return 0; }  // getAttackCooldownProgress
    public void method_7281(net.minecraft.class_2960 arg0) {  }  // incrementStat
    public void method_17356(net.minecraft.class_3414 arg0, net.minecraft.class_3419 arg1, float arg2, float arg3) {  }  // playSound
    public java.util.OptionalInt method_17355(net.minecraft.class_3908 arg0) { return null; }  // openHandledScreen
    public net.minecraft.class_1542 method_7328(net.minecraft.class_1799 arg0, boolean arg1) { return null; }  // dropItem
    public void method_7353(net.minecraft.class_2561 arg0, boolean arg1) {  }  // sendMessage
    public void method_7259(net.minecraft.class_3445 arg0) {  }  // incrementStat
    public void method_7316(int arg0) {  }  // addExperienceLevels
    public void method_7255(int arg0) {  }  // addExperience
    public boolean method_7337() { return false; }  // isCreative
    public boolean method_21823() { return false; }  // shouldCancelInteraction
    public com.mojang.authlib.GameProfile method_7334() { return null; }  // getGameProfile
    public net.minecraft.class_1661 method_31548() { return null; }  // getInventory
    public net.minecraft.class_1656 method_31549() { return null; }  // getAbilities
    public int method_7349() { return 0; }  // getNextLevelExperience
    public net.minecraft.class_1702 method_7344() { return null; }  // getHungerManager
    public net.minecraft.class_1730 method_7274() { return null; }  // getEnderChestInventory
    public net.minecraft.class_1796 method_7357() { return null; }  // getItemCooldownManager
    public boolean method_7270(net.minecraft.class_1799 arg0) { return false; }  // giveItemStack
    public void method_7355() {  }  // sendAbilitiesUpdate
    public net.minecraft.class_1723 field_7498;  // playerScreenHandler
    public net.minecraft.class_1703 field_7512;  // currentScreenHandler
    public int field_7520;  // experienceLevel
    public int field_7495;  // totalExperience
    public float field_7510;  // experienceProgress
    public net.minecraft.class_1536 field_7513;  // fishHook
}
