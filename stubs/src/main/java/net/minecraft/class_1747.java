// Stand-in for Minecraft's BlockItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {  // useOnBlock
        return method_7712(new class_1750(context));
    }

    public class_1269 method_7712(class_1750 context) {  // place
        if (!context.method_7716()) return class_1269.field_5814;
        class_2680 state = method_7707(context);
        if (state == null) return class_1269.field_5814;
        if (!method_7708(context, state)) return class_1269.field_5814;
        class_2338 pos = context.method_8037();
        class_1937 world = context.method_8045();
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();
        class_2680 placed = world.method_8320(pos);
        // The game also applies the stack's block-state tag, plays the place sound and triggers
        // the placed-block criterion; this stub does none of these.
        if (placed.method_27852(state.method_26204())) {
            method_7710(pos, world, player, stack, placed);
            placed.method_26204().method_9567(world, pos, placed, player, stack);
        }
        if (player == null || !player.method_31549().field_7477) stack.method_7934(1);  // the abilities' creativeMode, as the game checks
        return class_1269.method_29236(world.field_9236);
    }

    protected class_2680 method_7707(class_1750 context) {  // getPlacementState
        class_2680 state = block.method_9605(context);
        return state != null && method_7709(context, state) ? state : null;
    }

    protected boolean method_7709(class_1750 context, class_2680 state) {  // canPlace
        // Only checks canPlaceAt; the game also checks that no entity collides with the state's
        // shape.
        return state.method_26184(context.method_8045(), context.method_8037());
    }

    protected boolean method_7708(class_1750 context, class_2680 state) {  // place (state into the world)
        return context.method_8045().method_8652(context.method_8037(), state, 11);
    }

    protected boolean method_7710(class_2338 pos, class_1937 world, class_1657 player, class_1799 stack, class_2680 state) {  // postPlacement
        // copies the stack's "BlockEntityTag" into the placed block entity
        class_2487 tag = stack.method_7969() == null ? null : stack.method_7969().method_10562("BlockEntityTag");
        if (tag == null || tag.method_10541().isEmpty() || world.field_9236) return false;
        class_2586 be = world.method_8321(pos);
        if (be == null) return false;
        be.method_11014(tag);
        be.method_5431();
        return true;
    }

    public class_2248 method_7711() { return block; }  // getBlock

    @Override
    public String method_7876() { return block.method_9539(); }  // getTranslationKey
}
