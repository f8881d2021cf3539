// Stand-in for Minecraft's HopperBlockEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_2614 extends class_2624 {
    public class_2614(class_2338 pos, class_2680 state) { super(class_2591.field_11888, pos, state, 5); }
}
