/*
 * Hooks the end of tryUseTotem on class_1309 so that, when that method returned false, a player on
 * the server side can still be saved. The handler checks three sources in a fixed order: either
 * hand holding one of the two ModItems swords, then any inventory stack matching
 * class_1802.field_8288, then the first match from SUBSTITUTE_ITEMS. Only a substitute is used up.
 * The winning source calls activateTotemEffect with its TotemType and sets the callback's return
 * value to true. Each helper catches its own exceptions, logs them, and falls back to false, null
 * or doing nothing.
 */
package com.renbevo.mixin;

import com.renbevo.ModItems;
import com.renbevo.config.PerformanceConfig;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8103;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 统一图腾系统 - 整合所有图腾功能
 */
@Mixin(value = class_1309.class, priority = 500)
public class UnifiedTotemMixin {
    
    @Unique
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/TotemFix");
    
    // 图腾替代品列表（按优先级排序）
    @Unique
    private static final class_1792[] SUBSTITUTE_ITEMS = {
        class_1802.field_20391,
        class_1802.field_28866,
        class_1802.field_20401,
        class_1802.field_8858,
        class_1802.field_8600,
        class_1802.field_8118,
        class_1802.field_8113,
        class_1802.field_8191,
        class_1802.field_8842,
        class_1802.field_8651,
        class_1802.field_8404,
        class_1802.field_37507,
        class_1802.field_42687,
        class_1802.field_40213,
        class_1802.field_22031,
        class_1802.field_22032,
        class_1802.field_8583,
        class_1802.field_8684,
        class_1802.field_8170,
        class_1802.field_8125,
        class_1802.field_8820,
        class_1802.field_8652,
        class_1802.field_37512,
        class_1802.field_42692,
        class_1802.field_21981,
        class_1802.field_21982,
    };
    
    /**
     * 统一的图腾激活系统
     * 优先级：彩虹之剑 > 图腾背包 > 替代品
     */
    @Inject(method = "tryUseTotem", at = @At("RETURN"), cancellable = true)
    private void renbevo$enhancedTotemSystem(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
        // 如果原版图腾已经激活，直接返回
        if (cir.getReturnValue()) {
            // A true result from the original method is left as it is, so none of the checks below
            // run and nothing extra is used up.
            return;
        }
        
        // 无视无敌的伤害（如 /kill、虚空）不可被图腾抵消
        if (source.method_48789(class_8103.field_42242)) {
            return;
        }
        
        try {
            // The cast goes through Object because the mixin class is not declared as a subtype of
            // class_1309, while at runtime this is the class_1309 instance it is merged into.
            class_1309 entity = (class_1309) (Object) this;
            
            // 仅处理玩家
            if (!(entity instanceof class_1657 player)) {
                return;
            }
            
            // 仅在服务端处理
            if (player.method_37908().field_9236) {
                return;
            }
            
            // The config is fetched on each call rather than held in a field.
            PerformanceConfig config = PerformanceConfig.getInstance();
            
            // 崩溃保护开关
            if (!config.enableCrashProtection) {
                return;
            }
            
            // 检查彩虹之剑
            class_1799 mainHand = player.method_6047();
            class_1799 offHand = player.method_6079();
            // Both hands are checked, and either one is enough; the offhand is only tested when
            // the main hand does not match.
            boolean hasRenbeVo = isRenbeVo(mainHand) || isRenbeVo(offHand);
            
            if (hasRenbeVo) {
                activateTotemEffect(player, TotemType.RAINBOW_SWORD);
                // Setting true makes tryUseTotem report success to its caller, and returning right
                // away leaves the lower-priority sources untouched.
                cir.setReturnValue(true);
                return;
            }
            
            // 检查图腾背包
            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                class_1799 stack = player.method_31548().method_5438(i);
                if (stack.method_31574(class_1802.field_8288)) {
                    activateTotemEffect(player, TotemType.TOTEM_BACKPACK);
                    cir.setReturnValue(true);
                    return;
                }
            }
            
            // 检查替代品
            class_1799 substitute = findAndConsumeSubstitute(player);
            // A null result means no listed item was found in any slot, or the lookup threw, so
            // the return value stays false.
            if (substitute != null) {
                activateTotemEffect(player, TotemType.SUBSTITUTE);
                // The name shown comes from the one-item copy returned by
                // findAndConsumeSubstitute, not from the inventory stack that was just reduced.
                player.method_7353(
                    class_2561.method_43470("§e✦ §6" + substitute.method_7964().getString() + " §e代替图腾救了你!"),
                    true
                );
                cir.setReturnValue(true);
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so none reaches the caller of tryUseTotem.
            LOGGER.error("图腾系统执行错误，已安全处理", e);
        }
    }
    
    /**
     * 检查是否持有彩虹之剑
     */
    @Unique
    private boolean isRenbeVo(class_1799 stack) {
        try {
            // An empty stack returns false before its item is compared.
            if (stack.method_7960()) return false;
            class_1792 item = stack.method_7909();
            // Items are compared by reference against the two ModItems fields.
            return item == ModItems.RAINBOW_SWORD || item == ModItems.SUPER_RAINBOW_SWORD;
        } catch (Exception e) {
            LOGGER.error("检查彩虹之剑时出错", e);
            return false;
        }
    }
    
    /**
     * 查找并消耗替代品
     */
    @Unique
    private class_1799 findAndConsumeSubstitute(class_1657 player) {
        try {
            // The outer loop over SUBSTITUTE_ITEMS gives array order priority over slot order: if
            // slot 30 holds the first listed item and slot 0 holds the second, slot 30 is the one
            // used.
            for (class_1792 targetItem : SUBSTITUTE_ITEMS) {
                for (int i = 0; i < player.method_31548().method_5439(); i++) {
                    class_1799 stack = player.method_31548().method_5438(i);
                    if (!stack.method_7960() && stack.method_31574(targetItem)) {
                        // 消耗一个物品
                        class_1799 result = stack.method_7972();
                        result.method_7939(1);
                        // Removes exactly one item from the live inventory stack, so a stack of 3
                        // becomes 2.
                        stack.method_7934(1);
                        return result;
                    }
                }
            }
            // null is the "nothing found" signal that the caller checks.
            return null;
        } catch (Exception e) {
            LOGGER.error("查找替代品时出错", e);
            return null;
        }
    }
    
    /**
     * 图腾触发类型
     */
    @Unique
    private enum TotemType {
        /**
         * The type only chooses the action-bar message; all three values get the same effects,
         * sound and particles.
         */
        RAINBOW_SWORD,
        TOTEM_BACKPACK,
        SUBSTITUTE
    }
    
    /**
     * 激活图腾效果
     */
    @Unique
    private void activateTotemEffect(class_1657 player, TotemType type) {
        try {
            // 恢复生命
            player.method_6033(1.0f);
            player.method_6012();
            
            // 应用效果
            player.method_6092(new class_1293(class_1294.field_5924, 900, 1, false, false, true));
            player.method_6092(new class_1293(class_1294.field_5898, 100, 1, false, false, true));
            player.method_6092(new class_1293(class_1294.field_5918, 800, 0, false, false, true));
            
            // 特效
            if (player.method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_43128(
                    null,
                    player.method_23317(),
                    player.method_23318(),
                    player.method_23321(),
                    class_3417.field_14931,
                    class_3419.field_15248,
                    1.0f,
                    1.0f
                );
                
                // 粒子效果
                serverWorld.method_14199(
                    class_2398.field_11220,
                    player.method_23317(), player.method_23318() + 1, player.method_23321(),
                    100, 0.5, 1.0, 0.5, 0.5
                );
            }
            
            // 根据类型显示不同消息
            String message = switch (type) {
                case RAINBOW_SWORD -> "§6§l✦ §e彩虹之剑 §6守护了你! §l✦";
                case TOTEM_BACKPACK -> "§a✦ 背包中的图腾保护了你! §7(无限使用)";
                // Maps to an empty string because the caller sends its own message naming the
                // item, so the isEmpty check below sends nothing for this type.
                case SUBSTITUTE -> "";
            };
            
            if (!message.isEmpty()) {
                player.method_7353(class_2561.method_43470(message), true);
            }
            
            // 触发视觉效果
            player.method_37908().method_8421(player, (byte) 35);
            
            // Logged at info level on every activation, with the type and the player's name
            // string.
            LOGGER.info("图腾效果已激活: {} for {}", type, player.method_5477().getString());
        } catch (Exception e) {
            LOGGER.error("激活图腾效果时出错", e);
        }
    }
}
