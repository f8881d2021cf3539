/*
 * Chain TNT that lets the parent tick run first. When the fuse reaches 0 on the server, it plays a
 * sound and bursts particles. While its chain count is positive, it then launches two children on
 * 40-tick fuses, each carrying the count minus one, and removes itself. The count is written to
 * and read from NBT under "Chain", so a chain in flight resumes after a reload.
 */
package com.renbevo.tnt;

import com.renbevo.ModEntities;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 彩虹连锁TNT：爆炸时喷出彩虹粒子，并向四周弹出2个新的连锁TNT，
 * 每传一代连锁数减1，初始3代，共 1+2+4+8 = 15 次爆炸。
 */
public class RainbowChainTNTEntity extends class_1541 {
    private static final int CHILDREN = 2;
    /**
     * Generations still to spawn: a count of 3 gives 1, 2, 4 and 8 blasts across four levels, 15
     * in all; each child gets its value set directly after construction.
     */
    private int chain = 3;

    public RainbowChainTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_6969() <= 0 && !this.method_37908().field_9236) {
            this.explodeChain();
            this.method_31472();
        }
    }

    private void explodeChain() {
        class_1937 world = this.method_37908();
        class_2338 pos = this.method_24515();

        world.method_8396(null, pos, class_3417.field_15152, class_3419.field_15245, 2.0F, 1.2F);
        if (world instanceof class_3218 sw) {
            sw.method_14199(class_2398.field_11220, this.method_23317(), this.method_23318() + 0.5,
                    this.method_23321(), 80, 1.5, 1.5, 1.5, 0.3);
        }

        // A count of 0 still produces the sound and particles but spawns nothing, which ends that
        // branch.
        if (chain <= 0) return;
        // 子TNT向随机水平方向弹出，40刻后爆炸
        for (int i = 0; i < CHILDREN; i++) {
            RainbowChainTNTEntity child = new RainbowChainTNTEntity(ModEntities.RAINBOW_CHAIN_TNT_ENTITY, world);
            child.chain = chain - 1;
            child.method_5814(this.method_23317(), this.method_23318() + 0.5, this.method_23321());
            // Each child gets a random heading over the full circle, a horizontal speed of 0.6 and
            // 0.5 upward, so the two children usually scatter apart.
            double angle = world.field_9229.method_43058() * Math.PI * 2;
            child.method_18800(Math.cos(angle) * 0.6, 0.5, Math.sin(angle) * 0.6);
            child.method_6967(40);
            world.method_8649(child);
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("Chain", chain);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        chain = nbt.method_10550("Chain");
    }

    @Nullable
    public class_1297 method_24921() {
        return super.method_6970();
    }
}
