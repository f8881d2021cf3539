// Stand-in for Minecraft's ShapeContext (plain, for running the mod without the game).
package net.minecraft;

// Who asks for a shape: an entity, or nobody.
public interface class_3726 {
    class_3726 ABSENT = () -> null;

    class_1297 getEntity();
    static class_3726 method_16194() { return ABSENT; }  // absent
}
