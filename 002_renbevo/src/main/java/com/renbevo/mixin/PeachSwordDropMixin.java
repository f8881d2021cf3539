/*
 * Doubles the death drops of an entity killed by a player whose main hand holds an
 * UltimatePeachWoodSwordItem. After the entity's drop method finishes on the server, item entities
 * near the body that are under five ticks old are taken as the fresh loot. Each one is copied into
 * a new item entity with a slight horizontal nudge. Stacks of one particular item are skipped.
 */
package com.renbevo.mixin;

import com.renbevo.item.UltimatePeachWoodSwordItem;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin: 拦截实体死亡掉落，实现掉落双倍
 */
@Mixin(class_1309.class)
public abstract class PeachSwordDropMixin {
    
    /**
     * 在实体死亡掉落物品时触发
     * 检查凶手是否持有至尊桃木剑，并给予额外的物品
     */
    @Inject(method = "drop", at = @At("TAIL"))
    private void onDrop(class_1282 source, CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;
        
        // 只在服务器端处理
        if (entity.method_37908().method_8608()) {
            return;
        }
        
        // 检查是否是玩家造成的伤害
        class_1297 attacker = source.method_5529();
        // Only the attacker reported by the damage source counts. A kill with no attacker or with
        // a non-player attacker gives no bonus.
        if (!(attacker instanceof class_1657 player)) {
            return;
        }
        
        // 检查玩家是否持有至尊桃木剑
        class_1799 mainHand = player.method_6047();
        if (!(mainHand.method_7909() instanceof UltimatePeachWoodSwordItem)) {
            return;
        }
        
        // 获取实体的掉落物品
        class_3218 world = (class_3218) entity.method_37908();
        // The server-world cast just above holds because client worlds have already returned.
        double x = entity.method_23317();
        double y = entity.method_23318();
        double z = entity.method_23321();
        
        // 查询刚刚掉落的所有物品实体（5个刻以内生成的）
        world.method_8390(
            class_1542.class,
            entity.method_5829().method_1014(3.0),
            itemEntity -> itemEntity.field_6012 < 5 // 刚生成的物品（5个刻以内）
        ).forEach(itemEntity -> {
            class_1799 stack = itemEntity.method_6983();
            if (stack.method_31574(class_1802.field_8511)) {
                return;
            }
            
            // 为每个掉落物品创建一个副本作为额外掉落
            class_1799 bonusStack = stack.method_7972();
            // A separate copy is spawned rather than raising the original's count, so the original
            // item entity is left as it was.
            class_1542 bonusDrop = new class_1542(
                world, 
                itemEntity.method_23317(), 
                itemEntity.method_23318(), 
                itemEntity.method_23321(), 
                bonusStack
            );
            
            // 添加随机速度使额外掉落物散开
            bonusDrop.method_18800(
                itemEntity.method_18798().field_1352 + (world.field_9229.method_43058() - 0.5) * 0.1,
                itemEntity.method_18798().field_1351,
                itemEntity.method_18798().field_1350 + (world.field_9229.method_43058() - 0.5) * 0.1
            );
            
            // Each horizontal velocity component gains (r - 0.5) * 0.1 for a random r in [0,1),
            // which stays within ±0.05; for example, r = 0.9 adds 0.04. The vertical speed is
            // copied unchanged.
            world.method_8649(bonusDrop);
        });
    }
}
