/*
 * A toolbox item that records a block id in the stack's NBT and reports it back. Sneak-using it on
 * a block writes that block's registry id under "disguise_block". A plain use on a block, a use in
 * the air and the tooltip read values back, along with the size of the "items" list shown against
 * a fixed capacity of 9. All feedback is text sent from the server to chat or the action bar.
 * Nothing in this class adds to or removes from "items".
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * 【工具箱】Disguise Toolbox
 *
 * 1. 右键（使用）：显示已存储格数
 *
 * 2. 潜行右键方块：学习该方块作为外观
 *    - 存方块注册名到 NBT
 *
 * 3. 普通右键方块：显示当前伪装与已存储格数
 *
 * NBT结构：
 *   "items"          → 列表，存储的格
 *   "disguise_block" → 当前伪装的方块注册名
 */
public class DisguiseToolboxItem extends class_1792 {

    /**
     * Used only as the denominator in the displayed counts. No code here enforces it as a limit.
     */
    private static final int SLOTS = 9;

    public DisguiseToolboxItem(class_1792.class_1793 settings) {
        // Caps the stack size at 1 so each toolbox carries its own NBT.
        super(settings.method_7889(1));
    }

    // ─────────────────────────────────────────────────────────────
    // 右键：显示存储格数
    // ─────────────────────────────────────────────────────────────

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // On the client this returns pass with the stack unchanged and sends nothing. The message
        // is built only on the server.
        if (world.field_9236) return class_1271.method_22427(stack);

        user.method_7353(class_2561.method_43470("§6[工具箱] 存储格: "
                + getStoredCount(stack) + "/" + SLOTS), false);

        // Both sides return the pass result with the unchanged stack.
        return class_1271.method_22427(stack);
    }

    // ─────────────────────────────────────────────────────────────
    // 对方块右键
    // ─────────────────────────────────────────────────────────────

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 player = context.method_8036();
        class_1937 world = context.method_8045();
        // With no player, or on the client, this returns success and changes nothing.
        if (player == null || world.field_9236) return class_1269.field_5812;

        class_2338 pos = context.method_8037();
        class_2680 state = world.method_8320(pos);

        // Sneaking decides between learning a block and reporting the current one.
        if (player.method_5715()) {
            // 潜行右键：学习方块外观
            String blockId = class_7923.field_41175.method_10221(state.method_26204()).toString();
            class_1799 toolbox = context.method_8041();
            // Uses the creating getter because the stack may have no tag yet, and writing the key
            // adds one. Learning again overwrites the previous id.
            class_2487 nbt = toolbox.method_7948();
            nbt.method_10582("disguise_block", blockId);
            // Sent to the action bar (overlay true), unlike the chat reports elsewhere.
            player.method_7353(class_2561.method_43470("§a[工具箱] 已学习外观: §f" + blockId), true);
            return class_1269.field_5812;
        } else {
            // 普通右键：显示当前伪装与存储数
            class_1799 toolbox = context.method_8041();
            // This branch also uses the creating getter, so just inspecting a toolbox with no tag
            // gives it an empty one.
            class_2487 nbt = toolbox.method_7948();
            // Falls back to the not-learned label when the key is absent.
            String disguise = nbt.method_10545("disguise_block")
                    ? nbt.method_10558("disguise_block") : "未学习";
            player.method_7353(class_2561.method_43470("§6[工具箱] 当前伪装: §f"
                    + disguise + " | 存储: " + getStoredCount(toolbox) + "/" + SLOTS), false);
            return class_1269.field_5812;
        }
    }

    // ─────────────────────────────────────────────────────────────
    // 显示信息
    // ─────────────────────────────────────────────────────────────

    @Override
    public boolean method_7846() { return false; }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                               List<class_2561> tooltip, class_1836 context) {
        // Uses the non-creating getter, which can return null, so rendering a tooltip never adds a
        // tag. A null tag and a missing key both show the grey not-learned label.
        class_2487 nbt = stack.method_7969();
        String disguise = (nbt != null && nbt.method_10545("disguise_block"))
                ? nbt.method_10558("disguise_block") : "§7未学习";
        tooltip.add(class_2561.method_43470("§6潜行右键方块 → 学习外观"));
        tooltip.add(class_2561.method_43470("§7已伪装: §f" + disguise));
        tooltip.add(class_2561.method_43470("§6存储: §f" + getStoredCount(stack) + "/" + SLOTS + " 格"));
    }

    private int getStoredCount(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        // Returns 0 when the stack has no tag or no "items" key, which covers fresh toolboxes.
        // Otherwise it counts "items" read as a list of compound tags (type id 10), and a list of
        // any other element type reads as empty.
        if (nbt == null || !nbt.method_10545("items")) return 0;
        // 10 = 复合标签类型
        return nbt.method_10554("items", 10).size();
    }
}
