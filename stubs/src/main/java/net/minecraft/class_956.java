// Stand-in for Minecraft's TntEntityRenderer (plain, for running the mod without the game).
package net.minecraft;

/** Draws primed TNT as the TNT block, so its texture is the block atlas. */
public class class_956 extends class_897<class_1541> {
    private static final class_2960 BLOCK_ATLAS = new class_2960("minecraft", "textures/atlas/blocks.png");

    public class_956(class_5617.class_5618 ctx) {
        super(ctx);
        this.shadowRadius = 0.5f;
    }

    @Override
    public class_2960 method_3931(class_1541 entity) { return BLOCK_ATLAS; }
}
