// Stand-in for Minecraft's PlayerAbilities (plain, for running the mod without the game).
package net.minecraft;

public class class_1656 {
    public void method_7248(float arg0) {  }  // setFlySpeed
    public boolean field_7479;  // flying
    public boolean field_7478;  // allowFlying
    public boolean field_7477;  // creativeMode
}
