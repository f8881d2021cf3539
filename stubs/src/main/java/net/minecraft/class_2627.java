// Stand-in for Minecraft's ShulkerBoxBlockEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_2627 extends class_2624 {
    public class_2627(class_2338 pos, class_2680 state) { super(class_2591.field_11896, pos, state, 27); }
}
