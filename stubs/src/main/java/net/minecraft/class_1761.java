// Stand-in for Minecraft's ItemGroup (plain, for running the mod without the game).
package net.minecraft;

public class class_1761 {
    public static class class_7913 {
        public net.minecraft.class_1761.class_7913 method_47317(net.minecraft.class_1761.class_7914 arg0) { return null; }  // entries
        public net.minecraft.class_1761.class_7913 method_47320(java.util.function.Supplier arg0) { return null; }  // icon
        public net.minecraft.class_1761.class_7913 method_47321(net.minecraft.class_2561 arg0) { return null; }  // displayName
        public net.minecraft.class_1761 method_47324() { return null; }  // build
    }
    public static interface class_7914 {
    }
}
