// Stand-in for Minecraft's ServerBossBar (plain, for running the mod without the game).
package net.minecraft;

public class class_3213 {
    public void method_14088(net.minecraft.class_3222 arg0) {  }  // addPlayer
    public void method_14094() {  }  // clearPlayers
    public void method_14089(net.minecraft.class_3222 arg0) {  }  // removePlayer
}
