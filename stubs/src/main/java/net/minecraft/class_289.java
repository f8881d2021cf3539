// Stand-in for Minecraft's Tessellator (plain, for running the mod without the game).
package net.minecraft;

public class class_289 {
    private static final class_289 INSTANCE = new class_289();
    private final class_287 buffer = new class_287();

    public static class_289 method_1348() { return INSTANCE; }  // getInstance

    public void method_1350() { buffer.end(); }  // draw

    public class_287 method_1349() { return buffer; }  // getBuffer
}
