// Stand-in for Minecraft's Property (plain, for running the mod without the game).
package net.minecraft;

public abstract class class_3915 {
    private int oldValue;

    public abstract int method_17407();  // get
    public abstract void method_17404(int value);  // set

    // a property holding its own int
    public static class_3915 method_17403() {  // create
        return new class_3915() {
            private int value;
            @Override public int method_17407() { return value; }
            @Override public void method_17404(int v) { value = v; }
        };
    }

    public boolean method_17408() {  // hasChanged
        int v = method_17407();
        boolean changed = v != oldValue;
        oldValue = v;
        return changed;
    }
}
