// Stand-in for Minecraft's ThrownItemEntity (plain, for running the mod without the game).
package net.minecraft;

// A thrown projectile showing an item (snowball, potion...): falls with gravity 0.03.
public abstract class class_3857 extends class_1676 {
    /**
     * Kept in a plain field here, while Minecraft keeps the item in tracked data so that clients
     * see it.
     */
    private class_1799 item = class_1799.field_8037;

    protected class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }

    protected class_3857(class_1299<? extends class_3857> type, double x, double y, double z, class_1937 world) {
        this(type, world);
        method_5814(x, y, z);
    }

    protected class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world) {
        this(type, owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321(), world);
        method_7432(owner);
    }

    public void method_16940(class_1799 stack) { this.item = stack.method_7972(); }  // setItem
    protected abstract class_1792 method_16942();  // getDefaultItem
    public class_1799 method_16943() { return item.method_7960() ? new class_1799(method_16942()) : item; }  // getStack

    @Override protected void method_5652(class_2487 nbt) { super.method_5652(nbt); if (!item.method_7960()) nbt.method_10566("Item", item.method_7953(new class_2487())); }
    @Override protected void method_5749(class_2487 nbt) { super.method_5749(nbt); if (nbt.method_10545("Item")) item = class_1799.method_7915(nbt.method_10562("Item")); }
}
