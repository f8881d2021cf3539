// Stand-in for Minecraft's MiningToolItem (plain, for running the mod without the game).
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

public class class_1766 extends class_1831 {
    private final class_6862<class_2248> effectiveBlocks;
    protected final float field_7940;  // miningSpeed
    private final float attackDamage;
    private final Multimap<class_1320, class_1322> modifiers;

    public class_1766(float attackDamage, float attackSpeed, class_1832 material, class_6862<class_2248> effectiveBlocks, class_1792.class_1793 settings) {
        super(material, settings);
        this.effectiveBlocks = effectiveBlocks;
        this.field_7940 = material.method_8027();
        this.attackDamage = attackDamage + material.method_8028();
        this.modifiers = class_1829.weaponModifiers(this.attackDamage, attackSpeed);
    }

    // a tag of blocks (block registry) by its id, e.g. "mineable/axe"
    static class_6862<class_2248> blockTag(String path) {
        return class_6862.method_40092(class_7924.field_41254, new class_2960("minecraft", path));
    }

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {  // getMiningSpeedMultiplier
        return state.method_26164(effectiveBlocks) ? field_7940 : 1.0f;
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {  // postHit
        stack.method_7956(2, attacker, e -> e.method_20235(class_1304.field_6173));
        return true;
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {  // postMine
        if (!world.field_9236 && state.method_26214(world, pos) != 0.0f)
            stack.method_7956(1, miner, e -> e.method_20235(class_1304.field_6173));
        return true;
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {  // getAttributeModifiers
        return slot == class_1304.field_6173 ? modifiers : super.method_7844(slot);
    }

    @Override
    public boolean method_7856(class_2680 state) {  // isSuitableFor
        // Tier limits come here from substrings of the block id rather than from Minecraft's
        // needs_stone_tool, needs_iron_tool and needs_diamond_tool block tags. For example, any id
        // containing "diamond" needs level 2.
        int level = method_8022().method_8024();
        String id = String.valueOf(class_7923.field_41175.method_10221(state.method_26204()));
        if (level < 3 && (id.endsWith(":obsidian") || id.endsWith(":crying_obsidian") || id.endsWith(":netherite_block") || id.endsWith(":ancient_debris") || id.endsWith(":respawn_anchor"))) return false;
        if (level < 2 && (id.contains("diamond") || id.contains("emerald") || id.contains("gold") || id.contains("redstone_ore"))) return false;
        if (level < 1 && (id.contains("iron") || id.contains("lapis") || id.contains("copper"))) return false;
        return state.method_26164(effectiveBlocks);
    }
}
