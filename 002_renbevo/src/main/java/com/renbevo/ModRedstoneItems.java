/*
 * Builds and registers redstone tools, wireless pair items, weapons and two four-piece armor sets
 * through static field initializers that call reg as the class is initialized. Every item is
 * capped at a stack of one. Most get that cap from s(), and those built directly from
 * FabricItemSettings set maxCount(1) themselves. register() only logs, so its real job is to force
 * class initialization, which performs every registration in field order.
 */
package com.renbevo;

import com.renbevo.item.AutoPlacerItem;
import com.renbevo.item.CircuitBreakerItem;
import com.renbevo.item.PneumaticLauncherItem;
import com.renbevo.item.QuantumObserverItem;
import com.renbevo.item.QuantumSwordItem;
import com.renbevo.item.RedstoneAnalyzerItem;
import com.renbevo.item.RedstoneClockItem;
import com.renbevo.item.RedstoneJetpackItem;
import com.renbevo.item.RedstoneScannerItem;
import com.renbevo.item.RedstoneUpgraderItem;
import com.renbevo.item.RedstoneWandItem;
import com.renbevo.item.SignalAmplifierItem;
import com.renbevo.item.StorageLinkerItem;
import com.renbevo.item.VoidSickleItem;
import com.renbevo.item.WirelessRedstonePairItem;
import com.renbevo.item.WirelessTransmitterItem;
import com.renbevo.item.armor.TeslaArmorItem;
import com.renbevo.item.armor.VoidArmorItem;

import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * 红石系列物品注册
 *
 *   R-Wand / R-Jetpack / R-Scanner / R-Clock / R-Upgrader / C-Breaker
 *   W-Transmitter / W-Receiver              (无线连接器)
 *   R-Analyzer                              (红石信号分析仪)
 *   Auto-Placer                             (自动放置器)
 *   P-Launcher                              (气压投掷枪)
 *   S-Linker                                (存储链接器)
 *   Quantum-Sword / Void-Sickle             (量子剑 / 虚空镰刀)
 *   Quantum-Observer                        (量子观察者)
 *   Signal-Amplifier                        (信号放大器)
 *   Tesla/Void 套装 ×8
 */
public class ModRedstoneItems {

    // ========== 红石工具 ==========
    public static final class_1792 REDSTONE_WAND = reg("redstone_wand",
            new RedstoneWandItem(s().rarity(class_1814.field_8903)));
    /**
     * Settings from s() already carry maxCount(1), so each call chains only a rarity. The jetpack
     * shares field_8903 with the wand, upgrader and breaker, while the scanner and clock use
     * field_8907.
     */
    public static final class_1792 REDSTONE_JETPACK = reg("redstone_jetpack",
            new RedstoneJetpackItem(s().rarity(class_1814.field_8903)));
    public static final class_1792 REDSTONE_SCANNER = reg("redstone_scanner",
            new RedstoneScannerItem(s().rarity(class_1814.field_8907)));
    public static final class_1792 REDSTONE_CLOCK = reg("redstone_clock",
            new RedstoneClockItem(s().rarity(class_1814.field_8907)));
    public static final class_1792 REDSTONE_UPGRADER = reg("redstone_upgrader",
            new RedstoneUpgraderItem(s().rarity(class_1814.field_8903)));
    public static final class_1792 CIRCUIT_BREAKER = reg("circuit_breaker",
            new CircuitBreakerItem(s().rarity(class_1814.field_8903)));

    // 无线连接器
    public static final class_1792 WIRELESS_TRANSMITTER = reg("wireless_transmitter",
            new WirelessRedstonePairItem(WirelessRedstonePairItem.PairRole.TRANSMITTER,
                    s().maxCount(1).rarity(class_1814.field_8903)));
    /**
     * The receiver uses the same WirelessRedstonePairItem class as the transmitter above and
     * differs only by the PairRole argument. Its maxCount(1) repeats the cap s() already applied.
     */
    public static final class_1792 WIRELESS_RECEIVER = reg("wireless_receiver",
            new WirelessRedstonePairItem(WirelessRedstonePairItem.PairRole.RECEIVER,
                    s().maxCount(1).rarity(class_1814.field_8903)));
    // 无线红石发射器（Shift+右键方块绑定，右键发送脉冲）
    public static final class_1792 WIRELESS_REDSTONE_TRANSMITTER = reg("wireless_redstone_transmitter",
            new WirelessTransmitterItem(s().rarity(class_1814.field_8903)));

    // 红石信号分析仪
    public static final class_1792 REDSTONE_ANALYZER = reg("redstone_analyzer",
            new RedstoneAnalyzerItem(s().rarity(class_1814.field_8907)));

    // 自动放置器
    public static final class_1792 AUTO_PLACER = reg("auto_placer",
            new AutoPlacerItem(s().rarity(class_1814.field_8903)));

    // 气压投掷枪
    public static final class_1792 PNEUMATIC_LAUNCHER = reg("pneumatic_launcher",
            new PneumaticLauncherItem(s().rarity(class_1814.field_8903)));

    // 存储链接器
    public static final class_1792 STORAGE_LINKER = reg("storage_linker",
            new StorageLinkerItem(s().rarity(class_1814.field_8903)));

    // ===== 量子/虚空武器 =====
    public static final class_1792 QUANTUM_SWORD = reg("quantum_sword",
            new QuantumSwordItem(new net.fabricmc.fabric.api.item.v1.FabricItemSettings()
                    .maxCount(1).rarity(class_1814.field_8904).fireproof()));
    /**
     * The sword and sickle have identical settings: stack of one, rarity field_8904 and fireproof,
     * built without s(). Only the item class differs.
     */
    public static final class_1792 VOID_SICKLE = reg("void_sickle",
            new VoidSickleItem(new net.fabricmc.fabric.api.item.v1.FabricItemSettings()
                    .maxCount(1).rarity(class_1814.field_8904).fireproof()));

    // 量子观察者
    public static final class_1792 QUANTUM_OBSERVER = reg("quantum_observer",
            new QuantumObserverItem(new net.fabricmc.fabric.api.item.v1.FabricItemSettings()
                    .maxCount(1).rarity(class_1814.field_8903)));

    // 信号放大器
    public static final class_1792 SIGNAL_AMPLIFIER = reg("signal_amplifier",
            new SignalAmplifierItem(new net.fabricmc.fabric.api.item.v1.FabricItemSettings()
                    .maxCount(1).rarity(class_1814.field_8907)));

    // 特斯拉套装
    public static final class_1792 TESLA_HELMET = reg("tesla_helmet",
            new TeslaArmorItem(class_1738.class_8051.field_41934,
                    new net.fabricmc.fabric.api.item.v1.FabricItemSettings()
                            .maxCount(1).rarity(class_1814.field_8903)));
    /**
     * Each armor class receives the same four class_1738.class_8051 constants in the same order,
     * field_41934 through field_41937. A Tesla piece and the Void piece with the same suffix
     * therefore pass the same constant.
     */
    public static final class_1792 TESLA_CHESTPLATE = reg("tesla_chestplate",
            new TeslaArmorItem(class_1738.class_8051.field_41935,
                    new net.fabricmc.fabric.api.item.v1.FabricItemSettings()
                            .maxCount(1).rarity(class_1814.field_8903)));
    public static final class_1792 TESLA_LEGGINGS = reg("tesla_leggings",
            new TeslaArmorItem(class_1738.class_8051.field_41936,
                    new net.fabricmc.fabric.api.item.v1.FabricItemSettings()
                            .maxCount(1).rarity(class_1814.field_8903)));
    /**
     * Tesla pieces use rarity field_8903 and are not fireproof, unlike the Void set below.
     */
    public static final class_1792 TESLA_BOOTS = reg("tesla_boots",
            new TeslaArmorItem(class_1738.class_8051.field_41937,
                    new net.fabricmc.fabric.api.item.v1.FabricItemSettings()
                            .maxCount(1).rarity(class_1814.field_8903)));

    // 虚空套装
    public static final class_1792 VOID_HELMET = reg("void_helmet",
            new VoidArmorItem(class_1738.class_8051.field_41934,
                    new net.fabricmc.fabric.api.item.v1.FabricItemSettings()
                            .maxCount(1).rarity(class_1814.field_8904).fireproof()));
    /**
     * Void pieces add fireproof() and rarity field_8904, matching the quantum sword and void
     * sickle.
     */
    public static final class_1792 VOID_CHESTPLATE = reg("void_chestplate",
            new VoidArmorItem(class_1738.class_8051.field_41935,
                    new net.fabricmc.fabric.api.item.v1.FabricItemSettings()
                            .maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 VOID_LEGGINGS = reg("void_leggings",
            new VoidArmorItem(class_1738.class_8051.field_41936,
                    new net.fabricmc.fabric.api.item.v1.FabricItemSettings()
                            .maxCount(1).rarity(class_1814.field_8904).fireproof()));
    public static final class_1792 VOID_BOOTS = reg("void_boots",
            new VoidArmorItem(class_1738.class_8051.field_41937,
                    new net.fabricmc.fabric.api.item.v1.FabricItemSettings()
                            .maxCount(1).rarity(class_1814.field_8904).fireproof()));

    /**
     * Does nothing but log. Calling it is what makes the JVM initialize this class and run every
     * reg call above. If nothing calls it and nothing else touches the class, these items are
     * never registered.
     */
    public static void register() {
        // The counts in the message are fixed text and are not checked against the fields.
        RenbeVoMod.LOGGER.info("v1.4.4c 红石科技17件 + 量子剑/虚空镰刀 + 特斯拉/虚空套装 注册完成");
    }

    /**
     * Returns a new settings object on each call, so chaining a rarity for one item does not alter
     * another's settings. The maxCount(1) it presets is why the tool fields omit it.
     */
    private static net.fabricmc.fabric.api.item.v1.FabricItemSettings s() {
        return new net.fabricmc.fabric.api.item.v1.FabricItemSettings().maxCount(1);
    }

    /**
     * Writes into class_7923.field_41178 under the renbevo namespace, so reg("auto_placer", …)
     * yields renbevo:auto_placer. The name must not repeat one used by the other item helpers,
     * because they share this registry and namespace.
     */
    private static class_1792 reg(String n, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", n), item);
    }
}
