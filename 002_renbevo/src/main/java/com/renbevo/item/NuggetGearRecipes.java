/*
 * Builds reduced-durability stacks and adds a chat guide for crafting with small materials.
 * makeNuggetGear creates a fresh stack, sets its wear so about a tenth of the maximum durability
 * remains, tags it with a NuggetGear boolean and prefixes its name. register hooks the item-use
 * event so that a sneaking server player holding one of three listed items gets the guide as a
 * chat message. The event passes every time, so the held item's normal use still goes ahead.
 */
package com.renbevo.item;

import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1271;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * 碎粒装备/工具
 *
 * 合成品带 NuggetGear NBT，耐久 = 原版最大耐久 × 10%，显示名称前缀 [碎料]。
 * 手持铁粒/金粒/紫水晶碎片 Shift+右键显示合成指南。
 */
public class NuggetGearRecipes {

    // ── 耐久常量（原版最大耐久） ─────────────────────────────────────────────

    // 铁工具
    private static final int IRON_SWORD_DUR    = 250;
    private static final int IRON_AXE_DUR      = 250;
    private static final int IRON_PICKAXE_DUR  = 250;
    private static final int IRON_SHOVEL_DUR   = 250;
    private static final int IRON_HOE_DUR      = 250;
    // 铁装备
    private static final int IRON_HELMET_DUR   = 165;
    private static final int IRON_CHEST_DUR    = 240;
    private static final int IRON_LEGS_DUR     = 225;
    private static final int IRON_BOOTS_DUR    = 195;
    // 金工具
    private static final int GOLD_SWORD_DUR    = 32;
    private static final int GOLD_AXE_DUR      = 32;
    private static final int GOLD_PICKAXE_DUR  = 32;
    // 金装备
    private static final int GOLD_HELMET_DUR   = 77;
    private static final int GOLD_CHEST_DUR    = 112;
    private static final int GOLD_LEGS_DUR     = 105;
    private static final int GOLD_BOOTS_DUR    = 91;
    // 钻石工具
    private static final int DIAMOND_SWORD_DUR    = 1561;
    private static final int DIAMOND_AXE_DUR      = 1561;
    private static final int DIAMOND_PICKAXE_DUR  = 1561;
    // 钻石装备
    private static final int DIAMOND_HELMET_DUR   = 363;
    private static final int DIAMOND_CHEST_DUR    = 528;
    private static final int DIAMOND_LEGS_DUR     = 495;
    private static final int DIAMOND_BOOTS_DUR    = 429;

    // ── 合成辅助：给物品设置碎料耐久 ────────────────────────────────────────

    public static class_1799 makeNuggetGear(class_1792 item) {
        // Creates a new stack of one item, leaving the passed item untouched.
        class_1799 stack = new class_1799(item);
        // Items that aren't damageable come back as a plain stack with no tag and no name prefix.
        if (stack.method_7963()) {
            int maxDur = stack.method_7936();
            // 剩余耐久取最大耐久的10%（向上取整，至少1点）
            int tenthDur = (int) Math.ceil(maxDur * 0.1);
            int damage = maxDur - Math.max(1, tenthDur);
            stack.method_7974(damage);
            // Creates the tag if it is absent, and the NuggetGear flag marks the stack as reduced
            // gear.
            class_2487 nbt = stack.method_7948();
            nbt.method_10556("NuggetGear", true);
            // The name is read from the fresh stack, so the grey prefix goes in front of the
            // item's default name.
            stack.method_7977(class_2561.method_43470("§7[碎料] §r" + stack.method_7964().getString()));
        }
        return stack;
    }

    // ── 合成指南提示 ─────────────────────────────────────────────────────────
    /**
     * 注册手持碎粒 Shift+右键显示合成指南的提示
     */
    public static void register() {
        // UseItemCallback：玩家手持铁粒/金粒/紫水晶碎片 Shift+右键时给出提示
        UseItemCallback.EVENT.register((player, world, hand) -> {
            // On the client, and for players that aren't server players, the event passes without
            // doing anything.
            if (world.field_9236) return class_1271.method_22430(player.method_5998(hand));
            if (!(player instanceof class_3222 serverPlayer)) {
                return class_1271.method_22430(player.method_5998(hand));
            }
            class_1799 stack = player.method_5998(hand);
            // The check compares only the item type, so a stack of any count or tag matches.
            boolean isNugget = stack.method_31574(class_1802.field_8675)  // 铁粒
                             || stack.method_31574(class_1802.field_8397)  // 金粒
                             || stack.method_31574(class_1802.field_27063);// 紫水晶碎片

            // The guide appears only while sneaking, and a plain right-click does nothing here.
            if (isNugget && player.method_5715()) { // Shift+右键
                // Sent to chat rather than the action bar (false), as several newline-separated
                // lines.
                serverPlayer.method_7353(class_2561.method_43470(
                        "§7§l碎粒合成指南：\n" +
                        "§7  工作台合成，排列方式同原版装备/工具\n" +
                        "§7  将原版物品换成对应碎粒\n" +
                        "§e  铁粒 §7→ 1/10耐久铁制装备和工具\n" +
                        "§6  金粒 §7→ 1/10耐久金制装备和工具\n" +
                        "§b  紫水晶碎片 §7→ 1/10耐久钻石装备和工具\n" +
                        "§8  (合成品耐久 = 原耐久 × 10%，名称前缀 [碎料])"),
                    false);
            }

            // Returning pass lets the item's own use handling and any later listeners still run
            // after the guide.
            return class_1271.method_22430(stack);
        });
    }
}
