// Stand-in for Minecraft's EntityRenderer (plain, for running the mod without the game).
package net.minecraft;

/** Renders one kind of entity; the stand-in draws nothing, it only answers texture and label questions. */
public abstract class class_897<T extends class_1297> {
    protected float shadowRadius;

    protected class_897(class_5617.class_5618 ctx) {}

    public abstract class_2960 method_3931(T entity);  // getTexture

    /** Whether the name tag is shown: when the entity's custom name is set visible. */
    protected boolean method_3921(class_1297 entity) {  // hasLabel
        return entity.method_5807();
    }
}
