// Stand-in for Minecraft's MultiNoiseUtil (plain, for running the mod without the game).
package net.minecraft;

public class class_6544 {
    public static class class_6552 {
    }
}
