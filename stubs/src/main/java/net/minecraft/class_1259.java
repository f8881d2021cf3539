// Stand-in for Minecraft's BossBar (plain, for running the mod without the game).
package net.minecraft;

public class class_1259 {
    public void method_5408(float arg0) {  }  // setPercent
    public void method_5416(net.minecraft.class_1259.class_1260 arg0) {  }  // setColor
    public void method_5413(net.minecraft.class_2561 arg0) {  }  // setName
    public static class class_1260 {
        public static net.minecraft.class_1259.class_1260 field_5780;  // BLUE
        public static net.minecraft.class_1259.class_1260 field_5784;  // RED
        public static net.minecraft.class_1259.class_1260 field_5785;  // GREEN
        public static net.minecraft.class_1259.class_1260 field_5782;  // YELLOW
        public static net.minecraft.class_1259.class_1260 field_5783;  // PURPLE
        public static net.minecraft.class_1259.class_1260 field_5786;  // WHITE
    }
    public static class class_1261 {
        public static net.minecraft.class_1259.class_1261 field_5791;  // NOTCHED_10
        public static net.minecraft.class_1259.class_1261 field_5790;  // NOTCHED_20
    }
}
