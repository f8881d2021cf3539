/*
 * Base block for the TNT variants: every ignition route ends in primeTnt, which subclasses
 * override to change the blast. The routes are destruction by an explosion, method_49803 holding
 * at the block's position when it replaces a different block or when a neighbour changes, and a
 * burning projectile that may modify the block. All routes except the explosion one also call
 * method_8650 after primeTnt. TNTVariant tags each block with an id string and a display label.
 */
package com.renbevo.block;

import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2530;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * 新TNT方块基类
 * 所有新TNT方块共享的基础行为
 */
public class CreativeTNTBlock extends class_2530 {
    /**
     * Set once by the constructor. Subclasses pass their own constant, and it is only read back
     * through getVariant.
     */
    private final TNTVariant variant;
    
    public CreativeTNTBlock(class_4970.class_2251 settings, TNTVariant variant) {
        super(settings);
        this.variant = variant;
    }
    
    public TNTVariant getVariant() {
        return variant;
    }
    
    /**
     * 被爆炸摧毁时点燃
     */
    @Override
    public void method_9586(class_1937 world, class_2338 pos, class_1927 explosion) {
        // Passes a null igniter, so every primeTnt override has to accept null.
        if (!world.field_9236) {
            this.primeTnt(world, pos, null);
        }
    }
    
    /**
     * 红石信号激活
     */
    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // Fires only when the previous state was a different block and method_49803 holds at pos.
        // primeTnt runs first and removes the block itself before its explosion.
        if (!oldState.method_27852(state.method_26204()) && world.method_49803(pos)) {
            this.primeTnt(world, pos, null);
            // Removing after primeTnt also clears the block for overrides that leave it in place;
            // after the default primeTnt the position is already air.
            world.method_8650(pos, false);
        }
    }
    
    /**
     * 邻居方块更新
     */
    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // This path has no old-state or client check, so any neighbour change while method_49803
        // holds primes the block. Every primeTnt shown returns early on the client.
        if (world.method_49803(pos)) {
            this.primeTnt(world, pos, null);
            world.method_8650(pos, false);
        }
    }
    
    /**
     * 被弹射物击中
     */
    @Override
    public void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
        if (!world.field_9236) {
            class_2338 blockPos = hit.method_17777();
            // Only a burning projectile (method_5809) that may modify the block ignites it.
            if (projectile.method_5809() && projectile.method_36971(world, blockPos)) {
                // The projectile's owner becomes the igniter only when it is a class_1309; any
                // other owner, or none, gives null.
                this.primeTnt(world, blockPos, projectile.method_24921() instanceof class_1309 ? (class_1309) projectile.method_24921() : null);
                world.method_8650(blockPos, false);
            }
        }
    }
    
    /**
     * 点燃TNT逻辑 - 子类可重写
     */
    public void primeTnt(class_1937 world, class_2338 pos, @Nullable class_1309 igniter) {
        // By default this calls method_8396, removes the block, then creates an explosion of
        // strength 4.0 at the block's integer coordinates. The block goes first, so the explosion
        // cannot destroy it and prime it again through method_9586.
        if (!world.field_9236) {
            // The sound comes first. The explosion then uses the block's integer coordinates with
            // no +0.5, so block (3, 64, -2) explodes at its minimum corner (3, 64, -2), not its
            // middle.
            world.method_8396(null, pos, class_3417.field_15079, class_3419.field_15245, 1.0f, 1.0f);
            // 移除方块
            world.method_8650(pos, false);
            // 创建爆炸
            world.method_8437(null, pos.method_10263(), pos.method_10264(), pos.method_10260(), 4.0f, class_1937.class_7867.field_40891);
        }
    }
    
    /**
     * TNT变种类型
     */
    public enum TNTVariant {
        /**
         * Ids are spelled out for each constant rather than derived from the constant name:
         * MINING_2 maps to mining_tnt_2, not mining_2_tnt.
         */
        MINING("mining_tnt", "采矿TNT"),
        MINING_2("mining_tnt_2", "2级采矿TNT"),
        MINING_3("mining_tnt_3", "3级采矿TNT"),
        MINING_4("mining_tnt_4", "4级采矿TNT"),
        HARVEST("harvest_tnt", "收割TNT"),
        LIGHTING("lighting_tnt", "照明TNT"),
        FREEZE("freeze_tnt", "冰冻TNT"),
        BLOCK_SWAP("block_swap_tnt", "方块置换TNT"),
        FIREWORK("firework_tnt", "烟火TNT"),
        SONIC_BOOM("sonic_boom_tnt", "音爆TNT"),
        NUKE("nuke_tnt", "核弹TNT"),
        BOILING("boiling_tnt", "沸腾TNT"),
        TAME("tame_tnt", "驯服TNT"),
        DANCE("dance_tnt", "舞蹈TNT"),
        BUILDER("builder_tnt", "建筑TNT"),
        REWIND("rewind_tnt", "回溯TNT"),
        PORTAL("portal_tnt", "传送门TNT"),
        SLOW_TIME("slow_time_tnt", "时间缓流TNT"),
        PIXELATE("pixelate_tnt", "像素化TNT"),
        CLONE("clone_tnt", "复制TNT"),
        FUNNY("funny_tnt", "滑稽TNT"),
        RAINBOW_CHAIN("rainbow_chain_tnt", "彩虹连锁TNT"),
        DOMINO("domino_tnt", "多米诺TNT"),
        SHRINK("shrink_tnt", "缩小TNT"),
        GROW("grow_tnt", "放大TNT"),
        SEASON_CYCLE("season_cycle_tnt", "季节更替TNT");
        
        private final String id;
        /**
         * getName returns this label, while the inherited name() still returns the constant
         * identifier, e.g. MINING.
         */
        private final String name;
        
        TNTVariant(String id, String name) {
            this.id = id;
            this.name = name;
        }
        
        public String getId() {
            return id;
        }
        
        public String getName() {
            return name;
        }
    }
}
