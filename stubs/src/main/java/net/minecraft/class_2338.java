// Stand-in for Minecraft's BlockPos (plain, for running the mod without the game).
package net.minecraft;

public class class_2338 {
    public long method_10063() { return 0; }  // asLong
    public static net.minecraft.class_2338 method_49637(double arg0, double arg1, double arg2) { return null; }  // ofFloored
    public static java.lang.Iterable method_25996(net.minecraft.class_2338 arg0, int arg1, int arg2, int arg3) { return null; }  // iterateOutwards
    public static java.lang.Iterable method_10097(net.minecraft.class_2338 arg0, net.minecraft.class_2338 arg1) { return null; }  // iterate
    public net.minecraft.class_2338 method_10093(net.minecraft.class_2350 arg0) { return null; }  // offset (override)
    public net.minecraft.class_2338 method_10079(net.minecraft.class_2350 arg0, int arg1) { return null; }  // offset (override)
    public static net.minecraft.class_2338 method_49638(net.minecraft.class_2374 arg0) { return null; }  // ofFloored
    public net.minecraft.class_2338 method_10081(net.minecraft.class_2382 arg0) { return null; }  // add (override)
    public net.minecraft.class_2338 method_10086(int arg0) { return null; }  // up
    public net.minecraft.class_2338 method_10069(int arg0, int arg1, int arg2) { return null; }  // add (override)
    public net.minecraft.class_2338 method_10059(net.minecraft.class_2382 arg0) { return null; }  // subtract (override)
    public net.minecraft.class_2338 method_10084() { return null; }  // up
    public net.minecraft.class_2338 method_10087(int arg0) { return null; }  // down (override)
    public net.minecraft.class_2338 method_10074() { return null; }  // down (override)
    public static net.minecraft.class_2338 method_10092(long arg0) { return null; }  // fromLong
    public net.minecraft.class_2338 method_10095() { return null; }  // north
    public net.minecraft.class_2338 method_10072() { return null; }  // south
    public net.minecraft.class_2338 method_10067() { return null; }  // west
    public net.minecraft.class_2338 method_10078() { return null; }  // east
    public net.minecraft.class_2338 method_10062() { return null; }  // toImmutable
    public static class class_2339 {
        public net.minecraft.class_2338.class_2339 method_10103(int arg0, int arg1, int arg2) { return null; }  // set
        public net.minecraft.class_2338.class_2339 method_33098(int arg0) { return null; }  // setY (override)
    }
}
