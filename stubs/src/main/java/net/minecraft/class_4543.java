// Stand-in for Minecraft's BiomeAccess (plain, for running the mod without the game).
package net.minecraft;

public class class_4543 {
    private final class_4538 world;
    public class_4543(class_4538 world) { this.world = world; }
}
