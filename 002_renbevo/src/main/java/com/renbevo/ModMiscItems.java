/*
 * Builds and registers standalone items. Each static field passes an id under "renbevo" and a
 * newly constructed item to registerItem while the class initializes. The items differ only in
 * their settings: twelve of the sixteen set maxCount(1), only the stone boat and trident are
 * fireproof, and the trident alone sets maxDamage(3000). register() performs no registration
 * itself. Calling it forces the class to initialize, which runs every field initializer in
 * declaration order.
 */
package com.renbevo;

import com.renbevo.item.ArchitectPenItem;
import com.renbevo.item.CausalGrenadeItem;
import com.renbevo.item.DebtSickleItem;
import com.renbevo.item.DisguiseToolboxItem;
import com.renbevo.item.EchoBowItem;
import com.renbevo.item.EmotionStickItem;
import com.renbevo.item.GeologyHammerItem;
import com.renbevo.item.MemoryCrystalItem;
import com.renbevo.item.MeteorHammerItem;
import com.renbevo.item.PlayerContractItem;
import com.renbevo.item.ProbabilitySwordItem;
import com.renbevo.item.ProgrammableFilterItem;
import com.renbevo.item.RainbowTridentItem;
import com.renbevo.item.StoneBoatItem;
import com.renbevo.item.TimeAnchorItem;
import com.renbevo.item.TimeStampItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * 杂项物品注册中心
 * 集中注册彩虹三叉戟、石头船等独立小物品
 */
public class ModMiscItems {

    // 石头船 —— 防火
    public static final class_1792 STONE_BOAT = registerItem(
            "stone_boat",
            new StoneBoatItem(new FabricItemSettings().maxCount(1).fireproof().rarity(class_1814.field_8907))
    );

    /**
     * The trident gets maxDamage(3000) and no maxCount call. It shares the fireproof flag with the
     * stone boat, the only other item here that sets it.
     */
    public static final class_1792 RAINBOW_TRIDENT = registerItem(
            "rainbow_trident",
            new RainbowTridentItem(new FabricItemSettings().maxDamage(3000).rarity(class_1814.field_8904).fireproof())
    );

    // 建筑师之笔
    public static final class_1792 ARCHITECT_PEN = registerItem("architect_pen", new ArchitectPenItem(new FabricItemSettings().maxCount(1)));
    // 因果手雷
    public static final class_1792 CAUSAL_GRENADE = registerItem("causal_grenade", new CausalGrenadeItem(new FabricItemSettings()));
    // 债主镰刀
    public static final class_1792 DEBT_SICKLE = registerItem("debt_sickle", new DebtSickleItem(new FabricItemSettings().maxCount(1)));
    // 工具箱
    public static final class_1792 DISGUISE_TOOLBOX = registerItem("disguise_toolbox", new DisguiseToolboxItem(new FabricItemSettings()));
    // 回荡弓
    public static final class_1792 ECHO_BOW = registerItem("echo_bow", new EchoBowItem(new FabricItemSettings().maxCount(1)));
    // 情绪棍
    public static final class_1792 EMOTION_STICK = registerItem("emotion_stick", new EmotionStickItem(new FabricItemSettings().maxCount(1)));
    // 地质锤
    public static final class_1792 GEOLOGY_HAMMER = registerItem("geology_hammer", new GeologyHammerItem(new FabricItemSettings().maxCount(1)));
    // 记忆水晶球
    public static final class_1792 MEMORY_CRYSTAL = registerItem("memory_crystal", new MemoryCrystalItem(new FabricItemSettings().maxCount(1)));
    // 陨石锤
    public static final class_1792 METEOR_HAMMER = registerItem("meteor_hammer", new MeteorHammerItem(new FabricItemSettings().maxCount(1)));
    // 玩家契约书
    public static final class_1792 PLAYER_CONTRACT = registerItem("player_contract", new PlayerContractItem(new FabricItemSettings().maxCount(1)));
    // 概率之剑
    public static final class_1792 PROBABILITY_SWORD = registerItem("probability_sword", new ProbabilitySwordItem(new FabricItemSettings().maxCount(1)));
    // 可编程物品过滤器
    public static final class_1792 PROGRAMMABLE_FILTER = registerItem("programmable_filter", new ProgrammableFilterItem(new FabricItemSettings().maxCount(1)));
    // 时间锚点
    public static final class_1792 TIME_ANCHOR = registerItem("time_anchor", new TimeAnchorItem(new FabricItemSettings()));
    // 时间印记
    public static final class_1792 TIME_STAMP = registerItem("time_stamp", new TimeStampItem(new FabricItemSettings().maxCount(1)));

    /**
     * Called only by the field initializers above. The id path is exactly the name argument, so
     * each field's string literal is the item's registered id.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        // Returns what the registration call hands back, and that value is what each static field
        // holds.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", name), item);
    }

    /**
     * The static fields are already filled and registered when this body runs, since calling a
     * static method initializes the class first. The log text mentions only the trident and the
     * stone boat, though sixteen items are registered.
     */
    public static void register() {
        // 纯数据注册已在静态字段初始化时完成，无需额外逻辑
        RenbeVoMod.LOGGER.info("v1.5.0 杂项物品注册完成! (彩虹三叉戟/石头船)");
    }
}
