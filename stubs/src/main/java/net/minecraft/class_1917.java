// Stand-in for Minecraft's MobSpawnerLogic (plain, for running the mod without the game).
package net.minecraft;

public class class_1917 {
    public void method_8280(net.minecraft.class_1937 arg0, net.minecraft.class_2338 arg1, net.minecraft.class_2487 arg2) {  }  // readNbt
}
