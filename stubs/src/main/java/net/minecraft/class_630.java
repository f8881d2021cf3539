// Stand-in for Minecraft's ModelPart (plain, for running the mod without the game).
package net.minecraft;

/** A model part tree baked from a layer; holds nothing to draw. */
public class class_630 {
    private final String name;

    public class_630(String name) { this.name = name; }

    @Override public String toString() { return "ModelPart[" + name + "]"; }
}
