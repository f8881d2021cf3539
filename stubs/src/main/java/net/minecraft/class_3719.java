// Stand-in for Minecraft's BarrelBlockEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_3719 extends class_2624 {
    public class_3719(class_2338 pos, class_2680 state) { super(class_2591.field_16411, pos, state, 27); }
}
