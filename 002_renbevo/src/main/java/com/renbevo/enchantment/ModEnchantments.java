package com.renbevo.enchantment;

import com.renbevo.RenbeVoMod;

import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Z型魔剑 - 自定义附魔注册中心
 *
 * 注册6个自定义附魔：
 * 1. mercy         慈悲
 * 2. super_looting 超级抢夺
 * 3. begging       乞讨
 * 4. robbery       抢劫
 * 5. xray          矿透
 * 6. true_infinity 无限
 */
public class ModEnchantments {

    /**
     * Static fields are set in source order the first time this class is used. Each one registers
     * under the renbevo namespace, so an id may not repeat here or in NeutralEnchantments.
     */
    public static final class_1887 MERCY = register(
            "mercy", new MercyEnchantment());

    public static final class_1887 SUPER_LOOTING = register(
            "super_looting", new SuperLootingEnchantment());

    public static final class_1887 BEGGING = register(
            "begging", new BeggingEnchantment());

    public static final class_1887 ROBBERY = register(
            "robbery", new RobberyEnchantment());

    public static final class_1887 XRAY = register(
            "xray", new XRayEnchantment());

    /** 无限附魔 */
    public static final class_1887 TRUE_INFINITY = register(
            "true_infinity", new TrueInfinityEnchantment());

    /** 矿透附魔（钻石镐/下界合金镐） */
    public static final class_1887 ORE_VISION = register(
            "ore_vision", new OreVisionEnchantment());

    /** 无限附魔 - 终极完美中立附魔 */
    public static final class_1887 UNBREAKABLE = register(
            "unbreakable", new UnbreakableEnchantment());

    private static class_1887 register(String id, class_1887 enchantment) {
        return class_2378.method_10230(class_7923.field_41176,
                new class_2960("renbevo", id), enchantment);
    }

    /**
     * This only logs. Calling it loads the class, and loading runs the field initializers above,
     * which do the actual registering.
     */
    public static void register() {
        RenbeVoMod.LOGGER.info("正在注册自定义附魔...");
        RenbeVoMod.LOGGER.info("自定义附魔注册完成!"
                + " (慈悲/超级抢夺/乞讨/抢劫/矿透/无限)");
    }
}
