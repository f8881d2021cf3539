// Stand-in for Minecraft's Random (plain, for running the mod without the game).
package net.minecraft;

public interface class_5819 {
    public static net.minecraft.class_5819 method_43047() { return null; }  // create
    public default int method_43048(int arg0) { return 0; }  // nextInt
    public default void method_43052(long arg0) {  }  // setSeed
    public default long method_43055() { return 0; }  // nextLong
    public default boolean method_43056() { return false; }  // nextBoolean
    public default float method_43057() { return 0; }  // nextFloat
    public default double method_43058() { return 0; }  // nextDouble
}
