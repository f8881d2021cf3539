/*
 * Runs first-join handling after a player connects, builds a free starter house once per UUID, and
 * may send a guide tip. Each delayed action sleeps two seconds on its own thread and stops if
 * method_14239 is true. Otherwise it hands the work to the server's executor. The guide lookup is
 * wrapped so a failure there does not escape the connect hook.
 */
package com.renbevo.mixin;

import com.renbevo.system.BuildingGeneratorSystem;
import com.renbevo.util.FirstJoinHandler;

import java.util.UUID;

import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 玩家加入Mixin
 * 
 * 功能：
 * - 处理玩家加入逻辑
 * - 检测首次加入并延迟2秒生成小屋
 * - 检查新手引导状态并提示
 */
@Mixin(class_3324.class)
public class PlayerJoinMixin {
    
    @Inject(method = "onPlayerConnect", at = @At("TAIL"))
    private void onPlayerConnect(class_2535 connection, class_3222 player, CallbackInfo ci) {
        // handlePlayerJoin runs before the house flag is read.
        FirstJoinHandler.handlePlayerJoin(player);

        UUID uuid = player.method_5667();
        boolean firstTime = !FirstJoinHandler.isHouseBuilt(uuid);
        if (firstTime) {
            // The flag is set before the delay, so a reconnect within the two seconds finds the
            // house marked and schedules no second build. The flag stays set whether or not the
            // later build runs.
            FirstJoinHandler.markHouseBuilt(uuid);
            // Sleeping on a separate thread keeps the connect call from waiting two seconds.
            new Thread(() -> {
                try {
                    Thread.sleep(2000);
                } catch (Exception ignored) {}
                
                if (player.method_14239()) return;
                
                // The build and messages run through the server executor rather than on the
                // sleeping helper thread; any exception they throw is dropped.
                player.method_5682().execute(() -> {
                    try {
                        BuildingGeneratorSystem.startBuild(player, BuildingGeneratorSystem.BuildingType.SMALL_HOUSE);

                        player.method_7353(class_2561.method_43470("§a§l✦ §e欢迎来到 §6ExampleUser的模组世界！§a§l✦"), false);
                        player.method_7353(class_2561.method_43470("§7已在你的出生地免费生成了一座新手小屋！\n§7之后使用 §b/build small §7需要消耗经验或建筑兑换券。\n§7输入 §b/build §7查看更多一键建筑"), false);
                    } catch (Exception e) {
                    }
                });
            }, "RS-SpawnHouse").start();
        }
        
        try {
            com.renbevo.system.NewbieGuideManager.PlayerGuideData data = 
                com.renbevo.system.NewbieGuideManager.getOrCreate(player.method_5667());
            // Only players who have neither subscribed nor completed the guide get the tip, so a
            // first-time player can receive both delayed messages.
            if (data != null && !data.subscribed && !data.completed) {
                new Thread(() -> {
                    try {
                        Thread.sleep(2000);
                    } catch (Exception ignored) {}
                    
                    if (player.method_14239()) return;
                    
                    player.field_13995.execute(() -> {
                        player.method_7353(class_2561.method_43470("§e§l✦ §6提示: §e输入 §b/new §e开启每日冒险引导!"), false);
                    });
                }, "RS-JoinMsg").start();
            }
        } catch (Exception ignored) {}
    }
}
