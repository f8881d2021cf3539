// Stand-in for Minecraft's Item (plain, for running the mod without the game).
package net.minecraft;

public class class_1792 {
    public java.lang.String method_7876() { return null; }  // getTranslationKey
    public com.google.common.collect.Multimap method_7844(net.minecraft.class_1304 arg0) { return null; }  // getAttributeModifiers
    public boolean method_7873(net.minecraft.class_1799 arg0, net.minecraft.class_1309 arg1, net.minecraft.class_1309 arg2) { return false; }  // postHit
    public net.minecraft.class_1269 method_7847(net.minecraft.class_1799 arg0, net.minecraft.class_1657 arg1, net.minecraft.class_1309 arg2, net.minecraft.class_1268 arg3) { return null; }  // useOnEntity
    public boolean method_7878(net.minecraft.class_1799 arg0, net.minecraft.class_1799 arg1) { return false; }  // canRepair
    public void method_7888(net.minecraft.class_1799 arg0, net.minecraft.class_1937 arg1, net.minecraft.class_1297 arg2, int arg3, boolean arg4) {  }  // inventoryTick
    public net.minecraft.class_1799 method_7861(net.minecraft.class_1799 arg0, net.minecraft.class_1937 arg1, net.minecraft.class_1309 arg2) { return null; }  // finishUsing
    public void method_7840(net.minecraft.class_1799 arg0, net.minecraft.class_1937 arg1, net.minecraft.class_1309 arg2, int arg3) {  }  // onStoppedUsing
    public boolean method_7879(net.minecraft.class_1799 arg0, net.minecraft.class_1937 arg1, net.minecraft.class_2680 arg2, net.minecraft.class_2338 arg3, net.minecraft.class_1309 arg4) { return false; }  // postMine
    public void method_7851(net.minecraft.class_1799 arg0, net.minecraft.class_1937 arg1, java.util.List arg2, net.minecraft.class_1836 arg3) {  }  // appendTooltip
    public float method_7865(net.minecraft.class_1799 arg0, net.minecraft.class_2680 arg1) { return 0; }  // getMiningSpeedMultiplier
    public net.minecraft.class_1269 method_7884(net.minecraft.class_1838 arg0) { return null; }  // useOnBlock
    public void method_7852(net.minecraft.class_1937 arg0, net.minecraft.class_1309 arg1, net.minecraft.class_1799 arg2, int arg3) {  }  // usageTick
    public net.minecraft.class_1271 method_7836(net.minecraft.class_1937 arg0, net.minecraft.class_1657 arg1, net.minecraft.class_1268 arg2) { return null; }  // use
    public boolean method_7885(net.minecraft.class_2680 arg0, net.minecraft.class_1937 arg1, net.minecraft.class_2338 arg2, net.minecraft.class_1657 arg3) { return false; }  // canMine
    public boolean method_7856(net.minecraft.class_2680 arg0) { return false; }  // isSuitableFor
    public net.minecraft.class_1799 method_7854() { return null; }  // getDefaultStack
    public boolean method_31568() { return false; }  // canBeNested
    public int method_7881(net.minecraft.class_1799 arg0) { return 0; }  // getMaxUseTime
    public net.minecraft.class_1839 method_7853(net.minecraft.class_1799 arg0) { return null; }  // getUseAction
    public boolean method_7886(net.minecraft.class_1799 arg0) { return false; }  // hasGlint
    public net.minecraft.class_6880.class_6883 method_40131() { return null; }  // getRegistryEntry
    public int method_7882() { return 0; }  // getMaxCount
    public net.minecraft.class_2561 method_7864(net.minecraft.class_1799 arg0) { return null; }  // getName
    public net.minecraft.class_1814 method_7862(net.minecraft.class_1799 arg0) { return null; }  // getRarity
    public boolean method_7846() { return false; }  // isDamageable
    public net.minecraft.class_2561 method_7848() { return null; }  // getName
    public boolean method_19263() { return false; }  // isFood
    public net.minecraft.class_4174 method_19264() { return null; }  // getFoodComponent
    public java.util.UUID field_8006;  // ATTACK_DAMAGE_MODIFIER_ID
    public java.util.UUID field_8001;  // ATTACK_SPEED_MODIFIER_ID
    public static class class_1793 {
        public net.minecraft.class_1792.class_1793 method_7889(int arg0) { return null; }  // maxCount
        public net.minecraft.class_1792.class_1793 method_19265(net.minecraft.class_4174 arg0) { return null; }  // food
        public net.minecraft.class_1792.class_1793 method_7894(net.minecraft.class_1814 arg0) { return null; }  // rarity
        public net.minecraft.class_1792.class_1793 method_7895(int arg0) { return null; }  // maxDamage
    }
}
