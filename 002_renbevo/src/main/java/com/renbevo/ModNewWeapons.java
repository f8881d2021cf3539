/*
 * Creates the mod's pickaxes, swords, mace and railgun as static items and registers them with ids
 * written out in register(). Four of them get durability through maxDamage; the other four are
 * unstackable with no durability setting. The fields are built when the class initializes. Other
 * code refers to these same instances.
 */
package com.renbevo;

import com.renbevo.item.BedrockPickaxeItem;
import com.renbevo.item.BedrockSwordItem;
import com.renbevo.item.InfiniteGreedRenbeVoItem;
import com.renbevo.item.LuckyBlockPickaxeItem;
import com.renbevo.item.LuckyBlockSwordItem;
import com.renbevo.item.MaceSword;
import com.renbevo.item.RailgunItem;
import com.renbevo.item.RainbowPickaxeItem;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Registers its items like ModNewItems.reg, in the same renbevo namespace. Its ids must not
 * repeat any id registered there.
 */
public class ModNewWeapons {

    /**
     * maxDamage sets the durability and also caps the stack at one. That is why these items do not
     * call maxCount(1). Calling maxCount after maxDamage would throw, because Item.Settings
     * refuses a stack size once damage is set.
     */
    public static final class_1792 RAINBOW_PICKAXE = new RainbowPickaxeItem(new FabricItemSettings().maxDamage(10000).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 LUCKY_BLOCK_PICKAXE = new LuckyBlockPickaxeItem(new FabricItemSettings().maxDamage(5000).rarity(class_1814.field_8903).fireproof());
    public static final class_1792 BEDROCK_PICKAXE = new BedrockPickaxeItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 BEDROCK_SWORD = new BedrockSwordItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    public static final class_1792 LUCKY_BLOCK_SWORD = new LuckyBlockSwordItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    /**
     * These four weapons set no maxDamage, so their settings give them no durability.
     */
    public static final class_1792 INFINITE_GREED_RAINBOW_SWORD = new InfiniteGreedRenbeVoItem(new FabricItemSettings().maxCount(1).rarity(class_1814.field_8904).fireproof());
    // 重锤Mace
    public static final class_1792 MACE = new MaceSword(new FabricItemSettings().maxDamage(500).rarity(class_1814.field_8904).fireproof());
    // 轨道炮
    public static final class_1792 RAILGUN = new RailgunItem(new FabricItemSettings().maxDamage(50).rarity(class_1814.field_8904).fireproof());

    public static void register() {
        // ModNewItems.reg is private, so each call builds its id from this local literal instead.
        // Changing modId moves all eight items to another namespace and away from their existing
        // ids.
        String modId = "renbevo";
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "rainbow_pickaxe"), RAINBOW_PICKAXE);
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "lucky_block_pickaxe"), LUCKY_BLOCK_PICKAXE);
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "bedrock_pickaxe"), BEDROCK_PICKAXE);
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "bedrock_sword"), BEDROCK_SWORD);
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "lucky_block_sword"), LUCKY_BLOCK_SWORD);
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "infinite_greed_rainbow_sword"), INFINITE_GREED_RAINBOW_SWORD);
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "mace"), MACE);
        class_2378.method_10230(class_7923.field_41178, new class_2960(modId, "railgun"), RAILGUN);
        // As in ModNewItems.register, the message is logged only if all eight registrations above
        // succeeded, because a rejected id throws first.
        RenbeVoMod.LOGGER.info("新武器注册完成! (7个新武器，含重锤Mace)");
    }
}
