/*
 * Lays blocks from the player's inventory around the player, acting only when field_9236 is false.
 * A plain use places up to nine blocks in a 3×3 pattern. The pattern's offset depends on a mode
 * number (0, 1 or 2) stored in the item's NBT, and a sneaking use advances that mode in a cycle.
 * While the item is selected and the player is using an item, method_7888 also fills the air
 * position under the player when method_8510 is a multiple of five. Both paths take material from
 * the stack found by findBlockInInventory, and both skip positions that are not air.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class AutoPlacerItem extends class_1792 {

    /**
     * Display names indexed by the stored mode: 0 floor, 1 wall, 2 ceiling, matching the offsets
     * in placeArea.
     */
    private static final String[] MODES = {"§a地面", "§b墙面", "§c天花板"};

    public AutoPlacerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (world.field_9236) return class_1271.method_22427(stack);

        if (player.method_5715()) {
            // Shift+右键切换模式
            class_2487 nbt = stack.method_7948();
            // A missing key reads as 0, so sneak-uses step 0→1, 1→2, then 2→0.
            int mode = (nbt.method_10550("mode") + 1) % 3;
            nbt.method_10569("mode", mode);
            player.method_7353(class_2561.method_43470("§6⚙ 自动放置模式: " + MODES[mode]), true);
            return class_1271.method_22427(stack);
        }

        // 右键：以当前位置为中心放置3x3方块
        placeArea(world, player, stack);
        return class_1271.method_22427(stack);
    }

    private void placeArea(class_1937 world, class_1657 player, class_1799 tool) {
        class_2487 nbt = tool.method_7948();
        int mode = nbt.method_10550("mode");

        // 寻找背包中的方块
        class_1799 material = findBlockInInventory(player);
        if (material == null || material.method_7960()) {
            player.method_7353(class_2561.method_43470("§c背包中没有可放置的方块！"), true);
            return;
        }

        // Every target is an offset from the player's own block position.
        class_2338 base = player.method_24515();
        int placed = 0;
        // The name is read before placing, since placing can empty the stack.
        String materialName = material.method_7964().getString();

        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                // Stops once the stack is used up. The break leaves only the z loop, and each
                // later x pass hits it again at once.
                if (material.method_7960()) break;
                class_2338 target;
                switch (mode) {
                    case 0 -> target = base.method_10069(x, -1, z); // 地面
                    // x=0 maps to 1, so targets are the dx=-1 and dx=+1 columns at foot level. The
                    // dx=+1 column is visited twice, and the second pass finds it filled, so at
                    // most 6 blocks are placed.
                    case 1 -> target = base.method_10069(x == 0 ? 1 : x, 0, z); // 墙面
                    // Ceiling mode uses the layer two above the player's block.
                    case 2 -> target = base.method_10069(x, 2, z); // 天花板
                    default -> target = base.method_10069(x, -1, z);
                }

                if (world.method_8320(target).method_26215()) {
                    if (material.method_7909() instanceof class_1747 bi) {
                        world.method_8652(target, bi.method_7711().method_9564(), 3);
                        // No count is taken when field_7477 of method_31549 is set.
                        if (!player.method_31549().field_7477) material.method_7934(1);
                        placed++;
                    }
                }
            }
        }

        world.method_8396(null, base, class_3417.field_14574, class_3419.field_15245, 0.5f, 1.0f);
        player.method_7353(class_2561.method_43470("§6⚙ 铺设了 " + placed + " 个 " + materialName), true);
    }

    /**
     * Returns the stack in the first slot holding any block item, or null when none does.
     */
    private class_1799 findBlockInInventory(class_1657 player) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 s = player.method_31548().method_5438(i);
            if (!s.method_7960() && s.method_7909() instanceof class_1747) return s;
        }
        return null;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!(entity instanceof class_1657 player) || world.field_9236) return;
        if (!selected) return;

        // 仅在玩家使用物品时触发
        if (!player.method_6115()) return;
        // Per the check above, this runs only while the player is using an item, and only when
        // method_8510 is a multiple of 5.
        if (world.method_8510() % 5 != 0) return; // 每5tick触发一次

        // 脚下为空气时自动铺一格
        class_2338 under = player.method_24515().method_10074();
        if (world.method_8320(under).method_26215()) {
            class_1799 mat = findBlockInInventory(player);
            if (mat != null && mat.method_7909() instanceof class_1747 bi) {
                world.method_8652(under, bi.method_7711().method_9564(), 3);
                if (!player.method_31549().field_7477) mat.method_7934(1);
            }
        }
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        class_2487 nbt = stack.method_7969();
        // A stack without NBT shows mode 0.
        int mode = nbt != null ? nbt.method_10550("mode") : 0;
        tooltip.add(class_2561.method_43470("§6§l⚙ 自动放置器"));
        tooltip.add(class_2561.method_43470("§7当前: " + MODES[mode]));
        tooltip.add(class_2561.method_43470("§e右键: §73×3铺设方块（用背包材料）"));
        tooltip.add(class_2561.method_43470("§eShift+右键: §7切换地面/墙/天花板模式"));
    }
}
