// Stand-in for Minecraft's CreeperEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1548 extends class_1588 {
    public class_1548(class_1299<? extends class_1548> type, class_1937 world) { super(type, world); }
    @Override protected void method_5959() { class_1588.plainHostileGoals(this); }  // initGoals
}
