// Stand-in for Minecraft's LivingEntityRenderer (plain, for running the mod without the game).
package net.minecraft;

public abstract class class_922<T extends class_1309, M> extends class_897<T> implements class_3883<T, M> {
    protected M model;

    protected class_922(class_5617.class_5618 ctx, M model, float shadowRadius) {
        super(ctx);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }


    protected boolean method_4055(class_1309 entity) {  // hasLabel (override)
        return entity.method_5807();
    }
}
