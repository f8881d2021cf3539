// Stand-in for Minecraft's ChestBlockEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_2595 extends class_2624 {
    public class_2595(class_2338 pos, class_2680 state) { super(class_2591.field_11914, pos, state, 27); }
}
