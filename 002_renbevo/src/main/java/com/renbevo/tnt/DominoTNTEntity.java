/*
 * Defines a class_1541 subclass that acts once method_6969() reaches zero or less and field_9236
 * is false. It lays out ten positions in a line from its block position and drives two timed
 * chains over them. The first chain spawns one class_1541 per position a second apart and records
 * each in placedDominoes. When every position is filled, it starts the second chain, which every
 * 100 ms calls method_31472() on the recorded entity and creates an explosion at that position.
 * The shared list ties the chains together: the explosion step looks up entries by the same index
 * the placement step used.
 */
package com.renbevo.tnt;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class DominoTNTEntity extends class_1541 {
    private static final int MAX_DOMINOES = 10;
    /**
     * Filled in placement order, so entry i belongs to positions.get(i). scheduleDominoExplosion
     * relies on this and on placement having finished before it starts.
     */
    private final List<class_1541> placedDominoes = new ArrayList<>();

    public DominoTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Runs after super.method_5773(). Both explodeDomino() and method_31472() need the fuse
        // value at or below zero and field_9236 false.
        if (this.method_6969() <= 0 && !this.method_37908().field_9236) {
            this.explodeDomino();
            this.method_31472();
        }
    }

    private void explodeDomino() {
        class_1937 world = this.method_37908();
        class_2338 pos = this.method_24515();

        // 播放触发音效
        world.method_8396(null, pos, class_3417.field_14718, class_3419.field_15245, 2.0F, 1.0F);

        // 获取发射方向
        class_2350 direction = this.method_6970() != null ? this.method_6970().method_5735() : class_2350.field_11043;

        // 创建一排骨牌
        List<class_2338> dominoPositions = new ArrayList<>();
        // Offsets are i * 2 along direction, so with MAX_DOMINOES = 10 the positions sit 2, 4, …
        // 20 blocks away. The direction is method_5735() of method_6970() when that is not null,
        // otherwise field_11043.
        for (int i = 1; i <= MAX_DOMINOES; i++) {
            class_2338 dominoPos = pos.method_10079(direction, i * 2);
            dominoPositions.add(dominoPos);
        }

        // 放置骨牌TNT
        this.scheduleDominoPlacement(world, dominoPositions, 0);
    }

    private void scheduleDominoPlacement(class_1937 world, List<class_2338> positions, int index) {
        // Reaching the end of the list switches to the explosion chain instead of simply
        // returning, so placement and explosion never overlap.
        if (index >= positions.size()) {
            this.scheduleDominoExplosion(world, positions, 0);
            return;
        }

        class_2338 pos = positions.get(index);

        // 创建点燃状态的TNT
        class_1541 tnt = new class_1541(world,
                pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, null);
        tnt.method_6967(Integer.MAX_VALUE); // 永不爆炸
        world.method_8649(tnt);
        // Kept so the explosion step can call method_31472() on this exact entity later.
        this.placedDominoes.add(tnt);

        // 播放放置音效
        world.method_8396(null, pos, class_3417.field_15079, class_3419.field_15245, 1.0F, 1.0F + index * 0.1F);

        // 添加视觉效果
        for (int i = 0; i < 10; i++) {
            world.method_8406(class_2398.field_11240,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    (world.field_9229.method_43058() - 0.5) * 0.2, world.field_9229.method_43058() * 0.3, (world.field_9229.method_43058() - 0.5) * 0.2);
        }

        // 定时放置下一个
        int nextIndex = index + 1;
        // Each step gets a fresh daemon Timer that is cancelled inside its own task, and the next
        // step runs through method_8503().execute. At 1000 ms per step, the first explosion comes
        // about ten seconds after the first placement.
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                world.method_8503().execute(() -> scheduleDominoPlacement(world, positions, nextIndex));
            }
        }, 1000);
    }

    /**
     * Explosions of power 4.0F are created directly at the stored positions; the entity placed
     * earlier at each position is discarded. With 10 positions the chain ends about 0.9 s after it starts.
     */
    private void scheduleDominoExplosion(class_1937 world, List<class_2338> positions, int index) {
        if (index >= positions.size()) {
            return;
        }

        class_2338 pos = positions.get(index);

        // The index matches the one used when the entity was added, so placedDominoes must hold at
        // least positions.size() entries by this point.
        this.placedDominoes.get(index).method_31472();

        // 爆炸
        world.method_8437(null,
                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                4.0F, class_1937.class_7867.field_40891);

        // 播放爆炸音效
        world.method_8396(null, pos, class_3417.field_15152, class_3419.field_15245, 2.0F, 1.0F);

        // 添加爆炸效果
        for (int i = 0; i < 30; i++) {
            // Thirty particles are scattered by (r - 0.5) * 4.0 around the block centre on each
            // axis; a draw of r = 0.9 gives an offset of 1.6.
            world.method_8406(class_2398.field_11236,
                    pos.method_10263() + 0.5 + (world.field_9229.method_43058() - 0.5) * 4.0,
                    pos.method_10264() + 0.5 + (world.field_9229.method_43058() - 0.5) * 4.0,
                    pos.method_10260() + 0.5 + (world.field_9229.method_43058() - 0.5) * 4.0,
                    0.0, 0.0, 0.0);
        }

        // 依次爆炸下一个骨牌
        int nextIndex = index + 1;
        // Uses the same single-use timer pattern as placement but with steps 100 ms apart, giving
        // a quick run of blasts along the line.
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                world.method_8503().execute(() -> scheduleDominoExplosion(world, positions, nextIndex));
            }
        }, 100);
    }

    /**
     * Returns the same value as the superclass's method_6970(), which may be null.
     */
    @Nullable
    public class_1297 method_24921() {
        return super.method_6970();
    }
}
