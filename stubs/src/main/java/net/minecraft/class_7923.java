// Stand-in for Minecraft's Registries (plain, for running the mod without the game).
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_7923 {
    public static final class_2378<Codec<? extends class_2794>> field_41157 = StandInRegistry.CHUNK_GENERATOR;  // CHUNK_GENERATOR
    public static final class_2378<class_1761> field_44687 = StandInRegistry.ITEM_GROUP;  // ITEM_GROUP
    public static final class_7922<class_2248> field_41175 = StandInRegistry.BLOCK;  // BLOCK
    public static final class_2378<class_1887> field_41176 = StandInRegistry.ENCHANTMENT;  // ENCHANTMENT
    public static final class_7922<class_1299<?>> field_41177 = StandInRegistry.ENTITY_TYPE;  // ENTITY_TYPE
    public static final class_7922<class_1792> field_41178 = StandInRegistry.ITEM;  // ITEM
    public static final class_2378<class_2591<?>> field_41181 = StandInRegistry.BLOCK_ENTITY_TYPE;  // BLOCK_ENTITY_TYPE
    public static final class_2378<class_3917<?>> field_41187 = StandInRegistry.SCREEN_HANDLER;  // SCREEN_HANDLER
}
