// Stand-in for Minecraft's AbstractPressurePlateBlock (plain, for running the mod without the game).
package net.minecraft;

// A plate that is pressed while an entity stands on it; the subclasses say how strongly.
public abstract class class_2231 extends class_2248 {
    protected class_2231(class_4970.class_2251 settings) { super(settings); }
    protected abstract int method_9563(class_1937 world, class_2338 pos);  // getRedstoneOutput (entities on the plate)
    protected abstract int method_9434(class_2680 state);  // getRedstoneOutput (of the state)
    protected abstract class_2680 method_9432(class_2680 state, int power);  // setRedstoneOutput
    @Override public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        return method_9434(state) > 0 ? class_2248.method_9541(1, 0, 1, 15, 0.5, 15) : class_2248.method_9541(1, 0, 1, 15, 1, 15);
    }
    @Override public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_259.method_1073(); }
    @Override public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {  // onEntityCollision
        if (world.method_8608() || method_9434(state) != 0) return;
        int power = method_9563(world, pos);
        if (power > 0) { world.method_8652(pos, method_9432(state, power), 3); world.method_39279(pos, this, 20); }
    }
    @Override public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {  // scheduledTick
        int power = method_9563(world, pos);
        if (power != method_9434(state)) world.method_8652(pos, method_9432(state, power), 3);
        if (power > 0) world.method_39279(pos, this, 20);
    }
    @Override public boolean method_9506(class_2680 state) { return true; }
    @Override public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 dir) { return method_9434(state); }
    @Override public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 dir) { return dir == class_2350.field_11036 ? method_9434(state) : 0; }
}
