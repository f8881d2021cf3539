/*
 * Places one of three rideable cart entities on a rail and builds a tooltip, both chosen by the
 * tier fixed at construction. method_7884 first rejects any block that is not a rail. On the
 * server it then creates the cart at the rail's centre, adds it to the world and takes one item
 * from the stack; the client only reports the result. The spawn switch and the tooltip switches
 * all key on the same MinecartTier value, so a new tier needs a branch in each.
 */
package com.renbevo.item.minecart;

import com.renbevo.entity.minecart.AdvancedMinecartEntity;
import com.renbevo.entity.minecart.FlyingMinecartEntity;
import com.renbevo.entity.minecart.MultiSeatMinecartEntity;
import com.renbevo.entity.minecart.OffroadMinecartEntity;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2241;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;

import org.jetbrains.annotations.Nullable;

/**
 * 高级矿车物品
 */
public class AdvancedMinecartItem extends class_1792 {

    /**
     * Fixed per item instance; it decides both which entity is spawned and which tooltip lines
     * appear.
     */
    private final MinecartTier tier;

    /**
     * Each constant carries the tooltip title and a one-line description; in the switches below
     * TIER_1, TIER_2 and TIER_3 map to the off-road, multi-seat and flying carts.
     */
    public enum MinecartTier {
        TIER_1("脱轨矿车", "可离开铁轨行驶"),
        TIER_2("多人矿车", "可乘坐4人"),
        TIER_3("飞行矿车", "可在空中飞行");

        public final String name;
        public final String desc;

        MinecartTier(String name, String desc) {
            this.name = name;
            this.desc = desc;
        }
    }

    public AdvancedMinecartItem(MinecartTier tier, class_1792.class_1793 settings) {
        super(settings);
        this.tier = tier;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 blockState = world.method_8320(pos);

        // A click on anything other than a rail ends here, before any spawn, so the stack is left
        // untouched.
        if (!class_2241.method_9476(blockState)) {
            return class_1269.field_5814;
        }

        // The cart is spawned and the item used only where field_9236 is false, which is the
        // server world.
        if (!world.field_9236) {
            double x = pos.method_10263() + 0.5;
            // The cart sits at the block centre in x and z and 1/16 above the block floor, e.g. a
            // rail at (10, 64, -3) gives (10.5, 64.0625, -2.5).
            double y = pos.method_10264() + 0.0625;
            double z = pos.method_10260() + 0.5;

            AdvancedMinecartEntity minecart;
            switch (tier) {
                case TIER_1 -> minecart = new OffroadMinecartEntity(world, x, y, z);
                case TIER_2 -> minecart = new MultiSeatMinecartEntity(world, x, y, z);
                case TIER_3 -> minecart = new FlyingMinecartEntity(world, x, y, z);
                default -> throw new IllegalStateException();
            }

            world.method_8649(minecart);
            // One item is taken per placed cart, after the entity has been added.
            context.method_8041().method_7934(1);
        }

        // The kind of result is picked from the same client flag, so each side reports a rail
        // click as accepted.
        return class_1269.method_29236(world.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                             List<class_2561> tooltip, class_1836 context) {
        String color;
        switch (tier) {
            // §e, §b and §d are the colour codes for each tier; the §l added below makes the name
            // bold.
            case TIER_1 -> color = "§e";
            case TIER_2 -> color = "§b";
            case TIER_3 -> color = "§d";
            default -> throw new IllegalStateException();
        }
        tooltip.add(class_2561.method_43470(color + "§l" + tier.name));
        tooltip.add(class_2561.method_43470("§7" + tier.desc));
        // Each tier appends a blank spacer line and then its control hints, and TIER_3 gets two
        // hint lines.
        switch (tier) {
            case TIER_1 -> {
                tooltip.add(class_2561.method_43470(""));
                tooltip.add(class_2561.method_43470("§7使用WASD在地面行驶"));
            }
            case TIER_2 -> {
                tooltip.add(class_2561.method_43470(""));
                tooltip.add(class_2561.method_43470("§7最多可乘坐§e4§7人"));
            }
            case TIER_3 -> {
                tooltip.add(class_2561.method_43470(""));
                tooltip.add(class_2561.method_43470("§7空格上升，潜行下降"));
                tooltip.add(class_2561.method_43470("§7需要燃料维持飞行"));
            }
        }
    }

    public MinecartTier getTier() {
        return tier;
    }
}
