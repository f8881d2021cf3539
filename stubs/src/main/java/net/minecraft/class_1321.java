// Stand-in for Minecraft's TameableEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1321 {
    public boolean method_6181() { return false; }  // isTamed
    public void method_6173(boolean arg0) {  }  // setTamed
}
