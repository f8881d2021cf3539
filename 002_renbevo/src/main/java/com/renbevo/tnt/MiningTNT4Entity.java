/*
 * The entity replaces the inherited TNT explosion with a sphere-wide sweep. As in the other
 * entities, method_5773 catches the last fuse tick on the server, runs explodeMining4 and discards
 * the entity. explodeMining4 plays sounds and particles, then visits every offset within radius
 * 100. Blocks that isOre accepts become dropped item stacks from getOreBlock and are cleared;
 * blocks that isUselessBlock accepts are simply cleared; everything else is untouched. Two
 * counters gathered during the sweep feed a summary message sent to nearby players.
 */
package com.renbevo.tnt;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 4级采矿TNT实体类
 * 终极矿物爆破弹 - 清除100格球形范围内的所有矿石并转换为矿物块
 * 
 * 爆炸效果：
 * - 多种音效和粒子效果
 * - 100格范围内的所有矿石转换为对应的矿物块物品
 * - 清除范围内的石头、沙子等普通方块
 */
public class MiningTNT4Entity extends class_1541 {
    
    public MiningTNT4Entity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }
    
    public MiningTNT4Entity(class_1937 world, double x, double y, double z, class_1309 igniter) {
        super(world, x, y, z, igniter);
    }
    
    @Override
    public void method_5773() {
        // The fuse is checked before the base tick, so the base explosion never runs on the
        // server. The entity is discarded right after the blast so it cannot fire twice.
        // 引信倒计时完成后爆炸
        if (this.method_6969() - 1 <= 0 && !this.method_37908().field_9236) {
            this.explodeMining4();
            this.method_31472();
            return;
        }
        
        super.method_5773();
    }
    
    // 爆炸逻辑：激活100格范围采矿爆破
    private void explodeMining4() {
        class_1937 world = this.method_37908();
        // On a client world the method returns with no effect; the pattern also binds serverWorld
        // for the particle and player calls.
        if (!(world instanceof class_3218 serverWorld)) return;
        
        class_2338 center = this.method_24515();
        
        // 播放多种音效
        world.method_8396(null, center, class_3417.field_14792, class_3419.field_15245, 8.0f, 0.5f);
        world.method_8396(null, center, class_3417.field_14773, class_3419.field_15245, 6.0f, 1.5f);
        world.method_8396(null, center, class_3417.field_14981, class_3419.field_15245, 5.0f, 0.8f);
        world.method_8396(null, center, class_3417.field_15195, class_3419.field_15245, 4.0f, 1.0f);
        
        // 多种粒子效果
        serverWorld.method_14199(class_2398.field_11221,
            this.method_23317(), this.method_23318(), this.method_23321(),
            50, 2.0, 2.0, 2.0, 0.0);
        
        serverWorld.method_14199(class_2398.field_11216,
            this.method_23317(), this.method_23318(), this.method_23321(),
            200, 5.0, 5.0, 5.0, 0.2);
        
        serverWorld.method_14199(class_2398.field_11207,
            this.method_23317(), this.method_23318(), this.method_23321(),
            100, 3.0, 3.0, 3.0, 0.3);
        
        // 激活100格范围采矿爆破
        int[] oresFound = {0};
        int[] blocksCleared = {0};
        
        // The loops run 201³ ≈ 8.12 million times, and about 4.19 million offsets (4/3·π·100³)
        // fall inside the sphere, each costing one block-state read.
        for (int x = -100; x <= 100; x++) {
            for (int y = -100; y <= 100; y++) {
                for (int z = -100; z <= 100; z++) {
                    // x * x stays within int range, since the largest sum is 30000. Offset (60,
                    // 80, 0) gives exactly 100 and is kept, while (60, 80, 1) is skipped.
                    double distance = Math.sqrt(x * x + y * y + z * z);
                    if (distance > 100) continue;
                    
                    class_2338 pos = center.method_10069(x, y, z);
                    class_2680 state = world.method_8320(pos);
                    class_2248 block = state.method_26204();
                    
                    // The two block lists share no entry, so testing ores first never hides a
                    // clearable block.
                    if (isOre(block)) {
                        // 将矿石转换为对应的矿物块
                        class_1799 blockItem = getOreBlock(block);
                        // Every block isOre accepts has a mapping in getOreBlock, so null is not
                        // returned from here; the ore is removed either way.
                        if (blockItem != null) {
                            // 在矿石位置生成矿物块物品实体
                            class_1542 itemEntity = new class_1542(world,
                                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, blockItem);
                            // The dropped item gets an upward velocity of 0.4 and no horizontal
                            // push.
                            itemEntity.method_18800(0, 0.4, 0);
                            itemEntity.method_5834(true);
                            world.method_8649(itemEntity);
                        }
                        
                        // 移除矿石
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                        oresFound[0]++;

                        // 为矿物转换添加额外视觉效果
                        if (oresFound[0] % 10 == 0) {
                            serverWorld.method_14199(class_2398.field_11220,
                                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                                5, 0.3, 0.3, 0.3, 0.1);
                        }
                    } else if (isUselessBlock(block)) {
                        // 直接清除石头、沙子等普通方块
                        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
                        blocksCleared[0]++;
                    }
                }
            }
        }
        
        // 发送采矿成果消息给范围内的玩家
        if (oresFound[0] > 0 || blocksCleared[0] > 0) {
            serverWorld.method_18456().forEach(serverPlayer -> {
                // Every player from method_18456 is tested. Only those whose method_5649 result to
                // the centre is below 20000 get the three lines.
                if (serverPlayer.method_5649(center.method_10263(), center.method_10264(), center.method_10260()) < 20000) {
                    serverPlayer.method_7353(class_2561.method_43470("§d§l§k|||§r §5§l[4级采矿TNT - 终极] §d§l§k|||"), false);
                    // The two counts fill the %d slots in order: ores first, then cleared blocks.
                    serverPlayer.method_7353(class_2561.method_43470(String.format("§6发现矿石: §a%d §7(转换为矿物块!) §7| §e清除石头: §c%d", oresFound[0], blocksCleared[0])), false);
                    serverPlayer.method_7353(class_2561.method_43470("§d§l§k|||§r §5§l[范围: 100格球形] §d§l§k|||"), false);
                }
            });
        }
    }
    
    /**
     * 判断是否为矿石方块
     */
    private boolean isOre(class_2248 block) {
        // The test is by identity against 19 fixed block constants; any block not listed is not an
        // ore here.
        return block == class_2246.field_10418 || block == class_2246.field_29219 ||
               block == class_2246.field_10212 || block == class_2246.field_29027 ||
               block == class_2246.field_27120 || block == class_2246.field_29221 ||
               block == class_2246.field_10571 || block == class_2246.field_29026 ||
               block == class_2246.field_10080 || block == class_2246.field_29030 ||
               block == class_2246.field_10013 || block == class_2246.field_29220 ||
               block == class_2246.field_10090 || block == class_2246.field_29028 ||
               block == class_2246.field_10442 || block == class_2246.field_29029 ||
               block == class_2246.field_23077 ||
               block == class_2246.field_10213 || block == class_2246.field_22109;
    }
    
    /**
     * 判断是否为无用方块（需要清除的）
     * 不包括易燃物品（草、树叶等）
     */
    private boolean isUselessBlock(class_2248 block) {
        // The test is by identity against 18 fixed block constants; these are removed without
        // producing any item.
        return block == class_2246.field_10340 || block == class_2246.field_10445 || 
               block == class_2246.field_10115 || block == class_2246.field_10508 ||
               block == class_2246.field_10474 || block == class_2246.field_28888 ||
               block == class_2246.field_29031 || block == class_2246.field_27165 || 
               block == class_2246.field_27114 || block == class_2246.field_28049 ||
               block == class_2246.field_29032 || block == class_2246.field_10515 ||
               block == class_2246.field_23869 || block == class_2246.field_22091 ||
               block == class_2246.field_10471 || block == class_2246.field_10566 ||
               block == class_2246.field_10255 || block == class_2246.field_10102;
    }
    
    /**
     * 将矿石方块转换为对应的矿物块物品
     */
    private class_1799 getOreBlock(class_2248 ore) {
        // Most checks pair two ore constants to one item. Each call returns a fresh stack of count
        // 1, so one item is made per ore block.
        if (ore == class_2246.field_10418 || ore == class_2246.field_29219) {
            return new class_1799(class_1802.field_8797, 1);
        }
        if (ore == class_2246.field_10212 || ore == class_2246.field_29027) {
            return new class_1799(class_1802.field_8773, 1);
        }
        if (ore == class_2246.field_27120 || ore == class_2246.field_29221) {
            return new class_1799(class_1802.field_27071, 1);
        }
        // This check maps three ore constants to the same item, field_8494.
        if (ore == class_2246.field_10571 || ore == class_2246.field_29026 || ore == class_2246.field_23077) {
            return new class_1799(class_1802.field_8494, 1);
        }
        if (ore == class_2246.field_10090 || ore == class_2246.field_29028) {
            return new class_1799(class_1802.field_8055, 1);
        }
        if (ore == class_2246.field_10080 || ore == class_2246.field_29030) {
            return new class_1799(class_1802.field_8793, 1);
        }
        if (ore == class_2246.field_10013 || ore == class_2246.field_29220) {
            return new class_1799(class_1802.field_8733, 1);
        }
        if (ore == class_2246.field_10442 || ore == class_2246.field_29029) {
            return new class_1799(class_1802.field_8603, 1);
        }
        if (ore == class_2246.field_10213) {
            return new class_1799(class_1802.field_20402, 1);
        }
        if (ore == class_2246.field_22109) {
            return new class_1799(class_1802.field_22018, 1);
        }
        return null;
    }
    
    @Nullable
    public class_1297 method_24921() {
        // This exposes the superclass's method_6970 result unchanged; it may be null.
        return super.method_6970();
    }
}
