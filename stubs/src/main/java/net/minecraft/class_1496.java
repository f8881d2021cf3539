// Stand-in for Minecraft's AbstractHorseEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1496 {
    public boolean method_6727() { return false; }  // isTame
    public void method_6766(boolean arg0) {  }  // setTame
}
