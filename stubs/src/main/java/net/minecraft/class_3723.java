// Stand-in for Minecraft's SmokerBlockEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_3723 extends class_2624 {
    public class_3723(class_2338 pos, class_2680 state) { super(class_2591.field_16414, pos, state, 3); }
}
