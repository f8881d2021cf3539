package com.renbevo.item;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_1834;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

/**
 * 幸运方块镐
 * 可缓慢挖掘基岩（见 BedrockMiningMixin，掉落见 BedrockDropHandler）；
 * 挖掘任何方块有10%概率额外掉落一件幸运奖励
 */
public class LuckyBlockPickaxeItem extends class_1810 {
    private static final class_1792[] LUCKY_DROPS = {
        class_1802.field_8477, class_1802.field_8687, class_1802.field_8695,
        class_1802.field_8620, class_1802.field_8759, class_1802.field_8287
    };
    private final Random random = new Random();

    public LuckyBlockPickaxeItem(class_1792.class_1793 settings) {
        super(class_1834.field_22033, 1, -2.8f, settings);
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        if (!world.field_9236 && miner instanceof class_1657 player && random.nextFloat() < 0.1f) {
            class_1792 drop = LUCKY_DROPS[random.nextInt(LUCKY_DROPS.length)];
            class_2248.method_9577(world, pos, new class_1799(drop));
            player.method_7353(class_2561.method_43470("§e§l✦ 幸运! §7额外掉落 §f" + drop.method_7848().getString()), true);
        }
        return super.method_7879(stack, world, state, pos, miner);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§e§l幸运方块镐"));
        tooltip.add(class_2561.method_43470("§7挖掘时10%概率额外掉落幸运奖励"));
        tooltip.add(class_2561.method_43470("§8可以缓慢挖掘基岩"));
    }
}
