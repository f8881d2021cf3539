// Stand-in for Minecraft's FoodComponent (plain, for running the mod without the game).
package net.minecraft;

public class class_4174 {
    public int method_19230() { return 0; }  // getHunger
    public float method_19231() { return 0; }  // getSaturationModifier
    public static class class_4175 {
        public net.minecraft.class_4174.class_4175 method_19237(float arg0) { return null; }  // saturationModifier
        public net.minecraft.class_4174.class_4175 method_19238(int arg0) { return null; }  // hunger
        public net.minecraft.class_4174.class_4175 method_19239(net.minecraft.class_1293 arg0, float arg1) { return null; }  // statusEffect
        public net.minecraft.class_4174.class_4175 method_19240() { return null; }  // alwaysEdible
        public net.minecraft.class_4174 method_19242() { return null; }  // build
    }
}
