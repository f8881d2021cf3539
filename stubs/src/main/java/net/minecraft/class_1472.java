// Stand-in for Minecraft's SheepEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1472 {
    public void method_6631(net.minecraft.class_1767 arg0) {  }  // setColor
}
