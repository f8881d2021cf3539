// Stand-in for Minecraft's DustParticleEffect (plain, for running the mod without the game).
package net.minecraft;

import org.joml.Vector3f;

public class class_2390 implements class_2394 {
    private final Vector3f color;
    private final float scale;

    public class_2390(Vector3f color, float scale) { this.color = new Vector3f(color); this.scale = Math.max(0.01f, Math.min(4.0f, scale)); }

    @Override public String method_10293() { return "minecraft:dust " + color.x + " " + color.y + " " + color.z + " " + scale; }
    @Override public String toString() { return method_10293(); }
}
