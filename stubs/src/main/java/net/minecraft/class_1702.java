// Stand-in for Minecraft's HungerManager (plain, for running the mod without the game).
package net.minecraft;

public class class_1702 {
    public int method_7586() { return 0; }  // getFoodLevel
    public void method_7580(int arg0) {  }  // setFoodLevel
    public void method_7585(int arg0, float arg1) {  }  // add
    public void method_7584(net.minecraft.class_2487 arg0) {  }  // readNbt
    public void method_7581(float arg0) {  }  // setSaturationLevel
    public void method_7582(net.minecraft.class_2487 arg0) {  }  // writeNbt
    public float method_35219() { return 0; }  // getExhaustion
    public float method_7589() { return 0; }  // getSaturationLevel
}
