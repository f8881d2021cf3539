// Stand-in for Minecraft's Goal (plain, for running the mod without the game).
package net.minecraft;

public class class_1352 {
    public boolean method_6264() { return false; }  // canStart
    public void method_6265(java.util.EnumSet arg0) {  }  // setControls
    public boolean method_6266() { return false; }  // shouldContinue
    public void method_6268() {  }  // tick
    public static class class_4134 {
        public static net.minecraft.class_1352.class_4134 field_18405;  // MOVE
        public static net.minecraft.class_1352.class_4134 field_18406;  // LOOK
    }
}
