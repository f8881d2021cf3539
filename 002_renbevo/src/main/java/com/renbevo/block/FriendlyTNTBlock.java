/*
 * Sends every ignition route into primeTnt: a fresh placement while method_49803 is true, a
 * neighbour update while it holds, a burning projectile hit, or use with one of two accepted
 * items. primeTnt spawns a FriendlyTntEntity centred on the block with an 80-tick fuse and then
 * clears the block, all on the server side only. Being caught in another explosion does nothing,
 * so these blocks never chain off each other.
 */
package com.renbevo.block;

import com.renbevo.ModEntities;
import com.renbevo.entity.FriendlyTntEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1676;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2530;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * 友好TNT：点燃后生成友好TNT实体（renbevo:friendly_tnt），4秒引信。
 */
public class FriendlyTNTBlock extends class_2530 {

    public FriendlyTNTBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
        // The oldState check means only placement over a different block can prime here; a state
        // change that keeps this same block does not.
        if (!oldState.method_27852(state.method_26204()) && world.method_49803(pos)) {
            primeTnt(world, pos);
        }
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
        if (world.method_49803(pos)) {
            primeTnt(world, pos);
        }
    }

    @Override
    public void method_9586(class_1937 world, class_2338 pos, class_1927 explosion) {
        // 被其他爆炸波及时不连锁
    }

    @Override
    public void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) {
        // The hit block position comes from the hit result, and both the burning check
        // (method_5809) and method_36971 must pass before the block is primed.
        if (!world.field_9236) {
            class_2338 blockPos = hit.method_17777();
            if (projectile.method_5809() && projectile.method_36971(world, blockPos)) {
                primeTnt(world, blockPos);
            }
        }
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1799 stack = player.method_5998(hand);
        // Any other held item returns field_5811 right away, with nothing primed and nothing used
        // up.
        if (!stack.method_31574(class_1802.field_8884) && !stack.method_31574(class_1802.field_8814)) {
            return class_1269.field_5811;
        }
        // Priming runs before the item cost, so on the server the block is already gone by the
        // time the stack is damaged or shrunk.
        primeTnt(world, pos);
        // When method_7337 is true the stack is left untouched. Otherwise the first accepted item
        // loses one durability through method_7956, with a callback bound to this hand, and the
        // second item is shrunk by one.
        if (!player.method_7337()) {
            if (stack.method_31574(class_1802.field_8884)) {
                stack.method_7956(1, player, p -> p.method_20236(hand));
            } else {
                stack.method_7934(1);
            }
        }
        return class_1269.method_29236(world.field_9236);
    }

    private void primeTnt(class_1937 world, class_2338 pos) {
        // On the client nothing is spawned or removed, so the block and the entity are only ever
        // changed on the server.
        if (world.field_9236) return;
        FriendlyTntEntity tnt = new FriendlyTntEntity(ModEntities.FRIENDLY_TNT_ENTITY, world);
        // The entity sits at the horizontal centre of the block on its bottom face; for example,
        // block (10, 64, -3) gives the position (10.5, 64, -2.5).
        tnt.method_5814(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        tnt.method_6967(80); // 4秒引信
        world.method_8649(tnt);
        // The block is cleared only after the entity has been added, and here inside primeTnt, so
        // no caller removes it separately.
        world.method_8650(pos, false);
    }
}
