/*
 * Builds ten tiers of compressed sticks, plank blocks, plank items and wooden swords in a static
 * block, plus two peach wood swords, and holds them all in static fields. Array slot i holds tier
 * i + 1, and each tier's rarity, block hardness, blast resistance and sword durability are derived
 * from i. The objects are built when the class loads, but nothing enters a registry until
 * register() runs. register() then gives each object a "renbevo" id numbered by tier.
 */
package com.renbevo;

import com.renbevo.block.CompressedPlankBlock;
import com.renbevo.item.CompressedStickItem;
import com.renbevo.item.CompressedWoodenSwordItem;
import com.renbevo.item.PeachWoodSwordItem;
import com.renbevo.item.UltimatePeachWoodSwordItem;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class ModCompressedWood {

    /**
     * Slot 0 is tier 1 and slot 9 is tier 10; register() adds 1 to the index to build each id, so
     * compressed_stick_1 is STICKS[0].
     */
    public static final class_1792[] STICKS = new class_1792[10];
    public static final class_2248[] PLANK_BLOCKS = new class_2248[10];
    public static final class_1792[] PLANKS = new class_1792[10];
    public static final class_1792[] SWORDS = new class_1792[10];

    /** 桃木剑 */
    public static final class_1792 PEACH_WOOD_SWORD = new PeachWoodSwordItem(
            new FabricItemSettings().maxCount(1).maxDamage(2000).rarity(class_1814.field_8904).fireproof()
    );

    /** 究极桃木剑 */
    public static final class_1792 ULTIMATE_PEACH_WOOD_SWORD = new UltimatePeachWoodSwordItem(
            new FabricItemSettings().maxCount(1).maxDamage(10000).rarity(class_1814.field_8904).fireproof()
    );

    /**
     * Indexed by tier minus one. The -1 for tier 10 makes the loop skip maxDamage, so that sword
     * keeps the default settings instead of getting a cap.
     */
    private static final int[] SWORD_DURABILITIES = {
        100, 200, 500, 1000, 2000, 5000, 10000, 50000, 100000, -1
    };

    /**
     * Tooltip labels, read as TIER_NAMES[tier - 1], so tier 1 maps to slot 0.
     */
    private static final String[] TIER_NAMES = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    static {
        for (int i = 0; i < 10; i++) {
            // Copied into a final local so the anonymous plank item below can capture it for its
            // tooltip.
            final int tier = i + 1;
            final class_1814 r = tierRarity(i);
            STICKS[i] = new CompressedStickItem(tier,
                    new FabricItemSettings().rarity(r));
            // 硬度: T1=2.0 T2=3.5 T3=5.0 T4=6.5 T5=8.0 T6=9.5 T7=11.0 T8=12.5 T9=14.0 T10=15.5
            float blockHardness = 2.0f + i * 1.5f;
            // 爆炸抗性: 3.0 + 等级序号
            PLANK_BLOCKS[i] = new CompressedPlankBlock(tier,
                    FabricBlockSettings.copyOf(class_2246.field_10161)
                            .strength(blockHardness, 3.0f + i));
            // Blast resistance is 3.0 + i, so tier 10 (i = 9) gets strength(15.5, 12.0). The plank
            // item is an anonymous class_1747 subclass, so it adds three tooltip lines and still
            // places PLANK_BLOCKS[i].
            PLANKS[i] = new class_1747(PLANK_BLOCKS[i],
                    new FabricItemSettings().rarity(r)) {
                @Override
                public void method_7851(class_1799 stack, @Nullable class_1937 world,
                        List<class_2561> tooltip, class_1836 context) {
                    // Computes 9 raised to the tier; tier 3 gives 729. For tiers up to 10 the
                    // double result is exact, so the cast to long loses nothing.
                    long amount = (long) Math.pow(9, tier);
                    tooltip.add(class_2561.method_43470("§6" + TIER_NAMES[tier - 1] + "级压缩木板"));
                    tooltip.add(class_2561.method_43470("§7= §e" + formatNum(amount) + " §7个木板"));
                    tooltip.add(class_2561.method_43470("§a可以放置为方块!"));
                }
            };
            FabricItemSettings swordSettings = new FabricItemSettings().rarity(r);
            // Only positive durabilities are applied, so tier 1 gets 100 and tier 9 gets 100000.
            if (SWORD_DURABILITIES[i] > 0) swordSettings.maxDamage(SWORD_DURABILITIES[i]);
            SWORDS[i] = new CompressedWoodenSwordItem(tier, swordSettings);
        }
    }

    /**
     * Picks a unit by size. At least 100000000 divides by that and appends 亿; at least 10000
     * divides by 10000 and appends 万; anything smaller prints as an integer. Tier 10's 3486784401
     * becomes "34.87亿" and tier 5's 59049 becomes "5.90万". String.format uses the default locale,
     * so the decimal separator can vary.
     */
    private static String formatNum(long n) {
        if (n >= 100000000L) return String.format("%.2f亿", n / 100000000.0);
        if (n >= 10000L) return String.format("%.2f万", n / 10000.0);
        return String.valueOf(n);
    }

    /**
     * Maps index 0–4 to field_8906, 5–6 to field_8907, 7–8 to field_8903, and any index above 8 to
     * field_8904.
     */
    private static class_1814 tierRarity(int index) {
        if (index < 5) return class_1814.field_8906;
        if (index < 7) return class_1814.field_8907;
        if (index < 9) return class_1814.field_8903;
        return class_1814.field_8904;
    }

    public static void register() {
        String modId = "renbevo";
        for (int i = 0; i < 10; i++) {
            class_2378.method_10230(class_7923.field_41178,
                    new class_2960(modId, "compressed_stick_" + (i + 1)), STICKS[i]);
        }
        for (int i = 0; i < 10; i++) {
            // Each plank block is registered just before its item under the same id, the block in
            // field_41175 and the item in field_41178.
            class_2378.method_10230(class_7923.field_41175,
                    new class_2960(modId, "compressed_plank_" + (i + 1)), PLANK_BLOCKS[i]);
            class_2378.method_10230(class_7923.field_41178,
                    new class_2960(modId, "compressed_plank_" + (i + 1)), PLANKS[i]);
        }
        for (int i = 0; i < 10; i++) {
            class_2378.method_10230(class_7923.field_41178,
                    new class_2960(modId, "compressed_wooden_sword_" + (i + 1)), SWORDS[i]);
        }
        // 桃木剑
        class_2378.method_10230(class_7923.field_41178,
                new class_2960(modId, "peach_wood_sword"), PEACH_WOOD_SWORD);
        // 究极桃木剑
        class_2378.method_10230(class_7923.field_41178,
                new class_2960(modId, "ultimate_peach_wood_sword"), ULTIMATE_PEACH_WOOD_SWORD);
        RenbeVoMod.LOGGER.info("压缩木材系统注册完成! 木板现在可以放置!");
    }
}
