// Stand-in for Minecraft's ShearsItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1820 extends class_1792 {
    public class_1820(class_1792.class_1793 settings) { super(settings); }

    private static String idOf(class_2680 state) { return String.valueOf(class_7923.field_41175.method_10221(state.method_26204())); }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {  // postMine
        // Unlike Minecraft, breaking fire blocks also wears the shears here, and blocks are
        // matched by id suffix rather than by block tags.
        if (!world.field_9236) stack.method_7956(1, miner, e -> e.method_20235(class_1304.field_6173));
        String id = idOf(state);
        return id.endsWith("leaves") || id.endsWith("cobweb") || id.endsWith("grass") || id.endsWith("fern") || id.endsWith("vine") || id.endsWith("tripwire") || id.endsWith("_wool") || super.method_7879(stack, world, state, pos, miner);
    }

    @Override
    public boolean method_7856(class_2680 state) {  // isSuitableFor
        String id = idOf(state);
        return id.endsWith("cobweb") || id.endsWith("redstone_wire") || id.endsWith("tripwire");
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {  // getMiningSpeedMultiplier
        String id = idOf(state);
        if (id.endsWith("cobweb") || id.endsWith("leaves")) return 15.0f;
        if (id.endsWith("_wool")) return 5.0f;
        if (id.endsWith("vine") || id.endsWith("glow_lichen")) return 2.0f;
        return super.method_7865(stack, state);
    }
}
