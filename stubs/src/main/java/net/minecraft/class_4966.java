// Stand-in for Minecraft's VerticalBlockSample (plain, for running the mod without the game).
package net.minecraft;

public class class_4966 {
    private final int startY;
    private final class_2680[] states;

    public class_4966(int startY, class_2680[] states) { this.startY = startY; this.states = states; }

}
