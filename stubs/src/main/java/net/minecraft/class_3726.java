// Stand-in for Minecraft's ShapeContext (plain, for running the mod without the game).
package net.minecraft;

// Who asks for a shape: an entity, or nobody.
public interface class_3726 {
    static class_3726 method_16194() { return class_3727.ABSENT; }  // absent
    static class_3726 method_16195(class_1297 entity) { return new class_3727(entity); }  // of
}
