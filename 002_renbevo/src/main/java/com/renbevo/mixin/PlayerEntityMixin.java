/*
 * Rolls a reward drop when damage is applied to a class_1657 that holds either rainbow sword in
 * either hand. The handler passes through checks on the return value, entity type, world flag and
 * held items. It then applies a per-player 60-tick cooldown and a 15% roll before dropDamageReward
 * picks one loot tier. The cooldown map is static, so one map serves every entity this mixin
 * touches, and an entry is written only when the roll succeeds.
 */
package com.renbevo.mixin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 玩家实体Mixin
 * 
 * 作用:
 * - 玩家受伤时有概率掉落物品 (仅持有彩虹之剑时触发)
 * - 60 tick 冷却时间，防止连续触发
 */
@Mixin(class_1309.class)
public class PlayerEntityMixin {
    /**
     * One generator shared by the trigger roll, the tier roll, the stack sizes and the gear
     * choices.
     */
    @Unique
    private static final Random RANDOM = new Random();

    /**
     * Access-ordered LinkedHashMap from player UUID to the world time of that player's last
     * reward. Through removeEldestEntry it holds at most 200 players, evicting the one least
     * recently read or written. An evicted player has no cooldown on their next hit.
     */
    @Unique
    private static final Map<UUID, Long> LAST_DAMAGE_DROP_TIME = new LinkedHashMap<>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<UUID, Long> eldest) {
            return size() > 200;
        }
    };

    /**
     * 在玩家受到伤害时触发
     */
    @Inject(method = "damage", at = @At("RETURN"))
    private void renbevo$onDamageDropReward(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Only damage the game took rolls a reward.
        if (!cir.getReturnValue()) return;
        // The cast goes through Object because the mixin class is not a class_1309 at compile
        // time, yet at run time this is the target instance.
        class_1309 entity = (class_1309) (Object) this;
        
        if (!(entity instanceof class_1657)) return;
        
        class_1657 player = (class_1657) entity;
        
        // Returns when the world's field_9236 flag is true, so the cooldown map and drops are
        // handled only where it is false.
        if (player.method_37908().field_9236) return;

        class_1799 mainHand = player.method_6047();
        class_1799 offHand = player.method_6079();
        // Either hand and either sword type qualifies; any other held item ends the handler before
        // the cooldown map is read.
        boolean hasRenbeVo = (mainHand.method_7909() == com.renbevo.ModItems.RAINBOW_SWORD ||
                                   offHand.method_7909() == com.renbevo.ModItems.RAINBOW_SWORD ||
                                   mainHand.method_7909() == com.renbevo.ModItems.SUPER_RAINBOW_SWORD ||
                                   offHand.method_7909() == com.renbevo.ModItems.SUPER_RAINBOW_SWORD);

        if (!hasRenbeVo) return;

        // Compares world times from method_8510: after a reward at time 1000, hits up to 1059 are
        // skipped and rolling resumes at 1060.
        long currentTime = player.method_37908().method_8510();
        Long lastDropTime = LAST_DAMAGE_DROP_TIME.get(player.method_5667());
        
        if (lastDropTime != null && (currentTime - lastDropTime) < 60) {
            return;
        }

        // The time is stored only on a successful roll, so failed rolls never start the cooldown.
        if (RANDOM.nextFloat() < 0.15f) {
            LAST_DAMAGE_DROP_TIME.put(player.method_5667(), currentTime);
            dropDamageReward(player);
        }
    }

    @Unique
    private void dropDamageReward(class_1657 player) {
        // One roll picks a tier by cumulative thresholds: 5% book, 10% frames (3-5), 15% eyes
        // (8-15), 15% obsidian (16-31), 15% fireworks (8-15), 15% apples (3-6), 15% gear, and the
        // remaining 10% nether star (1-2). Per qualifying hit the book chance is 0.15 × 0.05 =
        // 0.75%.
        float roll = RANDOM.nextFloat();
        class_2338 pos = player.method_24515();
        class_1937 world = player.method_37908();
 
        if (roll < 0.05f) {
            class_1799 infiniteBook = new class_1799(com.renbevo.ModItems.INFINITE_ENCHANTMENT_BOOK, 1);
            class_2248.method_9577(world, pos, infiniteBook);
            player.method_7353(class_2561.method_43470("§c§l[受伤奖励] §d§l§k|||§r §5§l获得无尽附魔书! §d§l§k|||"), true);
        } else if (roll < 0.15f) {
            class_1799 frames = new class_1799(class_1802.field_8827, RANDOM.nextInt(3) + 3);
            class_2248.method_9577(world, pos, frames);
            player.method_7353(class_2561.method_43470("§c§l[受伤奖励] §d获得末地传送门框架 x" + frames.method_7947()), true);
        } else if (roll < 0.30f) {
            class_1799 eyes = new class_1799(class_1802.field_8449, RANDOM.nextInt(8) + 8);
            class_2248.method_9577(world, pos, eyes);
            player.method_7353(class_2561.method_43470("§c§l[受伤奖励] §5获得末影之眼 x" + eyes.method_7947()), true);
        } else if (roll < 0.45f) {
            class_1799 obsidian = new class_1799(class_1802.field_8281, RANDOM.nextInt(16) + 16);
            class_2248.method_9577(world, pos, obsidian);
            player.method_7353(class_2561.method_43470("§c§l[受伤奖励] §8获得黑曜石 x" + obsidian.method_7947()), true);
        } else if (roll < 0.60f) {
            class_1799 fireworks = createDuration3Fireworks(RANDOM.nextInt(8) + 8);
            class_2248.method_9577(world, pos, fireworks);
            player.method_7353(class_2561.method_43470("§c§l[受伤奖励] §c获得飞行时间3烟花 x" + fireworks.method_7947()), true);
        } else if (roll < 0.75f) {
            class_1799 apples = new class_1799(class_1802.field_8367, RANDOM.nextInt(4) + 3);
            class_2248.method_9577(world, pos, apples);
            player.method_7353(class_2561.method_43470("§c§l[受伤奖励] §e获得附魔金苹果 x" + apples.method_7947()), true);
        } else if (roll < 0.90f) {
            class_1799 gear = createEnchantedGear();
            class_2248.method_9577(world, pos, gear);
            player.method_7353(class_2561.method_43470("§c§l[受伤奖励] §b获得附魔装备!"), true);
        } else {
            class_1799 netherStarPiece = new class_1799(class_1802.field_8137, RANDOM.nextInt(2) + 1);
            class_2248.method_9577(world, pos, netherStarPiece);
            player.method_7353(class_2561.method_43470("§c§l[受伤奖励] §b§l获得下界之星 x" + netherStarPiece.method_7947() + "!"), true);
        }
    }

    @Unique
    private class_1799 createDuration3Fireworks(int count) {
        // Writes Flight = 3 into a new "Fireworks" compound placed in the stack's compound from
        // method_7948, replacing any compound of that name already there.
        class_1799 fireworks = new class_1799(class_1802.field_8639, count);
        
        class_2487 nbt = fireworks.method_7948();
        class_2487 fireworksNbt = new class_2487();
        fireworksNbt.method_10567("Flight", (byte) 3);
        nbt.method_10566("Fireworks", fireworksNbt);
        
        return fireworks;
    }

    @Unique
    private class_1799 createEnchantedGear() {
        class_1792[] enchantableItems = {
            class_1802.field_22027,
            class_1802.field_22028,
            class_1802.field_22029,
            class_1802.field_22030,
            class_1802.field_22022,
            class_1802.field_22024,
        };

        // Each of the six items is picked with equal chance.
        class_1792 selectedItem = enchantableItems[RANDOM.nextInt(enchantableItems.length)];
        class_1799 stack = new class_1799(selectedItem);

        // level is 5 to 14, so min(level, 4) and min(level, 3) always give 4 and 3; level 9, for
        // example, gives 4 and 3.
        int level = RANDOM.nextInt(10) + 5;
        // The last two list entries get field_9118 or field_9131 as their first enchantment, and
        // the other four get field_9111.
        stack.method_7978(selectedItem == class_1802.field_22022 ? class_1893.field_9118
                : selectedItem == class_1802.field_22024 ? class_1893.field_9131
                : class_1893.field_9111, Math.min(level, 4));
        stack.method_7978(class_1893.field_9119, Math.min(level, 3));
        stack.method_7978(class_1893.field_9101, 1);

        // 40% of stacks get one extra level-1 enchantment, split evenly: 20% field_9113 and 20%
        // field_9109.
        if (RANDOM.nextFloat() < 0.4f) {
            if (RANDOM.nextBoolean()) {
                stack.method_7978(class_1893.field_9113, 1);
            } else {
                stack.method_7978(class_1893.field_9109, 1);
            }
        }

        return stack;
    }
}
