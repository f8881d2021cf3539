// Stand-in for Minecraft's EntityShapeContext (plain, for running the mod without the game).
package net.minecraft;

// The shape context of an entity (or of nobody: absent).
public class class_3727 implements class_3726 {
    static final class_3727 ABSENT = new class_3727(null);
    private final class_1297 entity;

    class_3727(class_1297 entity) { this.entity = entity; }

    public class_1297 method_32480() { return entity; }  // getEntity
}
