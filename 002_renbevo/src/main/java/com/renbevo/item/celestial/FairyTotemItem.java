/*
 * A single-use item that, on the server, gives a player three status effects and flight, then uses
 * up one item and starts a cooldown. The effects, flight flags, chat message, achievement unlock,
 * particles and sound are all applied in one pass of the use handler. On the client the handler
 * only returns a result.
 */
package com.renbevo.item.celestial;

import com.renbevo.achievement.HeroAchievementManager;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * 飞行图腾
 * 右键使用后获得飞行能力
 */
public class FairyTotemItem extends class_1792 {

    public FairyTotemItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Runs only on the server and only for a server player; each effect lasts 1200 ticks (60
        // seconds at 20 ticks per second), with amplifiers 0, 1 and 4, that is levels I, II and V.
        if (!world.field_9236 && user instanceof class_3222 player) {
            // 给予状态效果
            player.method_6092(new class_1293(
                class_1294.field_5906, 1200, 0, false, true, true));
            player.method_6092(new class_1293(
                class_1294.field_5904, 1200, 1, false, true, true));
            player.method_6092(new class_1293(
                class_1294.field_5913, 1200, 4, false, true, true));

            // 开启飞行
            player.method_31549().field_7478 = true;
            player.method_31549().field_7479 = true;
            player.method_7355();

            player.method_7353(class_2561.method_43470("§d§l✦ §b仙韵图腾激活！§d获得60秒飞行能力！ §l✦"), false);
            HeroAchievementManager.unlockAchievement(player, "lingxiao_fairy_flight");

            // 飞行启动视觉效果
            if (world instanceof class_3218 serverWorld) {
                // Spawns 50 particles spread around a point one block above the player's feet.
                serverWorld.method_14199(class_2398.field_11207,
                    player.method_23317(), player.method_23318() + 1, player.method_23321(),
                    50, 1.0, 1.5, 1.0, 0.1);
            }
            // A null player argument means the sound goes to everyone nearby, including the user,
            // at pitch 1.5.
            world.method_8396(null, player.method_24515(), class_3417.field_14931,
                class_3419.field_15248, 1.0f, 1.5f);

            // Uses up one item; the 1200-tick cooldown is keyed by this item, so any other totem
            // stacks are also blocked for the same 60 seconds.
            stack.method_7934(1);
            player.method_7357().method_7906(this, 1200);
        }

        // The client flag chooses between the swinging success result on the client and the
        // consuming one on the server.
        return class_1271.method_29237(stack, world.field_9236);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§7击败金甲天兵获得")
            .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("§d使用后获得60秒飞行能力"));
        tooltip.add(class_2561.method_43470("§b§o仙韵流转，御风而行"));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
}
