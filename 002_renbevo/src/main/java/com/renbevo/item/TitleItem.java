/*
 * Gives each player a title string. Using one of these items on the server stores its TitleType's
 * display text in a static map keyed by the player's UUID, replacing any earlier title, and takes
 * one item unless the player's field_7477 ability is set. The map is shared by every instance and
 * lives only in this static HashMap, since nothing in this class saves or loads it. getPlayerTitle
 * reads it with an empty-string default, setPlayerTitle writes any string, and clearAllData
 * empties it.
 */
package com.renbevo.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 称号系统 - 可收集的成就称号
 */
public class TitleItem extends class_1792 {

    /**
     * One entry per player UUID, where the latest write wins.
     */
    private static final Map<UUID, String> playerTitles = new HashMap<>();

    /**
     * Each constant pairs the formatted text stored as the title with a description shown only in
     * the tooltip.
     */
    public enum TitleType {
        WARRIOR("§c§l【战神】", "击杀100个敌人"),
        EXPLORER("§b§l【探险家】", "探索新世界"),
        BUILDER("§e§l【建筑师】", "建造大师"),
        MINER("§7§l【矿工大师】", "挖掘专家"),
        CHAMPION("§6§l【冠军】", "击败Boss"),
        LEGEND("§d§l§k|§r§d§l传说§d§l§k|§r", "传说中的存在"),
        RAINBOW("§c彩§6虹§e之§a主§b人§d♦", "彩虹力量"),
        RICH("§6§l【富豪】", "拥有巨额财富");

        public final String display;
        public final String desc;

        TitleType(String display, String desc) {
            this.display = display;
            this.desc = desc;
        }
    }

    /**
     * Fixed at construction, so each TitleType needs its own TitleItem instance.
     */
    private final TitleType titleType;

    public TitleItem(TitleType type, class_1792.class_1793 settings) {
        super(settings);
        this.titleType = type;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Only the server records the title and sends messages; the client just returns the
        // result.
        if (!world.field_9236) {
            playerTitles.put(player.method_5667(), titleType.display);
            player.method_7353(class_2561.method_43470("§a§l✓ 称号已激活!"), false);
            player.method_7353(class_2561.method_43470("§7你的称号: " + titleType.display), false);

            world.method_8396(null, player.method_24515(), class_3417.field_15195, class_3419.field_15248, 1f, 1f);

            // The stack shrinks by one only when field_7477 is false, so with it set the card can
            // be reused.
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }

        return class_1271.method_29237(stack, world.field_9236);
    }

    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§e§l称号卡"));
        tooltip.add(class_2561.method_43470("§7称号: " + titleType.display));
        tooltip.add(class_2561.method_43470("§8" + titleType.desc));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§7右键使用激活称号"));
    }

    // 静态方法获取玩家称号
    public static String getPlayerTitle(class_1657 player) {
        // Empty string for a player who never activated a title, or after clearAllData.
        return playerTitles.getOrDefault(player.method_5667(), "");
    }

    public static void setPlayerTitle(class_1657 player, String title) {
        // Accepts any string, not only a TitleType display, and overwrites the stored title.
        playerTitles.put(player.method_5667(), title);
    }

    public static void clearAllData() {
        playerTitles.clear();
    }
}
