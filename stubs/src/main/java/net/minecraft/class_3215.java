// Stand-in for Minecraft's ServerChunkManager (plain, for running the mod without the game).
package net.minecraft;

public class class_3215 {
    public void method_17297(net.minecraft.class_3230 arg0, net.minecraft.class_1923 arg1, int arg2, java.lang.Object arg3) {  }  // addTicket
    public net.minecraft.class_2794 method_12129() { return null; }  // getChunkGenerator
}
