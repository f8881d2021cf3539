// Stand-in for Minecraft's ServerWorldAccess (plain, for running the mod without the game).
package net.minecraft;

public interface class_5425 {
    public default void method_30771(net.minecraft.class_1297 arg0) {  }  // spawnEntityAndPassengers
}
