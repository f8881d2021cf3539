// Stand-in for Minecraft's BrewingStandBlockEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_2589 extends class_2624 {
    public class_2589(class_2338 pos, class_2680 state) { super(class_2591.field_11894, pos, state, 5); }
}
