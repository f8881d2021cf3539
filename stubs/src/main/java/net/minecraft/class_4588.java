// Stand-in for Minecraft's VertexConsumer (plain, for running the mod without the game).
package net.minecraft;

public interface class_4588 {
    class_4588 method_22915(float red, float green, float blue, float alpha);  // color
    class_4588 method_23763(org.joml.Matrix3f matrix, float x, float y, float z);  // normal
    class_4588 method_22918(org.joml.Matrix4f matrix, float x, float y, float z);  // vertex
    void method_1344();  // next
}
