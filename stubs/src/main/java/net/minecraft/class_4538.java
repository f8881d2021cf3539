// Stand-in for Minecraft's WorldView (plain, for running the mod without the game).
package net.minecraft;

public interface class_4538 {
    public default boolean method_22340(net.minecraft.class_2338 arg0) { return false; }  // isChunkLoaded
    public default net.minecraft.class_5455 method_30349() { return null; }  // getRegistryManager
    public default net.minecraft.class_2791 method_8402(int arg0, int arg1, net.minecraft.class_2806 arg2, boolean arg3) { return null; }  // getChunk
    public default net.minecraft.class_7225 method_45448(net.minecraft.class_5321 arg0) { return null; }  // createCommandRegistryWrapper
    public default int method_8624(net.minecraft.class_2902.class_2903 arg0, int arg1, int arg2) { return 0; }  // getTopY
    public default boolean method_8608() { return false; }  // isClient
    public default net.minecraft.class_6880 method_23753(net.minecraft.class_2338 arg0) { return null; }  // getBiome
    public default int method_8594() { return 0; }  // getAmbientDarkness
    public default int method_22339(net.minecraft.class_2338 arg0) { return 0; }  // getLightLevel
}
