// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (plain, for running the mod without the game).
package net.minecraft;

public class class_2622 {
    public static net.minecraft.class_2622 method_38585(net.minecraft.class_2586 arg0) { return null; }  // create
}
