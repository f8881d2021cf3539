// Stand-in for Minecraft's EntityAttributeInstance (plain, for running the mod without the game).
package net.minecraft;

public class class_1324 {
    public void method_6192(double arg0) {  }  // setBaseValue
    public double method_6201() { return 0; }  // getBaseValue
    public double method_6194() { return 0; }  // getValue
}
