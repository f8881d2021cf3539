// Stand-in for Minecraft's CowEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1430 extends class_1429 {
    public class_1430(class_1299<? extends class_1430> type, class_1937 world) { super(type, world); }
    @Override protected void method_5959() { field_6201.method_6277(6, new class_1394(this, 1.0)); field_6201.method_6277(7, new class_1361(this, class_1657.class, 6.0f)); }  // initGoals: wander, look at players
}
