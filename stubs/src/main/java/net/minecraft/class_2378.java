// Stand-in for Minecraft's Registry (plain, for running the mod without the game).
package net.minecraft;

public interface class_2378 {
    public default java.lang.Object method_10223(net.minecraft.class_2960 arg0) { return null; }  // get
    public static java.lang.Object method_39197(net.minecraft.class_2378 arg0, net.minecraft.class_5321 arg1, java.lang.Object arg2) { return null; }  // register
    public static java.lang.Object method_10230(net.minecraft.class_2378 arg0, net.minecraft.class_2960 arg1, java.lang.Object arg2) { return null; }  // register
    public default java.util.Optional method_40264(net.minecraft.class_5321 arg0) { return null; }  // getEntry
    public default java.util.Optional method_40266(net.minecraft.class_6862 arg0) { return null; }  // getEntryList
    public default net.minecraft.class_2960 method_10221(java.lang.Object arg0) { return null; }  // getId
}
