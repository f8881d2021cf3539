// Stand-in for Minecraft's DefaultParticleType (plain, for running the mod without the game).
package net.minecraft;

// A particle type without parameters is its own effect.
public class class_2400 implements class_2394 {
    private final String name;
    public class_2400(String name) { this.name = name; }
    @Override public String method_10293() { return "minecraft:" + name; }
    @Override public String toString() { return method_10293(); }
}
