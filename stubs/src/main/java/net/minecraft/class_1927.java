// Stand-in for Minecraft's Explosion (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Removes breakable blocks within the power radius (not for ExplosionSourceType NONE, as in the game)
// and damages living entities within twice the power, less with distance.
public class class_1927 {
    private final class_1937 world;
    private final class_1297 entity;
    private final double x, y, z;
    private final float power;
    private final boolean createFire;
    private final class_1937.class_7867 type;
    private final List<class_2338> affectedBlocks = new ArrayList<>();

    public class_1927(class_1937 world, class_1297 entity, double x, double y, double z, float power, boolean createFire, class_1937.class_7867 type) {
        this.world = world; this.entity = entity; this.x = x; this.y = y; this.z = z;
        this.power = power; this.createFire = createFire; this.type = type;
    }

    public void explode() {
        boolean destroy = type != class_1937.class_7867.field_40888;
        int r = (int) Math.ceil(power);
        class_2338 c = class_2338.method_49637(x, y, z);
        if (destroy) {
            for (int dx = -r; dx <= r; dx++) for (int dy = -r; dy <= r; dy++) for (int dz = -r; dz <= r; dz++) {
                // Blocks are chosen by a plain sphere of radius power; Minecraft casts rays whose
                // strength blast resistance wears down, so walls can shield what lies behind.
                if (dx * dx + dy * dy + dz * dz > power * power) continue;
                class_2338 p = new class_2338(c.method_10263() + dx, c.method_10264() + dy, c.method_10260() + dz);
                class_2680 st = world.method_8320(p);
                if (st.method_26215()) continue;
                float hardness = st.method_26214(world, p);
                if (hardness < 0 || st.method_26204().method_9520() >= 1200f) continue;  // bedrock-like / blast-proof
                affectedBlocks.add(p);
            }
            for (class_2338 p : affectedBlocks) {
                class_2680 st = world.method_8320(p);
                class_2248 b = st.method_26204();
                if (b.method_9533(this) && world.field_9229.method_43057() < 1f / Math.max(1f, power))
                    class_2248.method_9511(st, world, p, world.method_8321(p), entity, class_1799.field_8037);
                world.method_8652(p, class_2246.field_10124.method_9564(), 3);
                b.method_9586(world, p, this);
            }
            if (createFire) {
                for (class_2338 p : affectedBlocks)
                    if (world.field_9229.method_43048(3) == 0 && world.method_8320(p).method_26215() && world.method_8320(p.method_10074()).method_51367())
                        world.method_8501(p, class_2246.field_10036.method_9564());
            }
        }
        double reach = power * 2.0;
        class_238 box = new class_238(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        for (class_1297 e : world.method_8333(entity, box, e -> true)) {
            double ex = e.method_23317() - x, ey = e.method_23318() - y, ez = e.method_23321() - z;
            double dist = Math.sqrt(ex * ex + ey * ey + ez * ez);
            // Impact falls only with distance; Minecraft also multiplies it by the entity's
            // exposure, the share of rays that reach it, so cover gives no protection here.
            double impact = 1.0 - dist / reach;
            if (impact <= 0) continue;
            if (e instanceof class_1309) {
                float amount = (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0);
                e.method_5643(world.method_48963().method_48819(entity, entity), amount);
            }
            if (dist > 0) e.method_5762(ex / dist * impact, ey / dist * impact, ez / dist * impact);
        }
    }

    public class_1297 getEntity() { return entity; }
}
