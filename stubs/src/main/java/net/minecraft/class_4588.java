// Stand-in for Minecraft's VertexConsumer (plain, for running the mod without the game).
package net.minecraft;

public interface class_4588 {
    public default net.minecraft.class_4588 method_22915(float arg0, float arg1, float arg2, float arg3) { return null; }  // color
    public default net.minecraft.class_4588 method_23763(org.joml.Matrix3f arg0, float arg1, float arg2, float arg3) { return null; }  // normal
    public default net.minecraft.class_4588 method_22918(org.joml.Matrix4f arg0, float arg1, float arg2, float arg3) { return null; }  // vertex
    public default void method_1344() {  }  // next
}
