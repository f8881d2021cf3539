// Stand-in for Minecraft's ServerCommandSource (plain, for running the mod without the game).
package net.minecraft;

public class class_2168 {
    public void method_9226(java.util.function.Supplier arg0, boolean arg1) {  }  // sendFeedback
    public void method_45068(net.minecraft.class_2561 arg0) {  }  // sendMessage
    public void method_9213(net.minecraft.class_2561 arg0) {  }  // sendError
    public net.minecraft.class_3218 method_9225() { return null; }  // getWorld
    public net.minecraft.class_3222 method_9207() { return null; }  // getPlayerOrThrow
    public net.minecraft.class_3222 method_44023() { return null; }  // getPlayer
    public net.minecraft.server.MinecraftServer method_9211() { return null; }  // getServer
}
