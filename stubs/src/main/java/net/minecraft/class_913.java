// Stand-in for Minecraft's IronGolemEntityRenderer (plain, for running the mod without the game).
package net.minecraft;

/** Renders iron golems with the vanilla golem texture (raw supertype: the mod's subclasses take any entity). */
@SuppressWarnings({"rawtypes", "unchecked"})
public class class_913 extends class_927 {
    private static final class_2960 TEXTURE = new class_2960("minecraft", "textures/entity/iron_golem/iron_golem.png");

    public class_913(class_5617.class_5618 ctx) {
        super(ctx, null, 0.7f);
    }

    public class_2960 method_3987(class_1439 entity) { return TEXTURE; }  // getTexture (override)

    @Override
    public class_2960 method_3931(class_1297 entity) { return method_3987((class_1439) entity); }
}
