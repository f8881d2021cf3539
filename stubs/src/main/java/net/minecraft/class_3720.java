// Stand-in for Minecraft's BlastFurnaceBlockEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_3720 extends class_2624 {
    public class_3720(class_2338 pos, class_2680 state) { super(class_2591.field_16415, pos, state, 3); }
}
