// Stand-in for Minecraft's DispenserBlockEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_2601 extends class_2624 {
    public class_2601(class_2338 pos, class_2680 state) { super(class_2591.field_11887, pos, state, 9); }
}
