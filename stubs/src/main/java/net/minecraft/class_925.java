// Stand-in for Minecraft's MinecartEntityRenderer (plain, for running the mod without the game).
package net.minecraft;

public class class_925<T extends class_1688> extends class_897<T> {
    private static final class_2960 TEXTURE = new class_2960("minecraft", "textures/entity/minecart.png");
    private final class_630 model;

    public class_925(class_5617.class_5618 ctx, class_5601 layer) {
        super(ctx);
        this.shadowRadius = 0.7f;
        this.model = ctx.method_32167(layer);
    }

    @Override
    public class_2960 method_3931(T entity) { return TEXTURE; }
}
