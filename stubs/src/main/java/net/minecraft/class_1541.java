// Stand-in for Minecraft's TntEntity (plain, for running the mod without the game).
package net.minecraft;

// Primed TNT: its fuse counts down each tick; at zero it is removed and explodes (power 4) in its world.
public class class_1541 extends class_1297 implements class_8046 {
    private int fuse = 80;
    private class_1309 causingEntity;

    public class_1541(class_1299<? extends class_1541> type, class_1937 world) { super(type, world); }

    public class_1541(class_1937 world, double x, double y, double z, class_1309 igniter) {
        this(StandInRegistry.<class_1541>entityType("tnt"), world);
        method_5814(x, y, z);
        double a = world.field_9229.method_43058() * Math.PI * 2;
        method_18800(-Math.sin(a) * 0.02, 0.2, -Math.cos(a) * 0.02);
        field_6014 = x; field_6036 = y; field_5969 = z;
        this.causingEntity = igniter;
    }

    @Override public void method_5773() {  // tick
        super.method_5773();
        int f = method_6969() - 1;
        method_6967(f);
        if (f <= 0) {
            method_31472();
            if (!method_37908().field_9236) explode();
        }
    }

    private void explode() {
        method_37908().method_8437(this, method_23317(), method_23323(0.0625), method_23321(), 4.0F, class_1937.class_7867.field_40891);
    }

    public void method_6967(int fuse) { this.fuse = fuse; }  // setFuse
    public int method_6969() { return fuse; }  // getFuse
    public class_1309 method_6970() { return causingEntity; }  // getOwner
    @Override public class_1297 method_24921() { return method_6970(); }  // getOwner (Ownable)

    @Override protected void method_5652(class_2487 nbt) { nbt.method_10575("Fuse", (short) fuse); }
    @Override protected void method_5749(class_2487 nbt) { fuse = nbt.method_10568("Fuse"); }
}
