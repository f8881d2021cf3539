// Stand-in for Minecraft's BiomeAccess (plain, for running the mod without the game).
package net.minecraft;

public class class_4543 {
    private final class_4538 world;
    public class_4543(class_4538 world) { this.world = world; }
    public class_6880<class_1959> getBiome(class_2338 pos) { return world.method_23753(pos); }
}
