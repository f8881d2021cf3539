/*
 * Runs two enchantments on the server through callbacks that register() installs: a begging pass
 * on every 20th tick value, and robbery on sneak right-click or sneak attack. Begging takes the
 * highest level among the player's scanned stacks, searches nearby class_1309 entities, and throws
 * each a gift chosen by its type. Robbery reads only the main-hand level and throws a list of loot
 * chosen by the target's type. Both paths use getEnchantmentLevel and throwItemToPlayer. Both are
 * rate-limited through two static cooldown maps keyed by player UUID, and only clearAllData
 * empties those maps.
 */
package com.renbevo.enchantment;

import com.renbevo.RenbeVoMod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_1542;
import net.minecraft.class_1545;
import net.minecraft.class_1548;
import net.minecraft.class_1560;
import net.minecraft.class_1564;
import net.minecraft.class_1571;
import net.minecraft.class_1589;
import net.minecraft.class_1590;
import net.minecraft.class_1604;
import net.minecraft.class_1613;
import net.minecraft.class_1621;
import net.minecraft.class_1627;
import net.minecraft.class_1628;
import net.minecraft.class_1632;
import net.minecraft.class_1639;
import net.minecraft.class_1640;
import net.minecraft.class_1642;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1842;
import net.minecraft.class_1844;
import net.minecraft.class_1847;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3989;
import net.minecraft.class_4836;
import net.minecraft.class_5419;
import net.minecraft.class_7923;

/**
 * 附魔事件处理器
 * 处理乞讨和抢劫附魔的逻辑
 */
public class EnchantmentEventHandler {
    
    // 乞讨冷却记录：玩家UUID -> (实体类型 -> 上次触发游戏刻)
    private static final Map<UUID, Map<class_1299<?>, Long>> BEGGING_COOLDOWNS = new HashMap<>();
    
    // 抢劫冷却记录：玩家UUID -> (目标实体UUID -> 上次抢劫游戏刻)
    private static final Map<UUID, Map<UUID, Long>> ROBBERY_COOLDOWNS = new HashMap<>();
    
    /**
     * 注册事件处理器
     */
    public static void register() {
        RenbeVoMod.LOGGER.info("注册附魔事件处理器...");
        
        // 注册服务器刻事件 - 处理乞讨附魔
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // 每 20 刻（1秒）处理一次乞讨
            if (server.method_3780() % 20 != 0) {
                // Returning here skips the scan for 19 of every 20 values of method_3780. For
                // example, 40 and 60 run while 41 to 59 do not.
                return;
            }
            
            // Each player in the list is handled in turn; a player with begging level 0 returns at
            // once inside handleBeggingTick.
            for (class_3222 player : server.method_3760().method_14571()) {
                handleBeggingTick(player);
            }
        });
        
        // 注册 Shift+右键交互事件 - 处理抢劫附魔
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Both callbacks do nothing while world.field_9236 is set, so the robbery code, its
            // cooldown map and the class_3218 cast in handleRobberyInteract run only when it is
            // clear.
            if (world.field_9236) {
                return class_1269.field_5811;
            }
            
            // Only interactions reported for class_1268.field_5808 go on; any other hand returns
            // field_5811 before any robbery work is done.
            if (hand != class_1268.field_5808) {
                return class_1269.field_5811;
            }
            
            if (entity instanceof class_1309 livingEntity) {
                // 只处理 Shift+右键
                if (!player.method_5715()) {
                    // When method_5715 is false, the interaction passes through with field_5811
                    // and no robbery is tried.
                    return class_1269.field_5811;
                }
                
                // 跳过村民和流浪商人
                if (entity instanceof class_1646 || entity instanceof class_3989) {
                    // class_1646 and class_3989 are skipped only on this right-click path. The
                    // attack path below has no such skip, and getRobberyLoot has branches for both
                    // types.
                    return class_1269.field_5811;
                }

                // The result is returned unchanged, including the field_5814 it gives on cooldown
                // or on empty loot.
                return handleRobberyInteract(player, livingEntity);
            }
            
            return class_1269.field_5811;
        });
        
        // 在攻击事件中也处理抢劫（Shift左键）
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (world.field_9236) {
                return class_1269.field_5811;
            }
            
            if (entity instanceof class_1309 livingEntity) {
                if (!player.method_5715()) {
                    return class_1269.field_5811;
                }
                
                class_1799 mainHand = player.method_6047();
                // The level is checked here as well as inside handleRobberyInteract, so a sneak
                // attack without the enchantment returns field_5811 straight away.
                int robberyLevel = getEnchantmentLevel(mainHand, ModEnchantments.ROBBERY);
                
                if (robberyLevel <= 0) {
                    return class_1269.field_5811;
                }
                
                class_1269 result = handleRobberyInteract(player, livingEntity);
                // Only field_5812 is turned into field_5814. A field_5814 from cooldown or empty
                // loot falls through to the final field_5811, the same result a player without the
                // enchantment gets.
                if (result == class_1269.field_5812) {
                    // 抢劫成功后取消攻击伤害
                    return class_1269.field_5814;
                }
            }
            
            return class_1269.field_5811;
        });
        
        RenbeVoMod.LOGGER.info("附魔事件处理器注册完成!");
    }
    
    // ========== 乞讨附魔处理 ==========
    
    /**
     * 处理乞讨附魔的每秒逻辑
     */
    private static void handleBeggingTick(class_3222 player) {
        int beggingLevel = getBeggingLevel(player);
        // Level 0 also covers a player with none of the scanned stacks enchanted.
        if (beggingLevel <= 0) return;

        // 冷却时间根据等级递减：Lv.1=80刻(4秒), Lv.2=40刻(2秒), Lv.3=20刻(1秒)
        long cooldownTicks = switch (beggingLevel) {
            case 1 -> 80L;
            case 2 -> 40L;
            // Levels above 3 fall to this default and get the same 20-tick cooldown as level 3.
            default -> 20L;
        };

        class_3218 world = player.method_51469();
        long currentTime = world.method_8510();

        // 查找附近所有生物（等级越高范围越大）
        double searchRadius = 10.0 + (beggingLevel - 1) * 4.0;
        // The radius grows by 4 per level from 10: level 1 gives 10, level 2 gives 14 and level 3
        // gives 18. The formula has no cap, so level 5 would give 26.
        class_238 searchBox = player.method_5829().method_1014(searchRadius);
        // The filter keeps only class_1309 instances. The instanceof in the loop repeats that test
        // so that it can bind living.
        List<class_1297> entities = world.method_8333(player, searchBox, e -> e instanceof class_1309);

        for (class_1297 entity : entities) {
            if (!(entity instanceof class_1309 living)) continue;

            // The cooldown is keyed by entity type, not by entity. With three class_1646 in range,
            // only the first one reached in the list gives in a pass; the other two skip because
            // the stored time for that type is now the current time.
            class_1299<?> type = entity.method_5864();
            // The gift is built before the cooldown test, so random amounts are drawn even for
            // types that are still cooling.
            class_1799 gift = getBeggingGift(living, player, beggingLevel);
            // Types without a gift branch, and class_1640 or class_1613 below level 2, give null
            // here; they neither throw anything nor touch the cooldown.
            if (gift == null || gift.method_7960()) continue;

            // 检查冷却
            if (isBeggingOnCooldown(player.method_5667(), type, cooldownTicks, currentTime)) continue;

            // 投掷物品
            throwItemToPlayer(world, living, player, gift);

            // 记录冷却
            setBeggingCooldown(player.method_5667(), type, currentTime);

            // 爱心粒子
            world.method_14199(class_2398.field_11201,
                living.method_23317(), living.method_23318() + living.method_17682() + 0.5, living.method_23321(),
                5, 0.3, 0.2, 0.3, 0.02);

            // 聊天提示
            String mobName = living.method_5477().getString();
            // One message is sent for each giving entity, so several types giving in one pass send
            // several messages.
            player.method_7353(class_2561.method_43470("§a§l♥ §e" + mobName + " §a向你施舍了物品!")
                .method_27692(class_124.field_1060), true);
        }
    }
    
    /**
     * 获取玩家身上的乞讨附魔等级
     */
    private static int getBeggingLevel(class_1657 player) {
        int maxLevel = 0;

        // Levels from the scanned stacks are not added together; the highest wins. For example,
        // main hand at 1 and a method_5661 stack at 3 give 3.
        maxLevel = Math.max(maxLevel, getBeggingLevelFromStack(player.method_6047()));
        maxLevel = Math.max(maxLevel, getBeggingLevelFromStack(player.method_5998(class_1268.field_5810)));

        for (class_1799 armorStack : player.method_5661()) {
            maxLevel = Math.max(maxLevel, getBeggingLevelFromStack(armorStack));
        }

        return maxLevel;
    }

    /**
     * 从物品堆中获取乞讨附魔等级
     */
    private static int getBeggingLevelFromStack(class_1799 stack) {
        // An empty stack counts as level 0 before any item lookups are made.
        if (stack.method_7960()) return 0;
        // 自定义附魔书
        if (stack.method_7909() instanceof ModEnchantedBooks.CustomEnchantedBookItem customBook) {
            // A custom book that holds BEGGING returns its own level. A book that holds another
            // enchantment falls through to getEnchantmentLevel, which repeats the custom-book test
            // and finds no match there either.
            if (customBook.getEnchantment() == ModEnchantments.BEGGING) {
                return customBook.getEnchantmentLevel();
            }
        }
        return getEnchantmentLevel(stack, ModEnchantments.BEGGING);
    }

    /**
     * 根据生物类型和附魔等级返回乞讨奖励
     */
    private static class_1799 getBeggingGift(class_1309 entity, class_1657 player, int level) {
        // A fresh Random is made on each call, separate from the world's random source that
        // throwItemToPlayer uses for the sound.
        Random random = new Random();
        // bonus raises both the fixed part and the random range. With bonus 2, 1 + 2 + nextInt(3)
        // gives 3 to 5. At level 1, bonus 0 makes nextInt(1) always 0, so the count is exactly 1.
        int bonus = Math.max(0, level - 1); // Lv.1→0, Lv.2→1, Lv.3→2

        if (entity instanceof class_1564) {
            // class_1564 gives exactly one item at every level.
            return new class_1799(class_1802.field_8288, 1);
        } else if (entity instanceof class_4836 || entity instanceof class_5419) {
            return new class_1799(class_1802.field_8695, 1 + bonus + random.nextInt(1 + bonus));
        } else if (entity instanceof class_1590) {
            // class_1590 gets only the random part of the bonus: at level 3, 1 + nextInt(3) gives
            // 1 to 3.
            return new class_1799(class_1802.field_8695, 1 + random.nextInt(1 + bonus));
        } else if (entity instanceof class_1439) {
            return new class_1799(class_1802.field_8620, 1 + bonus + random.nextInt(1 + bonus));
        } else if (entity instanceof class_1646) {
            return new class_1799(class_1802.field_8687, 1 + random.nextInt(1 + bonus));
        } else if (entity instanceof class_3989) {
            return new class_1799(class_1802.field_8687, 1 + random.nextInt(1 + bonus));
        } else if (entity instanceof class_1640 && level >= 2) {
            // Lv.2+: 随机一瓶药水
            class_1799 potion = new class_1799(class_1802.field_8574);
            class_1842[] potions = {
                class_1847.field_8963, class_1847.field_8987, class_1847.field_9005,
                class_1847.field_8986, class_1847.field_8978
            };
            // One of the five potion values is picked with equal odds and applied to the new stack
            // through class_1844.method_8061.
            class_1844.method_8061(potion, potions[random.nextInt(potions.length)]);
            return potion;
        } else if (entity instanceof class_1613 && level >= 2) {
            // Lv.2+: 数量随等级增加
            return new class_1799(class_1802.field_8107, 2 + random.nextInt(2 * level));
        }

        // This is reached for any entity that no branch matches, including class_1640 and
        // class_1613 at level 1. For class_1613 at level 2 or more, the count above is 2 +
        // nextInt(2 * level), so level 2 gives 2 to 5.
        return null;
    }

    // ========== 抢劫附魔处理 ==========
    
    /**
     * 处理抢劫交互
     */
    private static class_1269 handleRobberyInteract(class_1657 player, class_1309 target) {
        class_1799 mainHand = player.method_6047();
        // Only the main-hand stack is read here, whereas begging also scans the other hand and the
        // method_5661 stacks.
        int robberyLevel = getEnchantmentLevel(mainHand, ModEnchantments.ROBBERY);
        
        if (robberyLevel <= 0) {
            return class_1269.field_5811;
        }
        
        long currentTime = player.method_37908().method_8510();
        // The fixed 60-tick cooldown is per target UUID. A player can rob different targets back
        // to back, but each target only once per 60 ticks of method_8510 time.
        long cooldownTicks = 3 * 20; // 固定3秒冷却
        
        // 检查冷却
        if (isRobberyCooldown(player.method_5667(), target.method_5667(), cooldownTicks, currentTime)) {
            player.method_7353(class_2561.method_43470("§c抢劫冷却中...请等待"), true);
            // A cooling attempt returns without rewriting the stored time, so repeated tries do
            // not extend the wait.
            return class_1269.field_5814;
        }
        
        // 生成抢劫物品
        List<class_1799> loot = getRobberyLoot(target, player, robberyLevel);
        
        if (loot.isEmpty()) {
            player.method_7353(class_2561.method_43470("§7这个生物没有可以抢劫的东西..."), true);
            // Empty loot comes from targets that match no branch in getRobberyLoot, and no
            // cooldown is stored in that case.
            return class_1269.field_5814;
        }
        
        // The cast relies on both callers having already returned when world.field_9236 is set.
        class_3218 world = (class_3218) player.method_37908();
        
        // 投掷所有抢劫物品
        for (class_1799 lootItem : loot) {
            // Each stack in the list is thrown as its own item entity and plays its own sound.
            throwItemToPlayer(world, target, player, lootItem);
        }
        
        // 设置冷却
        setRobberyCooldown(player.method_5667(), target.method_5667(), currentTime);
        
        // 播放效果
        world.method_14199(class_2398.field_11231,
            target.method_23317(),
            target.method_23318() + target.method_17682() + 0.3,
            target.method_23321(),
            8, 0.4, 0.3, 0.4, 0.02);
        world.method_14199(class_2398.field_11251,
            target.method_23317(),
            target.method_23318() + target.method_17682() / 2,
            target.method_23321(),
            10, 0.3, 0.3, 0.3, 0.02);
        world.method_8396(null, target.method_24515(), class_3417.field_15139, 
            class_3419.field_15248, 0.8f, 1.2f);
        
        String mobName = target.method_5477().getString();
        player.method_7353(class_2561.method_43470("§c§l⚔ §e你从 " + mobName + " §e身上抢到了物品!")
            .method_27692(class_124.field_1065), true);
        
        // field_5812 is the one value the attack callback turns into field_5814.
        return class_1269.field_5812;
    }
    
    /**
     * 根据生物类型获取抢劫物品
     * 等级越高，能抢到的物品越多、越丰富
     */
    private static List<class_1799> getRobberyLoot(class_1309 entity, class_1657 player, int level) {
        List<class_1799> loot = new ArrayList<>();
        Random random = new Random();
        // multiplier is always at least 1 here because handleRobberyInteract returns before any
        // call with level 0 or less. The nextInt calls below rely on that, since nextInt(0) throws
        // IllegalArgumentException.
        int multiplier = level;
        
        // The branches form one else-if chain, so the first matching type decides the whole loot
        // list and later types are never tested for that entity.
        if (entity instanceof class_1564) {
            loot.add(new class_1799(class_1802.field_8288, 1 + random.nextInt(multiplier)));
        } else if (entity instanceof class_4836) {
            // At level 2 this count is 3 + nextInt(4), giving 3 to 6. Two separate rolls of 50%
            // and 30% may then each add one more single stack.
            loot.add(new class_1799(class_1802.field_8695, 3 + random.nextInt(2 * multiplier)));
            if (random.nextFloat() < 0.5f) loot.add(new class_1799(class_1802.field_8845));
            if (random.nextFloat() < 0.3f) loot.add(new class_1799(class_1802.field_8399));
        } else if (entity instanceof class_5419) {
            loot.add(new class_1799(class_1802.field_8695, 4 + random.nextInt(3 * multiplier)));
            // class_5419 always adds this second stack. Its main count at level 3 is 4 +
            // nextInt(9), giving 4 to 12.
            loot.add(new class_1799(class_1802.field_8825));
        } else if (entity instanceof class_1590) {
            loot.add(new class_1799(class_1802.field_8695, 2 + random.nextInt(3 * multiplier)));
            loot.add(new class_1799(class_1802.field_8845));
        } else if (entity instanceof class_1439) {
            loot.add(new class_1799(class_1802.field_8620, 3 + random.nextInt(3 * multiplier)));
            if (random.nextFloat() < 0.3f) {
                // The 30% roll adds 1 to 3 of field_8880 whatever the level.
                loot.add(new class_1799(class_1802.field_8880, 1 + random.nextInt(3)));
            }
        } else if (entity instanceof class_1646) {
            loot.add(new class_1799(class_1802.field_8687, 3 + random.nextInt(3 * multiplier)));
        } else if (entity instanceof class_3989) {
            loot.add(new class_1799(class_1802.field_8687, 2 + random.nextInt(2 * multiplier)));
            loot.add(new class_1799(class_1802.field_8103, 1));
            class_1799 potion = new class_1799(class_1802.field_8574);
            class_1844.method_8061(potion, class_1847.field_8997);
            // class_3989 always yields three stacks: a field_8687 count that scales with level,
            // one field_8103, and a field_8574 stack holding potion value field_8997.
            loot.add(potion);
        } else if (entity instanceof class_1640) {
            // Each potion is a separate stack, and there are 2 + nextInt(2 * level) of them, so 2
            // to 7 at level 3. Each one draws independently from the six-entry table.
            int potionCount = 2 + random.nextInt(multiplier * 2);
            class_1842[] witchPotions = {
                class_1847.field_8963, class_1847.field_8987, class_1847.field_9005,
                class_1847.field_8994, class_1847.field_8986, class_1847.field_8978
            };
            for (int i = 0; i < potionCount; i++) {
                class_1799 potion = new class_1799(class_1802.field_8436);
                class_1844.method_8061(potion, witchPotions[random.nextInt(witchPotions.length)]);
                loot.add(potion);
            }
        } else if (entity instanceof class_1613) {
            loot.add(new class_1799(class_1802.field_8102));
            // At level 2 this count is 16 + nextInt(32), giving 16 to 47.
            loot.add(new class_1799(class_1802.field_8107, 16 + random.nextInt(16 * multiplier)));
        } else if (entity instanceof class_1642 && !(entity instanceof class_1590)) {
            if (random.nextFloat() < 0.7f) {
                // A 70/30 roll picks between one field_8371 and one field_8699, and a field_8511
                // count that scales with level follows either way.
                loot.add(new class_1799(class_1802.field_8371));
            } else {
                loot.add(new class_1799(class_1802.field_8699));
            }
            loot.add(new class_1799(class_1802.field_8511, 2 + random.nextInt(3 * multiplier)));
        } else if (entity instanceof class_1560 enderman) {
            if (enderman.method_7027() != null) {
                // method_7027 is read twice here. When it is null, the carried-item stack is
                // skipped and this target yields only the field_8634 stack.
                loot.add(new class_1799(enderman.method_7027().method_26204().method_8389(), 1 + random.nextInt(multiplier)));
            }
            loot.add(new class_1799(class_1802.field_8634, 1 + random.nextInt(multiplier * 2)));
        } else if (entity instanceof class_1604) {
            loot.add(new class_1799(class_1802.field_8399));
            loot.add(new class_1799(class_1802.field_8107, 8 + random.nextInt(8 * multiplier)));
            // The chance scales with level: 0.2 at level 1 and 0.6 at level 3. From level 5 the
            // product reaches 1.0, and because nextFloat is always below 1 the roll then always
            // passes.
            if (random.nextFloat() < 0.2f * multiplier) {
                loot.add(new class_1799(class_1802.field_8687, 1 + random.nextInt(3)));
            }
        } else if (entity instanceof class_1632) {
            loot.add(new class_1799(class_1802.field_8475));
            loot.add(new class_1799(class_1802.field_8687, 1 + random.nextInt(multiplier)));
        } else if (entity instanceof class_1639) {
            loot.add(new class_1799(class_1802.field_8528));
            loot.add(new class_1799(class_1802.field_8713, 2 + random.nextInt(3 * multiplier)));
            // At level 3 the chance is 0.45. From level 7 it passes 1.0, so the extra stack always
            // drops.
            if (random.nextFloat() < 0.15f * multiplier) {
                loot.add(new class_1799(class_1802.field_8791));
            }
        } else if (entity instanceof class_1628) {
            loot.add(new class_1799(class_1802.field_8276, 2 + random.nextInt(2 * multiplier)));
            // The chance is 0.3 at level 1. At level 4 it is 1.2, so the extra stack always drops.
            if (random.nextFloat() < 0.3f * multiplier) {
                loot.add(new class_1799(class_1802.field_8680, 1));
            }
        } else if (entity instanceof class_1548) {
            loot.add(new class_1799(class_1802.field_8054, 2 + random.nextInt(3 * multiplier)));
        } else if (entity instanceof class_1545) {
            loot.add(new class_1799(class_1802.field_8894, 1 + random.nextInt(multiplier)));
        } else if (entity instanceof class_1571) {
            loot.add(new class_1799(class_1802.field_8070, 1 + random.nextInt(multiplier)));
            loot.add(new class_1799(class_1802.field_8054, 2 + random.nextInt(2 * multiplier)));
        } else if (entity instanceof class_1621 && !(entity instanceof class_1589)) {
            // A class_1621 that is also a class_1589 skips this branch and reaches the next one,
            // which gives field_8135 instead of field_8777.
            loot.add(new class_1799(class_1802.field_8777, 1 + random.nextInt(2 * multiplier)));
        } else if (entity instanceof class_1589) {
            loot.add(new class_1799(class_1802.field_8135, 1 + random.nextInt(2 * multiplier)));
        }
        
        // An entity of no listed type returns the empty list, which handleRobberyInteract reports
        // as having nothing to rob.
        return loot;
    }
    /**
     * 获取超级抢夺可掉落的替代物品
     */
    public static List<class_1799> getSuperLootingDrops(class_1309 entity, class_1657 player) {
        // Unlike the robbery table, these are separate if blocks, so an entity that matches
        // several types collects every matching group, and the result may be empty. No amount here
        // depends on any enchantment level.
        List<class_1799> drops = new ArrayList<>();
        Random random = new Random();

        if (entity instanceof class_1640) {
            // 女巫掉落两瓶随机药水
            class_1842[] potions = {
                class_1847.field_8963, class_1847.field_8987, class_1847.field_9005,
                class_1847.field_8994, class_1847.field_8986, class_1847.field_8978,
                class_1847.field_8968, class_1847.field_8974
            };
            class_1799 potion = new class_1799(class_1802.field_8436);
            class_1844.method_8061(potion, potions[random.nextInt(potions.length)]);
            drops.add(potion);
            class_1799 potion2 = new class_1799(class_1802.field_8574);
            class_1844.method_8061(potion2, potions[random.nextInt(potions.length)]);
            // The two potions come from the eight-entry table, one on a field_8436 stack and one
            // on a field_8574 stack. Each draw is independent, so both may hold the same value.
            drops.add(potion2);
        }
        if (entity instanceof class_1613) {
            drops.add(new class_1799(class_1802.field_8102));
            drops.add(new class_1799(class_1802.field_8107, 8 + random.nextInt(16)));
        }
        // The exclusion keeps any class_1590 that is also a class_1642 out of this block, so it
        // gets only its own group below.
        if (entity instanceof class_1642 zombie && !(entity instanceof class_1590)) {
            class_1799 mainHand = zombie.method_6047();
            if (!mainHand.method_7960()) {
                // A non-empty main-hand stack is added through method_7972; an empty hand falls
                // back to one field_8371.
                drops.add(mainHand.method_7972());
            } else {
                drops.add(new class_1799(class_1802.field_8371));
            }
        }
        if (entity instanceof class_1590 zpiglin) {
            class_1799 mainHand = zpiglin.method_6047();
            drops.add(mainHand.method_7960() ? new class_1799(class_1802.field_8845) : mainHand.method_7972());
            // This count is 4 + nextInt(8), giving 4 to 11.
            drops.add(new class_1799(class_1802.field_8397, 4 + random.nextInt(8)));
        }
        if (entity instanceof class_4836 piglin) {
            class_1799 mainHand = piglin.method_6047();
            drops.add(mainHand.method_7960() ? new class_1799(class_1802.field_8845) : mainHand.method_7972());
        }
        if (entity instanceof class_5419 brute) {
            class_1799 mainHand = brute.method_6047();
            drops.add(mainHand.method_7960() ? new class_1799(class_1802.field_8825) : mainHand.method_7972());
        }
        if (entity instanceof class_3989) {
            drops.add(new class_1799(class_1802.field_8103));
            class_1799 potion = new class_1799(class_1802.field_8574);
            class_1844.method_8061(potion, class_1847.field_8997);
            drops.add(potion);
            drops.add(new class_1799(class_1802.field_8687, 1 + random.nextInt(3)));
        }
        // This adds a stack only when method_7027 is non-null; otherwise this type adds nothing.
        if (entity instanceof class_1560 enderman && enderman.method_7027() != null) {
            drops.add(new class_1799(enderman.method_7027().method_26204().method_8389()));
        }
        if (entity instanceof class_1646) {
            // 村民：按玩家手持物品给出等价物品
            class_1799 playerHand = player.method_6047();
            // The player's main-hand stack, not anything on the target, decides which item is
            // given. A null or empty result adds nothing.
            class_1799 equivalent = getVillagerEquivalent(playerHand, random);
            if (equivalent != null && !equivalent.method_7960()) {
                drops.add(equivalent);
            }
        }
        if (entity instanceof class_1604 pillager) {
            class_1799 mainHand = pillager.method_6047();
            drops.add(mainHand.method_7960() ? new class_1799(class_1802.field_8399) : mainHand.method_7972());
        }
        if (entity instanceof class_1632) {
            drops.add(new class_1799(class_1802.field_8475));
        }
        if (entity instanceof class_1627) {
            drops.add(new class_1799(class_1802.field_8102));
            // This count is 4 + nextInt(8), giving 4 to 11.
            drops.add(new class_1799(class_1802.field_8087, 4 + random.nextInt(8)));
        }
        if (entity instanceof class_1639) {
            drops.add(new class_1799(class_1802.field_8528));
        }

        return drops;
    }

    /**
     * 获取村民的反弹物品：与玩家手持物品交易
     */
    private static class_1799 getVillagerEquivalent(class_1799 playerItem, Random random) {
        // The tests run in order and the first match returns. An empty player stack and any
        // unmatched item both get one field_8687.
        if (playerItem.method_7960()) return new class_1799(class_1802.field_8687, 1);

        // 常见交易：按手持物品换取对应物品
        if (playerItem.method_31574(class_1802.field_8861)) return new class_1799(class_1802.field_8229, 2 + random.nextInt(3));
        if (playerItem.method_31574(class_1802.field_8620)) return new class_1799(class_1802.field_8687, 1 + random.nextInt(2));
        if (playerItem.method_31574(class_1802.field_8695)) return new class_1799(class_1802.field_8687, 2 + random.nextInt(2));
        // For example, holding field_8477 returns 3 + nextInt(4), giving 3 to 6 field_8687. Only
        // the kind of item held matters, not the size of the stack.
        if (playerItem.method_31574(class_1802.field_8477)) return new class_1799(class_1802.field_8687, 3 + random.nextInt(4));
        if (playerItem.method_31574(class_1802.field_8713)) return new class_1799(class_1802.field_8687, 1);
        if (playerItem.method_31574(class_1802.field_8407)) return new class_1799(class_1802.field_8687, 1);
        if (playerItem.method_31574(class_1802.field_8511)) return new class_1799(class_1802.field_8687, 1);
        if (playerItem.method_31574(class_1802.field_8276)) return new class_1799(class_1802.field_8687, 1);
        if (playerItem.method_31574(class_1802.field_8687)) return new class_1799(class_1802.field_8477, 1);
        if (playerItem.method_31574(class_1802.field_33400)) return new class_1799(class_1802.field_8620, 1);
        if (playerItem.method_31574(class_1802.field_33402)) return new class_1799(class_1802.field_8695, 1);
        if (playerItem.method_31574(class_1802.field_33401)) return new class_1799(class_1802.field_27022, 2);
        if (playerItem.method_31574(class_1802.field_8600)) return new class_1799(class_1802.field_8107, 4);
        if (playerItem.method_31574(class_1802.field_8529)) return new class_1799(class_1802.field_8687, 1);
        if (playerItem.method_31574(class_1802.field_8745)) return new class_1799(class_1802.field_8687, 1);

        // 默认交易：给绿宝石
        return new class_1799(class_1802.field_8687, 1);
    }

    
    // ========== 通用方法 ==========
    
    /**
     * 获取物品堆上的指定附魔等级
     */
    public static int getEnchantmentLevel(class_1799 stack, class_1887 enchantment) {
        // The order of checks is: a positive level from class_1890.method_8225, then stored
        // entries on a field_8598 stack, then a custom book, and 0 if none match.
        if (stack.method_7960()) return 0;
        int level = class_1890.method_8225(enchantment, stack);
        if (level > 0) return level;

        // 检查附魔书的存储附魔
        if (stack.method_31574(class_1802.field_8598)) {
            class_2487 nbt = stack.method_7969();
            if (nbt != null && nbt.method_10545("StoredEnchantments")) {
                // The list is read with element type 10, the NBT compound type, so each entry is a
                // compound with a string id and a numeric lvl.
                class_2499 stored = nbt.method_10554("StoredEnchantments", 10);
                class_2960 enchId =
                    class_7923.field_41176.method_10221(enchantment);
                // With no registered id, the method returns 0 here and never reaches the
                // custom-book test.
                if (enchId == null) return 0;
                for (int i = 0; i < stored.size(); i++) {
                    class_2487 tag = stored.method_10602(i);
                    if (tag.method_10558("id").equals(enchId.toString())) {
                        // The first entry whose id matches wins, and any later duplicates in the
                        // list are ignored.
                        return tag.method_10568("lvl");
                    }
                }
            }
        }

        // 检查自定义附魔书（BookItem）
        if (stack.method_7909() instanceof ModEnchantedBooks.CustomEnchantedBookItem customBook) {
            if (customBook.getEnchantment() == enchantment) {
                return customBook.getEnchantmentLevel();
            }
        }
        
        return 0;
    }
    
    /**
     * 投掷物品到玩家位置
     */
    private static void throwItemToPlayer(class_3218 world, class_1309 from, class_1657 to, class_1799 stack) {
        // The item starts 0.7 times from.method_17682() above from's position and aims at a point
        // 0.5 above the receiver's position.
        class_243 fromPos = from.method_19538().method_1031(0, from.method_17682() * 0.7, 0);
        class_243 toPos = to.method_19538().method_1031(0, 0.5, 0);
        class_243 velocity = toPos.method_1020(fromPos).method_1029().method_1021(0.3);
        
        class_1542 itemEntity = new class_1542(world, fromPos.field_1352, fromPos.field_1351, fromPos.field_1350, stack.method_7972());
        // An extra 0.2 is added to the vertical part of the velocity, which was scaled to 0.3.
        itemEntity.method_18800(velocity.field_1352, velocity.field_1351 + 0.2, velocity.field_1350);
        itemEntity.method_6982(10);
        itemEntity.method_48349(to.method_5667());
        
        world.method_8649(itemEntity);
        // The sound plays at from's block position, with pitch 1.0 plus 0.4 times
        // world.field_9229.method_43057().
        world.method_8396(null, from.method_24515(), class_3417.field_15197, 
            class_3419.field_15248, 0.6f, 1.0f + world.field_9229.method_43057() * 0.4f);
    }
    
    // ========== 冷却管理 ==========
    
    private static boolean isBeggingOnCooldown(UUID playerUuid, class_1299<?> type, long cooldownTicks, long currentTime) {
        Map<class_1299<?>, Long> playerCooldowns = BEGGING_COOLDOWNS.get(playerUuid);
        // A missing inner map, or a missing entry, means the type has never given, so it counts as
        // not cooling.
        if (playerCooldowns == null) return false;
        
        Long lastTime = playerCooldowns.get(type);
        if (lastTime == null) return false;
        
        // For example, with a stored time of 1000 and a cooldown of 80, the type still cools at
        // 1079 and is free at 1080. A current time below the stored one gives a negative
        // difference, so the type keeps cooling.
        return (currentTime - lastTime) < cooldownTicks;
    }
    
    private static void setBeggingCooldown(UUID playerUuid, class_1299<?> type, long currentTime) {
        // The inner map is created on first use, and a later put for the same type overwrites the
        // old time. Entries are removed only by clearAllData.
        BEGGING_COOLDOWNS.computeIfAbsent(playerUuid, k -> new HashMap<>()).put(type, currentTime);
    }
    
    private static boolean isRobberyCooldown(UUID playerUuid, UUID entityUuid, long cooldownTicks, long currentTime) {
        Map<UUID, Long> playerCooldowns = ROBBERY_COOLDOWNS.get(playerUuid);
        if (playerCooldowns == null) return false;
        
        Long lastTime = playerCooldowns.get(entityUuid);
        if (lastTime == null) return false;
        
        // With a stored time of 500 and a cooldown of 60, the same target can be robbed again from
        // 560 on.
        return (currentTime - lastTime) < cooldownTicks;
    }
    
    private static void setRobberyCooldown(UUID playerUuid, UUID entityUuid, long currentTime) {
        // The inner key is the target's UUID, so the cooldown follows that single entity and not
        // its type.
        ROBBERY_COOLDOWNS.computeIfAbsent(playerUuid, k -> new HashMap<>()).put(entityUuid, currentTime);
    }
    
    /**
     * 清理所有冷却数据
     */
    public static void clearAllData() {
        // Both maps are emptied together, so every player, type and target is free at the next
        // check.
        BEGGING_COOLDOWNS.clear();
        ROBBERY_COOLDOWNS.clear();
    }
}
