/*
 * Places one of three custom minecart entities on a rail when the item is used on a block, picking
 * the entity class from the item's tier. Clicks on any block that is not a rail return early.
 * Spawning and the stack decrement happen only when field_9236 is false. The tooltip's color and
 * extra lines also switch on the tier.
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
 * 高级矿车物品类。
 * <p>
 * 右键放置矿车实体到轨道上。支持三种乘具等级：
 * 脱轨矿车、多人矿车、飞行矿车。
 * </p>
 */
public class AdvancedMinecartItem extends class_1792 {

    /** 矿车等级枚举。 */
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

    /**
     * Fixed per item instance; it selects both the spawned entity class and the tooltip content.
     */
    private final MinecartTier tier;

    public AdvancedMinecartItem(MinecartTier tier, class_1792.class_1793 settings) {
        super(settings);
        this.tier = tier;
    }

    /**
     * 右键放置矿车实体到轨道位置。
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        // The block state at the clicked position decides whether placement is allowed at all.
        class_2680 state = world.method_8320(pos);

        // 只在铁轨上放置
        if (!class_2241.method_9476(state)) {
            // Returned for any block that is not a rail, so nothing is spawned or consumed on
            // either side.
            return class_1269.field_5814;
        }

        // The entity is created and the stack shrunk only when field_9236 is false. The other side
        // falls through to the shared return without changing anything.
        if (!world.field_9236) {
            // Centers the cart horizontally on the rail block and lifts it 0.0625 (1/16 of a
            // block) above the block's base.
            double x = pos.method_10263() + 0.5;
            double y = pos.method_10264() + 0.0625;
            double z = pos.method_10260() + 0.5;

            // A new tier needs a case in this switch expression and in the color switch, or
            // neither will compile. The statement switch in the tooltip would just add no extra
            // lines for it.
            AdvancedMinecartEntity cart = switch (tier) {
                case TIER_1 -> new OffroadMinecartEntity(world, x, y, z);
                case TIER_2 -> new MultiSeatMinecartEntity(world, x, y, z);
                case TIER_3 -> new FlyingMinecartEntity(world, x, y, z);
            };

            world.method_8649(cart);
            // 消耗物品
            context.method_8041().method_7934(1);
        }

        // Both sides reach this line for rail clicks, and the result depends on the same flag that
        // gated spawning.
        return class_1269.method_29236(world.field_9236);
    }

    /**
     * Tooltip 展示矿车等级和能力说明。
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // Each tier gets its own color code, and §l is appended after it so the name line is bold.
        String color = switch (tier) {
            case TIER_1 -> "§e";
            case TIER_2 -> "§b";
            case TIER_3 -> "§d";
        };
        tooltip.add(class_2561.method_43470(color + "§l" + tier.name));
        tooltip.add(class_2561.method_43470("§7" + tier.desc));
        switch (tier) {
            case TIER_1 -> {
                // An empty line separates the name and summary from the tier-specific usage hints.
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

    public MinecartTier getTier() { return tier; }
}
