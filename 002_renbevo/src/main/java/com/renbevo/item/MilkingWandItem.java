/*
 * Right-click on the server finds the closest living entity other than the user within 5 blocks,
 * maps its class to a milk bucket stack, and inserts a copy into the inventory. On success it
 * plays a sound, reports the result on the action bar and starts a 200-tick cooldown. Being on
 * cooldown, having no entity in range, facing an unsupported entity, or having a full inventory as
 * a non-creative player each returns fail with a message and no cooldown.
 */
package com.renbevo.item;

import com.renbevo.ModV160Items;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1430;
import net.minecraft.class_1438;
import net.minecraft.class_1439;
import net.minecraft.class_1451;
import net.minecraft.class_1452;
import net.minecraft.class_1473;
import net.minecraft.class_1495;
import net.minecraft.class_1498;
import net.minecraft.class_1545;
import net.minecraft.class_1560;
import net.minecraft.class_1593;
import net.minecraft.class_1628;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4019;
import net.minecraft.class_6053;

import org.jetbrains.annotations.Nullable;

/**
 * 🥛 挤奶杖
 * 右键：为5格内最近的生物挤奶
 * 全部12种可挤对象对应各自的奶桶道具
 */
public class MilkingWandItem extends class_1792 {

    /**
     * At 20 ticks per second this is the 10 seconds stated in the tooltip.
     */
    private static final int COOLDOWN = 200; // 10秒

    public MilkingWandItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (world.field_9236) return class_1271.method_22427(stack);
        if (player.method_7357().method_7904(this)) {
            player.method_7353(class_2561.method_43470("§b⌛ 挤奶杖冷却中..."), true);
            return class_1271.method_22431(stack);
        }

        // 范围搜索：5格内最近生物
        class_1297 nearest = null;
        // 25 is 5 squared, compared against squared distances. The search box is a cube, so
        // entities in its corners beyond 5 blocks are dropped by this test.
        double minDist = 25.0; // 5格
        for (class_1297 e : world.method_8390(class_1297.class,
                player.method_5829().method_1014(5.0), ent -> ent != player && ent.method_5805())) {
            double d = e.method_5858(player);
            // The strict comparison rejects an entity exactly 5 blocks away and keeps the first of
            // equally close entities.
            if (d < minDist) {
                minDist = d;
                nearest = e;
            }
        }

        if (nearest == null) {
            player.method_7353(class_2561.method_43470("§c范围内没有可挤奶的生物！"), true);
            return class_1271.method_22431(stack);
        }

        // 尝试从该生物获取对应奶桶
        class_1799 milk = getMilkFor(nearest);
        if (milk == null) {
            player.method_7353(class_2561.method_43470("§c§7" + nearest.method_5477().getString() + " §c不能被挤奶！"), true);
            return class_1271.method_22431(stack);
        }

        // 给予玩家奶桶
        if (!player.method_31548().method_7394(milk.method_7972()) && !player.method_31549().field_7477) {
            player.method_7353(class_2561.method_43470("§c背包已满！"), true);
            return class_1271.method_22431(stack);
        }

        world.method_8396(null, player.method_24515(), class_3417.field_14691, class_3419.field_15248, 1.0f, 1.0f);
        player.method_7353(class_2561.method_43470("§a✓ 从 §e" + nearest.method_5477().getString() + " §a获得了 " + milk.method_7964().getString()), true);
        // The cooldown starts only after a successful milking, so failed attempts can be retried
        // at once.
        player.method_7357().method_7906(this, COOLDOWN);

        return class_1271.method_22427(stack);
    }

    /**
     * 根据生物类型返回对应的奶桶
     */
    @Nullable
    private class_1799 getMilkFor(class_1297 entity) {
        // 哞菇是牛的子类，需先于牛判断
        if (entity instanceof class_1438) return new class_1799(ModV160Items.MOB_MILK_MUSHROOM);
        // Each instanceof test returns at the first match, so any subclass must be checked above
        // its parent, as the mooshroom is.
        if (entity instanceof class_1430) return new class_1799(ModV160Items.MOB_MILK_COW);
        if (entity instanceof class_6053) return new class_1799(ModV160Items.MOB_MILK_GOAT);
        if (entity instanceof class_1452) return new class_1799(ModV160Items.MOB_MILK_PIG);
        if (entity instanceof class_1560) return new class_1799(ModV160Items.MOB_MILK_ENDERMAN);
        if (entity instanceof class_1628) return new class_1799(ModV160Items.MOB_MILK_SPIDER);
        if (entity instanceof class_1593) return new class_1799(ModV160Items.MOB_MILK_PHANTOM);
        if (entity instanceof class_1545) return new class_1799(ModV160Items.MOB_MILK_BLAZE);
        if (entity instanceof class_1473) return new class_1799(ModV160Items.MOB_MILK_SNOW_GOLEM);
        if (entity instanceof class_1439) return new class_1799(ModV160Items.MOB_MILK_IRON_GOLEM);
        if (entity instanceof class_1451) return new class_1799(ModV160Items.MOB_MILK_CAT);
        if (entity instanceof class_4019) return new class_1799(ModV160Items.MOB_MILK_FOX);
        // 其余两类支持的生物→普通奶桶
        if (entity instanceof class_1498 || entity instanceof class_1495)
            return new class_1799(class_1802.field_8103);
        // Null tells the caller to send the "cannot be milked" message.
        return null;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 ctx) {
        tooltip.add(class_2561.method_43470("§b§l🥛 万能挤奶杖"));
        tooltip.add(class_2561.method_43470("§e右键: §7对5格内最近生物挤奶"));
        tooltip.add(class_2561.method_43470("§7支持全部12种生物奶！"));
        tooltip.add(class_2561.method_43470("§8冷却: 10秒"));
    }
}
