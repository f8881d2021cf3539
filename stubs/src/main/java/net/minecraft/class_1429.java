// Stand-in for Minecraft's AnimalEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1429 {
    public void method_6480(net.minecraft.class_1657 arg0) {  }  // lovePlayer
    public boolean method_6479() { return false; }  // isInLove
}
