/*
 * Implements an item that remembers one container position and opens that container from a
 * distance. method_7884 binds a block when it has one of nine block-entity types or is a
 * class_2304 block. It stores five NBT keys (BoundX, BoundY, BoundZ, BoundDim, BoundType) and
 * replaces any earlier binding. method_7836 reads the keys back, then checks the dimension,
 * whether the position is loaded and whether something is still there before handing over to
 * openRemoteContainer. A vanished block clears all five keys. The tooltip reads the same keys,
 * with BoundX as the marker that a binding exists.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1714;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2304;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2589;
import net.minecraft.class_2595;
import net.minecraft.class_2601;
import net.minecraft.class_2614;
import net.minecraft.class_2624;
import net.minecraft.class_2627;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3719;
import net.minecraft.class_3720;
import net.minecraft.class_3723;
import net.minecraft.class_3866;
import net.minecraft.class_3914;
import net.minecraft.class_747;

/**
 * 折叠匣 - 可以绑定一个容器，手持右键空气时远程打开
 * 同时只能绑定一个容器
 * 
 * 功能：
 * 1. 对着容器右键绑定
 * 2. 手持折叠匣右键空气打开绑定的容器
 * 3. 在同一维度且区块已加载时即可打开
 */
public class FoldingBoxItem extends class_1792 {
    
    public FoldingBoxItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        
        // When field_9236 is set the stack is returned unchanged, so every check and the opening
        // below run only when it is false.
        if (world.field_9236) {
            return class_1271.method_22427(stack);
        }

        // method_7948 is used because the removal branch below may write to the NBT. Only BoundX
        // is tested, since this file writes and removes the five keys together.
        class_2487 nbt = stack.method_7948();
        
        // 检查是否有绑定的容器
        if (!nbt.method_10545("BoundX")) {
            user.method_7353(class_2561.method_43470("§c还没有绑定容器! §7对着箱子/工作台/熔炉右键绑定"), false);
            return class_1271.method_22431(stack);
        }

        // 获取绑定的容器位置
        int x = nbt.method_10550("BoundX");
        int y = nbt.method_10550("BoundY");
        int z = nbt.method_10550("BoundZ");
        // BoundDim holds the same identifier string that the current-dimension check builds, so a
        // plain equals comparison decides the dimension.
        String dimId = nbt.method_10558("BoundDim");
        class_2338 boundPos = new class_2338(x, y, z);

        // 检查是否在同一维度
        String currentDim = world.method_27983().method_29177().toString();
        if (!currentDim.equals(dimId)) {
            user.method_7353(class_2561.method_43470("§c绑定的容器在不同维度! §7" + dimId), false);
            return class_1271.method_22431(stack);
        }

        // 检查区块是否加载
        if (!world.method_22340(boundPos)) {
            user.method_7353(class_2561.method_43470("§c绑定的区块未加载! §7容器太远了"), false);
            return class_1271.method_22431(stack);
        }

        // 尝试获取容器（工作台没有方块实体，按方块判断）
        class_2586 blockEntity = world.method_8321(boundPos);
        // A null block entity is accepted only for class_2304 blocks, which have none, as the
        // comment above notes. Anything else counts as removed, and the binding is erased so the
        // next use reports that nothing is bound.
        if (blockEntity == null && !(world.method_8320(boundPos).method_26204() instanceof class_2304)) {
            user.method_7353(class_2561.method_43470("§c绑定的容器已被移除!"), false);
            nbt.method_10551("BoundX");
            nbt.method_10551("BoundY");
            nbt.method_10551("BoundZ");
            nbt.method_10551("BoundDim");
            nbt.method_10551("BoundType");
            return class_1271.method_22431(stack);
        }

        // 远程打开容器
        if (user instanceof class_3222 serverPlayer) {
            // Only class_3222 users get a container opened, yet method_22427 is returned either
            // way. blockEntity is null here for a class_2304 block.
            openRemoteContainer(serverPlayer, blockEntity, boundPos);
        }

        return class_1271.method_22427(stack);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        class_2338 pos = context.method_8037();
        class_1657 player = context.method_8036();
        // A null player ends the use with field_5811 before the block is examined or any NBT is
        // written.
        if (player == null) return class_1269.field_5811;

        class_2586 blockEntity = world.method_8321(pos);
        class_2680 blockState = world.method_8320(pos);
        
        // 检查是否是可绑定的容器类型
        boolean isBindable = blockEntity instanceof class_2595 ||
                            blockEntity instanceof class_3719 ||
                            blockEntity instanceof class_2627 ||
                            blockEntity instanceof class_3866 ||
                            blockEntity instanceof class_3720 ||
                            blockEntity instanceof class_3723 ||
                            blockEntity instanceof class_2589 ||
                            blockEntity instanceof class_2601 ||
                            blockEntity instanceof class_2614 ||
                            blockState.method_26204() instanceof class_2304;

        // Blocks outside the list return field_5811 and leave an existing binding untouched.
        if (!isBindable) {
            return class_1269.field_5811;
        }

        // 绑定容器到折叠匣
        class_1799 stack = context.method_8041();
        class_2487 nbt = stack.method_7948();
        
        // Writing the same keys again overwrites any earlier binding, which is how only one
        // container is kept. Binding at (10, 64, -3) stores BoundX=10, BoundY=64 and BoundZ=-3
        // alongside the dimension string.
        nbt.method_10569("BoundX", pos.method_10263());
        nbt.method_10569("BoundY", pos.method_10264());
        nbt.method_10569("BoundZ", pos.method_10260());
        nbt.method_10582("BoundDim", world.method_27983().method_29177().toString());
        // BoundType keeps the block's display name as text from binding time; the tooltip shows
        // that text without reading the world.
        nbt.method_10582("BoundType", blockState.method_26204().method_9518().getString());

        world.method_8396(null, pos, class_3417.field_14952, class_3419.field_15245, 0.7f, 1.2f);
        
        String blockName = blockState.method_26204().method_9518().getString();
        player.method_7353(class_2561.method_43470("§a§l✓ §e已绑定 §f" + blockName + " §7[" + pos.method_10263() + ", " + pos.method_10264() + ", " + pos.method_10260() + "]"), false);
        player.method_7353(class_2561.method_43470("§7手持折叠匣右键空气即可远程打开!"), false);
        
        return class_1269.field_5812;
    }

    /**
     * 远程打开容器
     */
    private void openRemoteContainer(class_3222 player, Object blockEntity, class_2338 pos) {
        // blockEntity is typed Object, so the null passed for a class_2304 block fails both
        // instanceof tests and reaches the last branch. For a class_2595, the menu comes from the
        // block state's method_26196 at the position rather than from the entity; other class_2624
        // entities are passed directly.
        if (blockEntity instanceof class_2624 lockable) {
            // 大多数容器都实现了 LockableContainerBlockEntity
            player.method_17355(lockable instanceof class_2595
                ? player.method_37908().method_8320(pos).method_26196(player.method_37908(), pos)
                : lockable);
            player.method_7353(class_2561.method_43470("§a§l📦 §e远程打开了容器!"), true);
        } else if (blockEntity instanceof class_2595 chest) {
            player.method_17355(chest);
            player.method_7353(class_2561.method_43470("§a§l📦 §e远程打开了箱子!"), true);
        } else {
            // 工作台
            player.method_17355(new class_747((syncId, inv, p) -> 
                new class_1714(syncId, inv, 
                    class_3914.method_17392(player.method_37908(), pos)) {
                    // method_7597 returns true for any viewer, replacing the inherited check for
                    // this menu, which is built from class_3914.method_17392 at the bound
                    // position.
                    @Override
                    public boolean method_7597(class_1657 viewer) {
                        return true;
                    }
                },
                class_2561.method_43470("§6折叠匣 - 工作台")));
            player.method_7353(class_2561.method_43470("§a§l🔨 §e远程打开了工作台!"), true);
        }
        
        // 播放声音
        player.method_37908().method_8396(null, player.method_24515(), class_3417.field_14952, 
            class_3419.field_15248, 0.5f, 1.5f);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§6§l📦 折叠匣 / Folding Box").method_27692(class_124.field_1065));
        tooltip.add(class_2561.method_43470("§7右键容器: 绑定该容器").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§7手持右键空气: 远程打开绑定的容器").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§7同时只能绑定一个容器").method_27692(class_124.field_1080));

        class_2487 nbt = stack.method_7969();
        // Only the stored BoundType name and the coordinates are shown; BoundDim is not.
        if (nbt != null && nbt.method_10545("BoundX")) {
            tooltip.add(class_2561.method_43470("§a已绑定: §f" + nbt.method_10558("BoundType")).method_27692(class_124.field_1060));
            tooltip.add(class_2561.method_43470("§7位置: [" + nbt.method_10550("BoundX") + ", " + nbt.method_10550("BoundY") + ", " + nbt.method_10550("BoundZ") + "]").method_27692(class_124.field_1080));
        } else {
            tooltip.add(class_2561.method_43470("§c未绑定").method_27692(class_124.field_1061));
        }
    }
}
