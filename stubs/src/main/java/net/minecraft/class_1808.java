// Stand-in for Minecraft's MinecartItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1808 extends class_1792 {
    final class_1688.class_1689 type;

    public class_1808(class_1688.class_1689 type, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {  // useOnBlock: a minecart on a rail
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);
        if (!(state.method_26204() instanceof class_2241)) return class_1269.field_5814;  // the rails tag: every rail block
        if (!world.field_9236) {
            Object t = class_7923.field_41177.method_10223(new class_2960("minecart"));
            if (t instanceof class_1299<?> et) {
                class_1297 cart = et.method_5883(world);
                if (cart != null) {
                    cart.method_5808(pos.method_10263() + 0.5, pos.method_10264() + 0.0625, pos.method_10260() + 0.5, 0.0f, 0.0f);
                    world.method_8649(cart);
                }
            }
        }
        context.method_8041().method_7934(1);
        return class_1269.method_29236(world.field_9236);
    }
}
