// Stand-in for Minecraft's MatrixStack (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/** A stack of position/normal matrices; push copies the top, pop drops it. */
public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.addLast(new class_4665(new Matrix4f(), new Matrix3f()));
    }

    public void method_22903() {  // push
        class_4665 top = stack.getLast();
        stack.addLast(new class_4665(new Matrix4f(top.position), new Matrix3f(top.normal)));
    }

    public void method_22904(double x, double y, double z) {  // translate
        method_46416((float) x, (float) y, (float) z);
    }

    public void method_46416(float x, float y, float z) {  // translate
        stack.getLast().position.translate(x, y, z);
    }

    public void method_22907(Quaternionf rotation) {  // multiply
        class_4665 top = stack.getLast();
        top.position.rotate(rotation);
        top.normal.rotate(rotation);
    }

    public void method_22909() {  // pop
        // Popping the base pose throws here, while Minecraft's pop just removes the last entry and
        // leaves callers to check isEmpty.
        if (stack.size() <= 1) throw new IllegalStateException("Pose stack is empty");
        stack.removeLast();
    }

    public void method_22905(float x, float y, float z) {  // scale
        class_4665 top = stack.getLast();
        top.position.scale(x, y, z);
        if (x == y && y == z) {
            if (x < 0) top.normal.scale(-1.0f);
            return;
        }
        float ix = 1.0f / x, iy = 1.0f / y, iz = 1.0f / z;
        float cbrt = (float) Math.cbrt(ix * iy * iz);
        top.normal.scale(cbrt * ix, cbrt * iy, cbrt * iz);
    }

    public class_4665 method_23760() { return stack.getLast(); }  // peek

    /** Entry: one pose of the stack. */
    public static class class_4665 {
        final Matrix4f position;
        final Matrix3f normal;

        class_4665(Matrix4f position, Matrix3f normal) {
            this.position = position;
            this.normal = normal;
        }

        public Matrix4f method_23761() { return position; }  // getPositionMatrix
        public Matrix3f method_23762() { return normal; }  // getNormalMatrix
    }
}
