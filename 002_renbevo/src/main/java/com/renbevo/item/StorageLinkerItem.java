/*
 * Moves items from one chest to another in two right-clicks, entirely on the server. The first
 * click on a chest saves its coordinates in the stack's NBT under src_x, src_y and src_z. The
 * second click on a chest moves whatever fits from that saved source into the clicked one, then
 * drops the binding. The presence of src_x alone marks the stack as bound, both here and in the
 * tooltip.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class StorageLinkerItem extends class_1792 {

    public StorageLinkerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1657 player = ctx.method_8036();
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        // Client-side clicks and clicks without a player pass, so every state change happens on
        // the server.
        if (world.field_9236 || player == null) return class_1269.field_5811;

        // Clicks on blocks whose block entity is not a chest pass without touching the binding.
        if (!(world.method_8321(pos) instanceof class_2595)) return class_1269.field_5811;

        // Creates the stack's NBT when it is missing, so the first click always has a compound to
        // write into.
        class_2487 nbt = ctx.method_8041().method_7948();

        if (!nbt.method_10545("src_x")) {
            // First use: remember the clicked chest as the source
            nbt.method_10569("src_x", pos.method_10263());
            nbt.method_10569("src_y", pos.method_10264());
            nbt.method_10569("src_z", pos.method_10260());
            player.method_7353(class_2561.method_43470("§6📦 链接器: §7已绑定源箱子 " +
                pos.method_23854()), false);
            world.method_8396(null, pos, class_3417.field_14982,
                class_3419.field_15245, 0.5f, 2.0f);
        } else {
            class_2338 src = new class_2338(nbt.method_10550("src_x"), nbt.method_10550("src_y"), nbt.method_10550("src_z"));
            // If the saved position no longer holds a chest, removing src_x unbinds the stack and
            // the click fails.
            if (!(world.method_8321(src) instanceof class_2595 srcChest)) {
                player.method_7353(class_2561.method_43470("§c源箱子已消失，请重新绑定"), false);
                nbt.method_10551("src_x");
                return class_1269.field_5814;
            }
            // Repeats the earlier check to bind the destination to a typed variable.
            if (!(world.method_8321(pos) instanceof class_2595 dstChest)) {
                return class_1269.field_5811;
            }
            // Move every source stack into empty or mergeable destination slots
            int moved = 0;
            for (int i = 0; i < srcChest.method_5439(); i++) {
                class_1799 s = srcChest.method_5438(i);
                if (s.method_7960()) continue;
                // Each source slot scans destination slots from the first one and stops at an
                // empty slot or once it is used up; any part that did not fit stays in the source
                // slot.
                for (int j = 0; j < dstChest.method_5439(); j++) {
                    class_1799 ds = dstChest.method_5438(j);
                    if (ds.method_7960()) {
                        // An empty slot takes a copy of the whole source stack, and the source
                        // slot is then cleared.
                        dstChest.method_5447(j, s.method_7972());
                        srcChest.method_5447(i, class_1799.field_8037);
                        moved++;
                        break;
                    } else if (class_1799.method_31577(ds, s) && ds.method_7947() < ds.method_7914()) {
                        int take = Math.min(s.method_7947(), ds.method_7914() - ds.method_7947());
                        ds.method_7939(ds.method_7947() + take);
                        s.method_7934(take);
                        // moved counts source slots that were fully emptied, so the final message
                        // does not count slots that moved only in part.
                        if (s.method_7960()) { srcChest.method_5447(i, class_1799.field_8037); moved++; break; }
                    }
                }
            }
            // Both chests are marked as changed so that the edits are saved.
            srcChest.method_5431(); dstChest.method_5431();
            // The binding is cleared after every transfer, even when nothing moved, so the next
            // click binds a new source.
            nbt.method_10551("src_x");
            world.method_8396(null, pos, class_3417.field_14823,
                class_3419.field_15245, 0.8f, 1.0f);
            player.method_7353(class_2561.method_43470("§6📦 链接器: §a转移了 " + moved + " 种物品"), false);
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                            List<class_2561> tooltip, class_1836 ctx) {
        // The NBT can be null on a fresh stack, which shows as unbound.
        class_2487 nbt = stack.method_7969();
        boolean hasSrc = nbt != null && nbt.method_10545("src_x");
        tooltip.add(class_2561.method_43470("§6§l📦 存储链接器"));
        tooltip.add(class_2561.method_43470("§7状态: " + (hasSrc ? "§a已绑定源" : "§7未绑定")));
        tooltip.add(class_2561.method_43470("§e第1次右键箱子: §7绑定源"));
        tooltip.add(class_2561.method_43470("§e第2次右键箱子: §7转移全部物品"));
    }
}
