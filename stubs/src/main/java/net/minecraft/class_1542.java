// Stand-in for Minecraft's ItemEntity (plain, for running the mod without the game).
package net.minecraft;

import java.util.UUID;

// A dropped stack. Each server tick a player within about a block touches it (onPlayerCollision: once its pickup
// delay is over, the stack goes into the player's inventory). It despawns after 6000 ticks.
public class class_1542 extends class_1297 implements class_8046 {
    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay;
    private int itemAge;
    private UUID owner;
    private UUID thrower;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(world, x, y, z, stack, world.field_9229.method_43058() * 0.2 - 0.1, 0.2, world.field_9229.method_43058() * 0.2 - 0.1);
    }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack, double vx, double vy, double vz) {
        this(StandInRegistry.<class_1542>entityType("item"), world);
        method_5814(x, y, z);
        method_18800(vx, vy, vz);
        method_6979(stack);
    }

    @Override public void method_5773() {  // tick
        if (stack.method_7960()) { method_31472(); return; }
        super.method_5773();
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        if (itemAge != -32768) itemAge++;
        class_1937 w = method_37908();
        if (w == null || w.field_9236) return;
        if (itemAge >= 6000) { method_31472(); return; }
        for (Object o : w.method_18456()) {
            if (method_31481()) break;
            if (o instanceof class_1657 p && !p.method_31481() && touches(p)) method_5694(p);
        }
    }

    // the player's box reaches within 1 block (0.5 vertically) of the item
    private boolean touches(class_1657 p) {
        double dx = Math.abs(p.method_23317() - method_23317()), dz = Math.abs(p.method_23321() - method_23321());
        double py = p.method_23318(), iy = method_23318();
        return dx <= 1.0 + 0.425 && dz <= 1.0 + 0.425 && iy + 0.25 + 0.5 >= py && iy - 0.5 <= py + p.method_17682();
    }

    // onPlayerCollision: a player touches the item (mixin target)
    public void method_5694(class_1657 player) {
        if (method_37908().field_9236) return;
        class_1799 s = method_6983();
        class_1792 item = s.method_7909();
        int count = s.method_7947();
        if (pickupDelay == 0 && (owner == null || owner.equals(player.method_5667())) && player.method_31548().method_7394(s)) {
            player.method_6103(this, count);
            if (s.method_7960()) { method_31472(); s.method_7939(count); }
        }
    }

    public void method_6979(class_1799 stack) { this.stack = stack == null ? class_1799.field_8037 : stack; }  // setStack
    public class_1799 method_6983() { return stack; }  // getStack
    public void method_6982(int delay) { this.pickupDelay = delay; }  // setPickupDelay
    public void method_6988() { this.pickupDelay = 10; }  // setToDefaultPickupDelay
    public void method_48349(UUID owner) { this.owner = owner; }  // setOwner
    @Override public class_1297 method_24921() {  // getOwner (Ownable): the thrower, when it is a loaded entity
        if (thrower == null || !(method_37908() instanceof class_3218 w)) return null;
        return w.method_14190(thrower);
    }

    @Override protected void method_5652(class_2487 nbt) {
        nbt.method_10575("Age", (short) itemAge);
        nbt.method_10575("PickupDelay", (short) pickupDelay);
        if (owner != null) nbt.method_25927("Owner", owner);
        if (thrower != null) nbt.method_25927("Thrower", thrower);
        if (!stack.method_7960()) nbt.method_10566("Item", stack.method_7953(new class_2487()));
    }
    @Override protected void method_5749(class_2487 nbt) {
        itemAge = nbt.method_10568("Age");
        if (nbt.method_10545("PickupDelay")) pickupDelay = nbt.method_10568("PickupDelay");
        if (nbt.method_25928("Owner")) owner = nbt.method_25926("Owner");
        if (nbt.method_25928("Thrower")) thrower = nbt.method_25926("Thrower");
        method_6979(class_1799.method_7915(nbt.method_10562("Item")));
        if (stack.method_7960()) method_31472();
    }
}
