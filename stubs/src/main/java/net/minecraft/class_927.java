// Stand-in for Minecraft's MobEntityRenderer (plain, for running the mod without the game).
package net.minecraft;

public abstract class class_927<T extends class_1308, M> extends class_922<T, M> {
    protected class_927(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx, model, shadowRadius);
    }

    protected boolean method_4071(class_1308 entity) {  // hasLabel (override)
        return super.method_4055(entity);
    }
}
