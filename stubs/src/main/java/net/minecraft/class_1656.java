// Stand-in for Minecraft's PlayerAbilities (plain, for running the mod without the game).
package net.minecraft;

public class class_1656 {
    public boolean field_7480;  // invulnerable
    public boolean field_7479;  // flying
    public boolean field_7478;  // allowFlying
    public boolean field_7477;  // creativeMode
    public boolean field_7476 = true;  // allowModifyWorld
    private float flySpeed = 0.05f;

    public void method_7248(float flySpeed) { this.flySpeed = flySpeed; }  // setFlySpeed
}
