/*
 * Turns the parent TNT entity into a house builder. On the server, once the fuse counter from
 * method_6969 is 1 or less, the tick places a 7x7 cabin around the entity's block, plays a sound,
 * sprays particles and removes the entity. All of this happens in one tick, through method_8652
 * calls offset from a single base position.
 */
package com.renbevo.tnt;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * 建筑TNT：引爆后不破坏地形，而是在原地建起一座7x7的小木屋
 * （原木四角、木板墙和屋顶、玻璃窗、南面门洞、屋内火把）
 */
public class BuilderTNTEntity extends class_1541 {
    /**
     * Half the footprint width: x and z run from -3 to 3, so each side is seven blocks, and the
     * ring where either value is ±3 forms the walls.
     */
    private static final int HALF = 3;
    /**
     * Walls fill layers y 0 to 3, the floor goes at y -1 and the roof at y 4.
     */
    private static final int HEIGHT = 4;

    public BuilderTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        // This check runs before super.method_5773 and is followed by return, so on the build tick
        // the parent's tick is skipped; the client-side copy never builds.
        if (this.method_6969() <= 1 && !this.method_37908().field_9236) {
            this.buildHouse();
            // Removing the entity keeps the build to one tick; since the parent tick is skipped,
            // the fuse test would otherwise stay true and build again.
            this.method_31472();
            return;
        }
        super.method_5773();
    }

    private void buildHouse() {
        class_1937 world = this.method_37908();
        class_2338 base = this.method_24515();

        for (int x = -HALF; x <= HALF; x++) {
            for (int z = -HALF; z <= HALF; z++) {
                boolean edgeX = Math.abs(x) == HALF;
                boolean edgeZ = Math.abs(z) == HALF;
                // 地板
                world.method_8652(base.method_10069(x, -1, z), class_2246.field_10161.method_9564(), 3);
                for (int y = 0; y < HEIGHT; y++) {
                    class_2680 state;
                    if (edgeX && edgeZ) {
                        state = class_2246.field_10431.method_9564();
                    } else if (edgeX || edgeZ) {
                        boolean door = z == HALF && x == 0 && y < 2;
                        // Windows are the middle block of each wall at y 1, which gives four
                        // spots, but (0,1,3) on the south wall belongs to the doorway, so only
                        // three get glass.
                        boolean window = y == 1 && (x == 0 || z == 0) && !door;
                        state = door ? class_2246.field_10124.method_9564()
                                : window ? class_2246.field_10033.method_9564()
                                : class_2246.field_10161.method_9564();
                    } else {
                        // 屋内清空
                        state = class_2246.field_10124.method_9564();
                    }
                    world.method_8652(base.method_10069(x, y, z), state, 3);
                }
                // 屋顶
                world.method_8652(base.method_10069(x, HEIGHT, z), class_2246.field_10161.method_9564(), 3);
            }
        }
        // The torch is placed after the loop so the interior air does not overwrite it; z = -HALF
        // + 1 = -2 puts it just inside the north wall, across from the doorway.
        world.method_8652(base.method_10069(0, 0, -HALF + 1), class_2246.field_10336.method_9564(), 3);

        world.method_8396(null, base, class_3417.field_14718, class_3419.field_15245, 2.0F, 1.0F);
        if (world instanceof class_3218 sw) {
            sw.method_14199(class_2398.field_11211, base.method_10263() + 0.5, base.method_10264() + 2,
                    base.method_10260() + 0.5, 60, HALF, 2, HALF, 0.1);
        }
    }

    @Nullable
    public class_1297 method_24921() {
        return super.method_6970();
    }
}
