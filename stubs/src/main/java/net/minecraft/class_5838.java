// Stand-in for Minecraft's SleepManager (plain, for running the mod without the game).
package net.minecraft;

public class class_5838 {
    public int field_28866;  // total
}
