// Stand-in for Minecraft's SpawnEggItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1826 extends class_1792 {
    private final class_1299<?> type;
    private final int primaryColor, secondaryColor;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {  // useOnBlock: spawns the entity on the clicked face
        class_1937 world = context.method_8045();
        // Unlike Minecraft, which sets a clicked mob spawner to this entity instead of spawning
        // one, this stub spawns a mob on any block.
        if (world.field_9236) return class_1269.field_5812;
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);
        class_2338 at = state.method_26215() || state.method_45474() ? pos : pos.method_10093(context.method_8038());
        class_1297 e = type.method_5883(world);
        if (e == null) return class_1269.field_5811;
        e.method_5808(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5, context.method_8036() == null ? 0.0f : context.method_8036().method_36454() + 180.0f, 0.0f);
        class_1799 stack = context.method_8041();
        if (stack.method_7938()) e.method_5665(stack.method_7964());
        world.method_8649(e);
        if (context.method_8036() == null || !context.method_8036().method_7337()) stack.method_7934(1);
        return class_1269.field_21466;
    }
}
