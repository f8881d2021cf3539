// Stand-in for Minecraft's ItemStack (plain, for running the mod without the game).
package net.minecraft;

public class class_1799 {
    public boolean method_7938() { return false; }  // hasCustomName
    public int method_7947() { return 0; }  // getCount
    public boolean method_19267() { return false; }  // isFood
    public void method_7956(int arg0, net.minecraft.class_1309 arg1, java.util.function.Consumer arg2) {  }  // damage
    public boolean method_31573(net.minecraft.class_6862 arg0) { return false; }  // isIn
    public boolean method_31574(net.minecraft.class_1792 arg0) { return false; }  // isOf
    public void method_7978(net.minecraft.class_1887 arg0, int arg1) {  }  // addEnchantment
    public void method_7959(java.lang.String arg0, net.minecraft.class_2520 arg1) {  }  // setSubNbt
    public static net.minecraft.class_1799 method_7915(net.minecraft.class_2487 arg0) { return null; }  // fromNbt
    public net.minecraft.class_1799 method_7977(net.minecraft.class_2561 arg0) { return null; }  // setCustomName
    public boolean method_7960() { return false; }  // isEmpty
    public void method_7974(int arg0) {  }  // setDamage
    public net.minecraft.class_2487 method_7953(net.minecraft.class_2487 arg0) { return null; }  // writeNbt
    public static boolean method_31577(net.minecraft.class_1799 arg0, net.minecraft.class_1799 arg1) { return false; }  // canCombine
    public net.minecraft.class_1792 method_7909() { return null; }  // getItem
    public void method_7939(int arg0) {  }  // setCount
    public int method_7914() { return 0; }  // getMaxCount
    public void method_7933(int arg0) {  }  // increment
    public void method_7934(int arg0) {  }  // decrement
    public boolean method_7963() { return false; }  // isDamageable
    public int method_7919() { return 0; }  // getDamage
    public int method_7936() { return 0; }  // getMaxDamage
    public net.minecraft.class_1799 method_7972() { return null; }  // copy
    public boolean method_7985() { return false; }  // hasNbt
    public net.minecraft.class_2487 method_7969() { return null; }  // getNbt
    public net.minecraft.class_2487 method_7948() { return null; }  // getOrCreateNbt
    public net.minecraft.class_2499 method_7921() { return null; }  // getEnchantments
    public net.minecraft.class_2561 method_7964() { return null; }  // getName
    public void method_7925() {  }  // removeCustomName
    public static net.minecraft.class_1799 field_8037;  // EMPTY
}
