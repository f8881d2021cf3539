/*
 * A single-stack, fireproof item that moves a server player into or out of a micro world through
 * MicroWorldManager. Clicking a block or a mob enters a world for that block or mob. Any use while
 * isInMicroWorld is true sends the player back instead. Each handler stops early on the client and
 * for non-server players, so only the server asks the manager to teleport.
 */
package com.renbevo.magnify.item;

import com.renbevo.magnify.dimension.MicroWorldManager;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/**
 * 放大镜 - 微观世界传送门
 *
 * 右键方块 → 进入方块微观世界
 * 右键生物 → 进入生物微观世界
 * 在微观世界中再次使用 → 返回
 */
public class MagnifyingGlassItem extends class_1792 {
    public MagnifyingGlassItem() {
        super(new FabricItemSettings().maxCount(1).fireproof());
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        // The client returns success so the hand swings, and all teleport work waits for the
        // server pass.
        if (world.field_9236) return class_1269.field_5812;

        class_1657 player = context.method_8036();
        if (!(player instanceof class_3222 sp)) return class_1269.field_5811;

        class_2338 pos = context.method_8037();
        class_2680 bs = world.method_8320(pos);

        // 已在微观世界 → 右键方块 = 返回
        if (MicroWorldManager.isInMicroWorld(sp)) {
            // Inside a micro world a block click always means return, whatever block was hit.
            MicroWorldManager.teleportBack(sp);
            return class_1269.field_5812;
        }

        // Only the block type is passed, not the position or state properties. A false result from
        // the manager gives pass, so the click is not consumed.
        boolean entered = MicroWorldManager.enterBlockWorld(sp, bs.method_26204());
        return entered ? class_1269.field_5812 : class_1269.field_5811;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // On the client the use is passed, and the server decides what happens.
        if (world.field_9236) return class_1271.method_22430(user.method_5998(hand));
        if (!(user instanceof class_3222 player))
            return class_1271.method_22430(user.method_5998(hand));

        // 已在微观世界 → 返回
        if (MicroWorldManager.isInMicroWorld(player)) {
            MicroWorldManager.teleportBack(player);
            return class_1271.method_22427(user.method_5998(hand));
        }

        // Outside a micro world, using the item in the air only sends usage hints, and it still
        // returns success.
        player.method_7353(class_2561.method_43470("§b§l🔬 放大镜"), false);
        player.method_7353(class_2561.method_43470("§7右键方块 → 进入方块内部世界"), false);
        player.method_7353(class_2561.method_43470("§7可探索: 泥土(彩蛋!), 石头, 草方块, 钻石矿..."), false);
        player.method_7353(class_2561.method_43470("§7也可右键生物探索其内部世界"), false);

        return class_1271.method_22427(user.method_5998(hand));
    }

    /**
     * 右键生物 → 进入生物微观世界
     */
    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        // Unlike the block handler, the client returns pass here.
        if (user.method_37908().field_9236) return class_1269.field_5811;
        if (!(user instanceof class_3222 player)) return class_1269.field_5811;

        // 已在微观世界 → 返回
        if (MicroWorldManager.isInMicroWorld(player)) {
            MicroWorldManager.teleportBack(player);
            return class_1269.field_5812;
        }

        // The result of enterMobWorld is not checked, so the click counts as success either way.
        MicroWorldManager.enterMobWorld(player, entity);
        return class_1269.field_5812;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // The tooltip lines are fixed and read neither the stack nor the world, so a null world
        // does no harm.
        tooltip.add(class_2561.method_43470("§b右键方块/生物 → 进入微观世界"));
        tooltip.add(class_2561.method_43470("§7在微观世界中右键空气 → 返回"));
        tooltip.add(class_2561.method_43470("§e§l★ 泥土内部有神秘彩蛋！"));
    }
}
