// Stand-in for Minecraft's LightningEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1538 {
    public void method_29498(boolean arg0) {  }  // setCosmetic
}
