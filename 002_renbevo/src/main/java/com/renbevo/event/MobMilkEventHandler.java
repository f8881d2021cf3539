/*
 * Trades an empty bottle (field_8550) for a mob-specific milk item when a player right-clicks one
 * of twelve entity types with the bottle in the main hand. The use-entity listener filters by
 * side, hand and held item, then asks getMilkFor for a fresh stack. It then takes one bottle,
 * hands over the milk, plays a sound and reports the milk's name to the player.
 */
package com.renbevo.event;

import com.renbevo.ModV160Items;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1430;
import net.minecraft.class_1438;
import net.minecraft.class_1439;
import net.minecraft.class_1451;
import net.minecraft.class_1452;
import net.minecraft.class_1473;
import net.minecraft.class_1545;
import net.minecraft.class_1560;
import net.minecraft.class_1593;
import net.minecraft.class_1628;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4019;
import net.minecraft.class_6053;

/**
 * 生物牛奶获取事件处理器
 * 监听玩家使用空瓶右键生物的事件
 */
public class MobMilkEventHandler {

    public static void register() {
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (world.field_9236) {
                return class_1269.field_5811;
            }

            if (hand != class_1268.field_5808) {
                return class_1269.field_5811;
            }

            class_1799 held = player.method_5998(hand);
            
            // 检查是否是空瓶
            if (!held.method_31574(class_1802.field_8550)) {
                return class_1269.field_5811;
            }

            // 检查生物类型并获取对应牛奶
            class_1799 milk = getMilkFor(entity);
            // The name is read before the stack is handed over, so the message still has it even
            // if putting the stack into the hand or inventory changes it. Entities getMilkFor does
            // not know yield null and are passed on untouched.
            String milkName = milk == null ? null : milk.method_7964().getString();
            if (milk == null) {
                return class_1269.field_5811;
            }

            // 消耗空瓶
            if (!player.method_31549().field_7477) {
                // The bottle is kept when the ability flag field_7477 is set.
                held.method_7934(1);
            }

            // 给予牛奶
            if (held.method_7960()) {
                // If the last bottle was used, the milk takes its slot. For example, a single
                // bottle becomes empty and is replaced, while a stack of 16 leaves 15 and the milk
                // goes into the inventory.
                player.method_6122(hand, milk);
            } else if (!player.method_31548().method_7394(milk)) {
                // When method_7394 reports the inventory could not take the milk, it is dropped by
                // the player instead.
                player.method_7328(milk, false);
            }

            // 播放音效
            world.method_8396(null, player.method_24515(), 
                    class_3417.field_14691, 
                    class_3419.field_15254, 1.0f, 1.0f);

            // The second argument is true here, whereas the portal handlers' messages pass false.
            player.method_7353(
                    class_2561.method_43470("§a✓ 获得了 " + milkName),
                    true
            );

            return class_1269.field_5812;
        });
    }

    /**
     * Tests run top to bottom and the first instanceof match wins, so a subclass must come before
     * its parent. Each match builds a new one-item stack; any other entity gives null.
     */
    private static class_1799 getMilkFor(class_1297 e) {
        // 哞菇是牛的子类，需先于牛判断
        if (e instanceof class_1438)
            return new class_1799(ModV160Items.MOB_MILK_MUSHROOM);
        if (e instanceof class_1430)
            return new class_1799(ModV160Items.MOB_MILK_COW);
        if (e instanceof class_6053)
            return new class_1799(ModV160Items.MOB_MILK_GOAT);
        if (e instanceof class_1452)
            return new class_1799(ModV160Items.MOB_MILK_PIG);
        if (e instanceof class_1560)
            return new class_1799(ModV160Items.MOB_MILK_ENDERMAN);
        if (e instanceof class_1628)
            return new class_1799(ModV160Items.MOB_MILK_SPIDER);
        if (e instanceof class_1593)
            return new class_1799(ModV160Items.MOB_MILK_PHANTOM);
        if (e instanceof class_1545)
            return new class_1799(ModV160Items.MOB_MILK_BLAZE);
        if (e instanceof class_1473)
            return new class_1799(ModV160Items.MOB_MILK_SNOW_GOLEM);
        if (e instanceof class_1439)
            return new class_1799(ModV160Items.MOB_MILK_IRON_GOLEM);
        if (e instanceof class_1451)
            return new class_1799(ModV160Items.MOB_MILK_CAT);
        if (e instanceof class_4019)
            return new class_1799(ModV160Items.MOB_MILK_FOX);
        return null;
    }
}
