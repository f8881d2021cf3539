/*
 * Grants extra drops when a class_1309 dies and the damage source's attacker is a class_1657 whose
 * main-hand stack carries SUPER_LOOTING. The drops come from EnchantmentEventHandler for the
 * victim and killer. Each non-empty drop is spawned as a new item entity with a small random toss,
 * followed by particles, a sound and a message to the killer. The hook runs at the head of onDeath
 * and never cancels it.
 */
package com.renbevo.mixin;

import com.renbevo.enchantment.EnchantmentEventHandler;
import com.renbevo.enchantment.ModEnchantments;

import java.util.List;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 超级抢夺 - 怪物死亡Mixin
 * 
 * 作用:
 * - 在生物死亡时检查击杀者是否持有超级抢夺附魔
 * - 生成额外掉落 (不修改原版方法,使用@Inject监听@HEAD)
 * 
 * 原理:
 * 1. 拦截LivingEntity的onDeath方法
 * 2. 检查DamageSource是否来自玩家
 * 3. 检查玩家武器的附魔等级
 * 4. 在被击杀的位置额外掉落物品
 */
@Mixin(class_1309.class)
public class SuperLootingMixin {
    
    /**
     * 在生物死亡时触发
     * 使用@Inject监听onDeath方法,不修改原版代码
     */
    @Inject(method = "onDeath", at = @At("HEAD"))
    private void onEntityDeathSuperLooting(net.minecraft.class_1282 damageSource, CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;

        if (entity.method_37908().field_9236) return;
        
        net.minecraft.class_1297 attacker = damageSource.method_5529();
        if (!(attacker instanceof net.minecraft.class_1657)) return;
        net.minecraft.class_1657 player = (net.minecraft.class_1657) attacker;

        net.minecraft.class_1799 weapon = player.method_6047();

        // The handler is asked first; only when it gives 0 or less is class_1890.method_8225
        // tried. The level only gates the drops and is not passed on.
        int superLootingLevel = EnchantmentEventHandler.getEnchantmentLevel(weapon, ModEnchantments.SUPER_LOOTING);
        if (superLootingLevel <= 0) {
            superLootingLevel = net.minecraft.class_1890.method_8225(ModEnchantments.SUPER_LOOTING, weapon);
        }

        if (superLootingLevel <= 0) return;

        List<net.minecraft.class_1799> extraDrops = EnchantmentEventHandler.getSuperLootingDrops(entity, player);
        if (extraDrops.isEmpty()) return;

        // This cast is reached only when field_9236 was false.
        net.minecraft.class_3218 world = (net.minecraft.class_3218) entity.method_37908();
        for (net.minecraft.class_1799 drop : extraDrops) {
            if (drop.method_7960()) continue;

            // Each drop starts half a block above the victim's position.
            net.minecraft.class_1542 itemEntity = new net.minecraft.class_1542(
                    world,
                    entity.method_23317(),
                    entity.method_23318() + 0.5,
                    entity.method_23321(),
                    drop
            );

            // Sideways speeds fall in [-0.1, 0.1) and the upward speed in [0.2, 0.3). A random
            // value of 0.75 gives 0.05 sideways or 0.275 upward.
            itemEntity.method_18800(
                    (world.field_9229.method_43058() - 0.5) * 0.2,
                    0.2 + world.field_9229.method_43058() * 0.1,
                    (world.field_9229.method_43058() - 0.5) * 0.2
            );

            itemEntity.method_6982(10);
            world.method_8649(itemEntity);
        }

        // Spawns 20 particles at half of method_17682 above the victim's y, spread 0.5 on each
        // axis, with speed 0.1.
        world.method_14199(
                net.minecraft.class_2398.field_11220,
                entity.method_23317(),
                entity.method_23318() + entity.method_17682() / 2.0F,
                entity.method_23321(),
                20,
                0.5, 0.5, 0.5,
                0.1
        );

        world.method_8396(null, entity.method_24515(), net.minecraft.class_3417.field_14709, net.minecraft.class_3419.field_15248, 0.6f, 1.5f);

            String mobName = entity.method_5477().getString();
            // Counts every entry in the list, including empty stacks the loop skipped, so the
            // message can show more items than were spawned.
            int dropCount = extraDrops.size();
            player.method_7353(
                    net.minecraft.class_2561.method_43470(
                            "§6§l✦ 超级抢夺! §e从 " + mobName + " §e获得了 §f" + dropCount + " §e件额外物品!"
                    ).method_27692(net.minecraft.class_124.field_1065),
                    true
            );
    }
}
