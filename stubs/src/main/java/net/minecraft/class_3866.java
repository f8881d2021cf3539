// Stand-in for Minecraft's FurnaceBlockEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_3866 extends class_2624 {
    public class_3866(class_2338 pos, class_2680 state) { super(class_2591.field_11903, pos, state, 3); }
}
