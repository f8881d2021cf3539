// Stand-in for Minecraft's AbstractMinecartEntity (plain, for running the mod without the game).
package net.minecraft;

// A minecart: runs along rails (powered rails push it), off rails it falls and slows; a player can ride it.
public abstract class class_1688 extends class_1297 {
    // the two exits (dx,dz, dx,dz) of each RailShape, in its order; for the ascending ones the second exit is the higher end
    private static final int[][] EXITS = {{0, -1, 0, 1}, {-1, 0, 1, 0}, {-1, 0, 1, 0}, {1, 0, -1, 0}, {0, 1, 0, -1}, {0, -1, 0, 1}, {0, 1, 1, 0}, {0, 1, -1, 0}, {0, -1, -1, 0}, {0, -1, 1, 0}};

    protected class_1688(class_1299<?> type, class_1937 world) { super(type, world); }

    public abstract class_1689 method_7518();  // getMinecartType

    @Override public void method_5773() {  // tick (mixin target)
        class_1937 w = method_37908();
        class_2338 pos = method_24515();
        if (w != null && !class_2241.method_9479(w, pos)) pos = pos.method_10074();
        class_2680 st = w == null ? null : w.method_8320(pos);
        if (w == null || w.field_9236 || !(st.method_26204() instanceof class_2241 rail)) { super.method_5773(); return; }  // off rail: falls and slows
        baseTickForStandIn();
        class_2768 shape = st.method_11654(rail.method_9474());
        int[] e = EXITS[shape.ordinal()];
        class_243 v = method_18798();
        boolean second = v.field_1352 * (e[2] - e[0]) + v.field_1350 * (e[3] - e[1]) >= 0;  // heading to the exit in line with the velocity
        double speed = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        if (st.method_27852(class_2246.field_10425)) {  // powered rail: powered pushes (a stopped cart away from a wall), unpowered brakes
            if (!st.method_11654(class_2741.field_12484)) speed = speed < 0.03 ? 0 : speed * 0.5;
            else if (speed >= 0.01) speed += 0.06;
            else if (solid(w, pos.method_10069(e[0], 0, e[1]))) { second = true; speed = 0.02; }
            else if (solid(w, pos.method_10069(e[2], 0, e[3]))) { second = false; speed = 0.02; }
        }
        if (shape.method_11897()) speed += second ? -0.0078125 : 0.0078125;  // slopes: slower up, faster down
        speed *= 0.997;  // slows slightly
        if (speed < 0) { second = !second; speed = -speed; }
        int ox = second ? e[2] : e[0], oz = second ? e[3] : e[1];
        method_18800(ox * speed, 0, oz * speed);
        double mx = Math.max(-0.4, Math.min(0.4, ox * speed)), mz = Math.max(-0.4, Math.min(0.4, oz * speed));
        double nx = ox == 0 ? pos.method_10263() + 0.5 : method_23317(), nz = oz == 0 ? pos.method_10260() + 0.5 : method_23321();
        double up = !shape.method_11897() ? 0 : e[2] != 0 ? (e[2] > 0 ? nx + mx - pos.method_10263() : pos.method_10263() + 1 - nx - mx) : (e[3] > 0 ? nz + mz - pos.method_10260() : pos.method_10260() + 1 - nz - mz);
        method_23327(nx, pos.method_10264() + Math.max(0, Math.min(1, up)), nz);  // on the rail's line and height
        method_5784(class_1313.field_6308, new class_243(mx, 0, mz));
        for (class_1297 p : method_5685()) method_5865(p, class_1297::method_5814);
    }

    private static boolean solid(class_1937 w, class_2338 p) { return w.method_8320(p).method_26212(w, p); }

    @Override public class_1269 method_5688(class_1657 player, class_1268 hand) {  // interact: get in
        if (player.method_5715() || method_5782()) return class_1269.field_5811;
        if (!method_37908().field_9236) return player.method_5804(this) ? class_1269.field_21466 : class_1269.field_5811;
        return class_1269.field_5812;
    }

    @Override protected void method_5652(class_2487 nbt) { }  // writeCustomDataToNbt (mixin target)
    @Override protected void method_5749(class_2487 nbt) { }  // readCustomDataFromNbt

    public static enum class_1689 {
        field_7674  // RIDEABLE
    }
}
