/*
 * On an empty client request, spawns a primed TNT three blocks along the player's look direction,
 * with the player as the igniter. It then plays a sound at the TNT's block position and shows the
 * player a status message.
 */
package com.renbevo.network;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * 召唤TNT数据包（-键）
 * 客户端 → 服务端：无内容，服务端在玩家视线前方3格召唤一个已点燃的TNT
 */
public class SpawnTNTPacket {

    /** 客户端：创建空数据包 */
    public static class_2540 create() {
        return PacketByteBufs.create();
    }

    /** 服务端：召唤点燃的TNT，玩家为点燃者 */
    public static void handle(class_3222 player) {
        class_1937 world = player.method_37908();
        // The position is method_19538 plus method_5720 scaled by 3. For example, looking straight
        // along +X from x = 10 gives x = 13. Nothing checks whether blocks are there.
        class_243 pos = player.method_19538().method_1019(player.method_5720().method_1021(3.0));
        class_1541 tnt = new class_1541(world, pos.field_1352, pos.field_1351, pos.field_1350, player);
        world.method_8649(tnt);
        // The sound is placed at the TNT's block position, not at the player's.
        world.method_8396(null, tnt.method_24515(), class_3417.field_15079, class_3419.field_15245, 1.0f, 1.0f);
        player.method_7353(class_2561.method_43470("§c✦ 已召唤TNT!"), true);
    }
}
