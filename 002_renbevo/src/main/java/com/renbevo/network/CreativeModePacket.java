/*
 * Toggles creative abilities from an empty client packet. The new value is the inverse of
 * field_7477 and is written to both field_7477 and field_7478, so the two flags always end up
 * equal.
 */
package com.renbevo.network;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1656;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * 创造模式切换数据包（F键）
 * 客户端 → 服务端：无内容，服务端切换玩家的创造能力（无限物品、可飞行）
 */
public class CreativeModePacket {

    /** 客户端：创建空数据包 */
    public static class_2540 create() {
        return PacketByteBufs.create();
    }

    /** 服务端：切换创造能力 */
    public static void handle(class_3222 player) {
        class_1656 abilities = player.method_31549();
        boolean creative = !abilities.field_7477;
        abilities.field_7477 = creative;
        abilities.field_7478 = creative;
        // 关闭时同时落地
        if (!creative) abilities.field_7479 = false;
        // method_7355 runs after all the flags have changed, so it sees their final values. The
        // message shown afterwards reflects the new state.
        player.method_7355();
        player.method_7353(class_2561.method_43470(creative
            ? "§a✦ 创造模式 §f已开启"
            : "§7✦ 创造模式 §f已关闭"), true);
    }
}
