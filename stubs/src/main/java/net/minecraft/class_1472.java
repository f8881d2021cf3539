// Stand-in for Minecraft's SheepEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1472 extends class_1429 {
    private class_1767 color = class_1767.field_7952;

    public class_1472(class_1299<? extends class_1472> type, class_1937 world) { super(type, world); }
    @Override protected void method_5959() { field_6201.method_6277(6, new class_1394(this, 1.0)); field_6201.method_6277(7, new class_1361(this, class_1657.class, 6.0f)); }  // initGoals: wander, look at players

    public void method_6631(class_1767 color) { this.color = color; }  // setColor
}
