// Stand-in for Minecraft's ChickenEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1428 extends class_1429 {
    public class_1428(class_1299<? extends class_1428> type, class_1937 world) { super(type, world); }
    @Override protected void method_5959() { field_6201.method_6277(6, new class_1394(this, 1.0)); field_6201.method_6277(7, new class_1361(this, class_1657.class, 6.0f)); }  // initGoals: wander, look at players
}
