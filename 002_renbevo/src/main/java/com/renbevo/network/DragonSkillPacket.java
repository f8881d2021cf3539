/*
 * Carries a skill name from the client to the server. There handle gives it to the
 * TamedEnderDragonEntity the player is riding, sets it as the selected skill and uses it at once.
 */
package com.renbevo.network;

import com.renbevo.entity.dragon.TamedEnderDragonEntity;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

/**
 * 龙轮盘技能数据包（松开轮盘键）
 * 客户端 → 服务端：选中的技能名，服务端让玩家骑乘的驯服末影龙使用该技能
 */
public class DragonSkillPacket {

    /** 客户端：写入技能名 */
    public static class_2540 create(String skill) {
        class_2540 buf = PacketByteBufs.create();
        buf.method_10814(skill);
        return buf;
    }

    /** 服务端：读取技能名 */
    public static String read(class_2540 buf) {
        // Reads exactly the one string that create writes, so the two methods must keep the same
        // layout.
        return buf.method_19772();
    }

    /** 服务端：只有骑乘驯服末影龙时才使用技能 */
    public static void handle(class_3222 player, String skill) {
        // If the player rides nothing or rides another vehicle, the name is dropped without a
        // message. The name is passed on unchecked.
        if (player.method_5854() instanceof TamedEnderDragonEntity dragon) {
            dragon.setSelectedSkill(skill);
            dragon.useSelectedSkill();
        }
    }
}
