// Stand-in for Minecraft's MinecraftServer (plain, for running the mod without the game).
package net.minecraft.server;

public class MinecraftServer {
    public net.minecraft.class_3218 method_30002() { return null; }  // getOverworld
    public java.lang.Iterable method_3738() { return null; }  // getWorlds
    public net.minecraft.class_3218 method_3847(net.minecraft.class_5321 arg0) { return null; }  // getWorld
    public java.nio.file.Path method_27050(net.minecraft.class_5218 arg0) { return null; }  // getSavePath
    public net.minecraft.class_3324 method_3760() { return null; }  // getPlayerManager
    public int method_3780() { return 0; }  // getTicks
    public net.minecraft.class_2989 method_3851() { return null; }  // getAdvancementLoader
    public java.io.File method_3831() { return null; }  // getRunDirectory
}
