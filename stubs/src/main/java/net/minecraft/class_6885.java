// Stand-in for Minecraft's RegistryEntryList (plain, for running the mod without the game).
package net.minecraft;

public class class_6885 {
    public static net.minecraft.class_6885.class_6886 method_40246(net.minecraft.class_6880[] arg0) { return null; }  // of
    public static class class_6888 {
    }
    public static class class_6886 {
    }
}
