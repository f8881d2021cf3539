/*
 * Gives players a chance of a loot drop at their feet when they take damage while holding either
 * rainbow sword in either hand. The injected hook runs after each successful damage call on any
 * living entity and keeps only server-side players. It enforces a per-player cooldown kept in a
 * shared static map keyed by player UUID, then rolls 15% to call dropDamageReward. That method
 * rolls again to pick one of eight reward tiers, builds the stack directly or through
 * createEnchantedGear and createDuration3Fireworks, drops it at the player's block position and
 * sends a chat message.
 */
package com.renbevo.mixin;

import com.renbevo.ModItems;

import java.util.HashMap;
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
 * 玩家实体 Mixin
 * 
 * 在玩家受伤时检查是否持有彩虹之剑/超级彩虹之剑，
 * 有概率在玩家位置掉落随机奖励。
 */
@Mixin(class_1309.class)
public class PlayerEntityMixin {
    
    /**
     * One generator is shared by every player and every roll in this mixin, because a static field
     * on the mixin belongs to the class rather than to any entity.
     */
    @Unique
    private static final Random RANDOM = new Random();
    
    /**
     * Maps a player UUID to the world time of that player's last drop. An entry is written only
     * when a drop actually happens, so a failed 15% roll never starts the cooldown.
     */
    @Unique
    private static final Map<UUID, Long> LAST_DAMAGE_DROP_TIME = new HashMap<>();
    
    /**
     * 在任何实体被攻击时触发（我们只关心玩家）
     */
    @Inject(at = @At("RETURN"), method = "damage")
    private void renbevo$onDamageDropReward(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // A false result means the damage was not applied, so no reward is considered.
        if (!cir.getReturnValue()) {
            return;
        }
        // The mixin targets the living-entity class, so this can be any mob until the instanceof
        // check below narrows it to players.
        class_1309 entity = (class_1309) (Object) this;
        
        if (!(entity instanceof class_1657)) {
            return;
        }
        
        class_1657 player = (class_1657) entity;
        
        // 仅在服务端执行
        if (player.method_37908().field_9236) {
            return;
        }
        
        // 检查玩家是否持有彩虹之剑或超级彩虹之剑
        class_1799 mainHand = player.method_6047();
        class_1799 offHand = player.method_6079();
        boolean hasRenbeVo = mainHand.method_7909() == ModItems.RAINBOW_SWORD ||
                                  offHand.method_7909() == ModItems.RAINBOW_SWORD ||
                                  mainHand.method_7909() == ModItems.SUPER_RAINBOW_SWORD ||
                                  offHand.method_7909() == ModItems.SUPER_RAINBOW_SWORD;
        
        if (!hasRenbeVo) {
            return;
        }
        
        // 检查冷却时间（防止刷屏）
        long currentTime = player.method_37908().method_8510();
        // For example, a drop recorded at time 1000 blocks damage at 1059 (difference 59 < 60) and
        // allows it again at 1060. A missing entry means the player has had no drop yet.
        Long lastDropTime = LAST_DAMAGE_DROP_TIME.get(player.method_5667());
        
        // 冷却时间 60 ticks（3秒）
        if (lastDropTime != null && currentTime - lastDropTime < 60) {
            return;
        }
        
        // 15% 概率触发掉落
        if (RANDOM.nextFloat() < 0.15f) {
            LAST_DAMAGE_DROP_TIME.put(player.method_5667(), currentTime);
            this.dropDamageReward(player);
        }
    }
    
    /**
     * 在玩家位置掉落随机奖品
     */
    @Unique
    private void dropDamageReward(class_1657 player) {
        // 8种奖品，概率总和为100%
        float roll = RANDOM.nextFloat();

        // The single roll falls into cumulative bands: under 0.05 gives the book (5%), then frames
        // take 10%, and eyes, obsidian, fireworks, apples and gear take 15% each. From 0.90 up
        // comes the nether star (10%). For example, a roll of 0.52 fails every earlier test and
        // lands in the fireworks band.
        class_2338 blockPos = player.method_24515();
        class_1937 world = player.method_37908();
        class_1799 preciousReward = null;
        int amount = 1;
        
        // 稀有奖品（5%极低概率）- 无尽附魔书
        if (roll < 0.05f) {
            preciousReward = new class_1799(
                ModItems.INFINITE_ENCHANTMENT_BOOK, 
                1
            );
            class_2248.method_9577(world, blockPos, preciousReward);
            player.method_7353(class_2561.method_43470("§c§l[受伤奖励] §d§l§k|||§r §5§l获得无尽附魔书! §d§l§k|||"), false);
            return;
        }
        
        // 末地相关奖品
        if (roll < 0.15f) {
            // The stack size is nextInt(3)+3, so 3 to 5, and the message reads the count back from
            // the stack.
            preciousReward = new class_1799(class_1802.field_8827, RANDOM.nextInt(3) + 3);
            amount = preciousReward.method_7947();
            class_2248.method_9577(world, blockPos, preciousReward);
            player.method_7353(class_2561.method_43470("§c§l[受伤奖励] §d获得末地传送门框架 x" + amount), false);
            return;
        }
        
        if (roll < 0.30f) {
            // nextInt(8)+8 gives 8 to 15 eyes.
            preciousReward = new class_1799(class_1802.field_8449, RANDOM.nextInt(8) + 8);
            amount = preciousReward.method_7947();
            class_2248.method_9577(world, blockPos, preciousReward);
            player.method_7353(class_2561.method_43470("§c§l[受伤奖励] §5获得末影之眼 x" + amount), false);
            return;
        }
        
        if (roll < 0.45f) {
            // nextInt(16)+16 gives 16 to 31 obsidian.
            preciousReward = new class_1799(class_1802.field_8281, RANDOM.nextInt(16) + 16);
            amount = preciousReward.method_7947();
            class_2248.method_9577(world, blockPos, preciousReward);
            player.method_7353(class_2561.method_43470("§c§l[受伤奖励] §8获得黑曜石 x" + amount), false);
            return;
        }
        
        // 3时长烟花（15%概率）
        if (roll < 0.60f) {
            // This gives 8 to 15 rockets, and this branch reports the count straight from the
            // stack instead of through amount.
            preciousReward = createDuration3Fireworks(RANDOM.nextInt(8) + 8);
            class_2248.method_9577(world, blockPos, preciousReward);
            player.method_7353(class_2561.method_43470("§c§l[受伤奖励] §c获得飞行时间3烟花 x" + preciousReward.method_7947()), false);
            return;
        }
        
        // 附魔金苹果（15%概率）
        if (roll < 0.75f) {
            // nextInt(4)+3 gives 3 to 6 apples.
            preciousReward = new class_1799(class_1802.field_8367, RANDOM.nextInt(4) + 3);
            amount = preciousReward.method_7947();
            class_2248.method_9577(world, blockPos, preciousReward);
            player.method_7353(class_2561.method_43470("§c§l[受伤奖励] §e获得附魔金苹果 x" + amount), false);
            return;
        }
        
        // 高附魔等级装备（15%概率）
        if (roll < 0.90f) {
            preciousReward = createEnchantedGear();
            class_2248.method_9577(world, blockPos, preciousReward);
            player.method_7353(class_2561.method_43470("§c§l[受伤奖励] §b获得附魔装备!"), false);
            return;
        }
        
        // 下界之星（10%）
        preciousReward = new class_1799(class_1802.field_8137, RANDOM.nextInt(2) + 1);
        // This is reached only for a roll of 0.90 and up, and nextInt(2)+1 gives 1 or 2 stars.
        amount = preciousReward.method_7947();
        class_2248.method_9577(world, blockPos, preciousReward);
        player.method_7353(class_2561.method_43470("§c§l[受伤奖励] §b§l获得下界之星 x" + amount + "!"), false);
    }
    
    /**
     * 创建高附魔等级装备
     */
    @Unique
    private class_1799 createEnchantedGear() {
        // 随机选择一件装备
        class_1792[] gearTypes = {
            class_1802.field_22027,
            class_1802.field_22028,
            class_1802.field_22029,
            class_1802.field_22030,
            class_1802.field_22022,
            class_1802.field_22024
        };
        
        // Picks one of six items uniformly, and the main enchantment below depends on which one is
        // picked.
        class_1799 stack = new class_1799(gearTypes[RANDOM.nextInt(gearTypes.length)]);
        
        // 添加高等级附魔
        int enchantLevel = RANDOM.nextInt(10) + 5; // 5-14级
        
        // 主附魔，最高4级
        class_1792 gearItem = stack.method_7909();
        // The last two array entries each get their own main enchantment, and the first four share
        // the default one. Because enchantLevel is always 5 to 14, Math.min yields 4 here and 3
        // for the next enchantment on every roll.
        stack.method_7978(gearItem == class_1802.field_22022 ? class_1893.field_9118
                : gearItem == class_1802.field_22024 ? class_1893.field_9131
                : class_1893.field_9111, Math.min(enchantLevel, 4));
        
        // 耐久，最高3级
        stack.method_7978(class_1893.field_9119, Math.min(enchantLevel, 3));
        
        // 经验修补
        stack.method_7978(class_1893.field_9101, 1);
        
        // 随机添加额外附魔
        if (RANDOM.nextFloat() < 0.4f) {
            // 二选一
            if (RANDOM.nextBoolean()) {
                // 40% of stacks get one extra enchantment, split evenly between two choices, so
                // each choice appears on about 20% of stacks.
                stack.method_7978(class_1893.field_9113, 1);
            } else {
                stack.method_7978(class_1893.field_9109, 1);
            }
        }
        
        return stack;
    }
    
    /**
     * 创建指定数量的飞行时间3烟花
     */
    @Unique
    private class_1799 createDuration3Fireworks(int amount) {
        // The count passed in becomes the stack size, and the only caller passes 8 to 15.
        class_1799 fireworks = new class_1799(class_1802.field_8639, amount);
        
        // 设置飞行时间为3（需要NBT）
        class_2487 nbt = fireworks.method_7948();
        class_2487 fireworksNbt = new class_2487();
        // Flight is stored as a byte in a compound named Fireworks, which is put into the tag
        // compound returned by method_7948.
        fireworksNbt.method_10567("Flight", (byte) 3);
        nbt.method_10566("Fireworks", fireworksNbt);
        
        return fireworks;
    }
}
