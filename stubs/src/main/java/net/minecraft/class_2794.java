// Stand-in for Minecraft's ChunkGenerator (plain, for running the mod without the game).
package net.minecraft;

public class class_2794 {
    public com.mojang.serialization.Codec method_28506() { return null; }  // getCodec
    public net.minecraft.class_4966 method_26261(int arg0, int arg1, net.minecraft.class_5539 arg2, net.minecraft.class_7138 arg3) { return null; }  // getColumnSample
    public int method_16397(int arg0, int arg1, net.minecraft.class_2902.class_2903 arg2, net.minecraft.class_5539 arg3, net.minecraft.class_7138 arg4) { return 0; }  // getHeight
    public com.mojang.datafixers.util.Pair method_12103(net.minecraft.class_3218 arg0, net.minecraft.class_6885 arg1, net.minecraft.class_2338 arg2, int arg3, boolean arg4) { return null; }  // locateStructure
    public void method_12107(net.minecraft.class_3233 arg0) {  }  // populateEntities
    public void method_12108(net.minecraft.class_3233 arg0, long arg1, net.minecraft.class_7138 arg2, net.minecraft.class_4543 arg3, net.minecraft.class_5138 arg4, net.minecraft.class_2791 arg5, net.minecraft.class_2893.class_2894 arg6) {  }  // carve
    public void method_12110(net.minecraft.class_3233 arg0, net.minecraft.class_5138 arg1, net.minecraft.class_7138 arg2, net.minecraft.class_2791 arg3) {  }  // buildSurface
    public void method_40450(java.util.List arg0, net.minecraft.class_7138 arg1, net.minecraft.class_2338 arg2) {  }  // getDebugHudText
    public java.util.concurrent.CompletableFuture method_12088(java.util.concurrent.Executor arg0, net.minecraft.class_6748 arg1, net.minecraft.class_7138 arg2, net.minecraft.class_5138 arg3, net.minecraft.class_2791 arg4) { return null; }  // populateNoise
    public int method_12104() { return 0; }  // getWorldHeight
    public int method_16398() { return 0; }  // getSeaLevel
    public int method_33730() { return 0; }  // getMinimumY
    public net.minecraft.class_1966 field_12761;  // biomeSource
}
