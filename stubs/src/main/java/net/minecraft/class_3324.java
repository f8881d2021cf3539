// Stand-in for Minecraft's PlayerManager (plain, for running the mod without the game).
package net.minecraft;

public class class_3324 {
    public net.minecraft.class_3222 method_14566(java.lang.String arg0) { return null; }  // getPlayer
    public net.minecraft.class_3222 method_14602(java.util.UUID arg0) { return null; }  // getPlayer
    public void method_43514(net.minecraft.class_2561 arg0, boolean arg1) {  }  // broadcast
    public boolean method_14569(com.mojang.authlib.GameProfile arg0) { return false; }  // isOperator
    public java.util.List method_14571() { return null; }  // getPlayerList
}
