// Stand-in for Minecraft's FlintAndSteelItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1786 extends class_1792 {
    public class_1786(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1269 method_7884(class_1838 context) {  // useOnBlock: prime TNT, light a nether portal or a fire
        class_1937 world = context.method_8045();
        class_1657 player = context.method_8036();
        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);
        if (state.method_27852(class_2246.field_10375)) {
            if (!world.field_9236) {
                class_1541 tnt = new class_1541(world, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, player);
                world.method_8649(tnt);
                world.method_8650(pos, false);
            }
        } else {
            class_2338 firePos = pos.method_10093(context.method_8038());
            if (!world.method_8320(firePos).method_26215()) return class_1269.field_5814;
            world.method_8396(player, firePos, class_3417.field_15145, class_3419.field_15245, 1.0f, 1.0f);
            if (!PlainNetherPortal.light(world, firePos)) world.method_8652(firePos, class_2246.field_10036.method_9564(), 11);  // an obsidian frame fills with portal
        }
        if (player != null) context.method_8041().method_7956(1, player, p -> p.method_20236(context.method_20287()));
        return class_1269.method_29236(world.field_9236);
    }
}
