// Stand-in for Minecraft's TridentEntity (plain, for running the mod without the game).
package net.minecraft;

// A thrown trident: falls with gravity, hurts the entity it hits (8), sticks in the block it hits,
// and goes back into its owner's inventory when the owner walks over it.
public class class_1685 extends class_1676 {
    private class_1799 tridentStack = new class_1799(class_1802.field_8547);
    private boolean inGround;
    private boolean dealtDamage;

    public class_1685(class_1299<? extends class_1685> type, class_1937 world) { super(type, world); }

    public class_1685(class_1937 world, class_1309 owner, class_1799 stack) {
        this(StandInRegistry.<class_1685>entityType("trident"), world);
        method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
        method_7432(owner);
        this.tridentStack = stack.method_7972();
    }

    @Override public void method_5773() {
        if (inGround) {
            field_6012++;
            class_1297 o = method_24921();
            if (!method_37908().field_9236 && o instanceof class_1657 p && p.method_5858(this) < 2.0 * 2.0) {
                if (p.method_31549().field_7477 || p.method_31548().method_7394(tridentStack.method_7972())) method_31472();
            }
            return;
        }
        super.method_5773();
    }

    @Override protected void method_7454(class_3966 hit) {  // onEntityHit
        if (dealtDamage || method_37908().field_9236) return;
        dealtDamage = true;
        class_1297 o = method_24921();
        hit.method_17782().method_5643(o instanceof class_1309 l ? method_48923().method_48812(l) : method_48923().method_48830(), 8.0F);
        class_243 v = method_18798();
        method_18800(v.field_1352 * -0.01, v.field_1351 * -0.1, v.field_1350 * -0.01);
    }

    @Override protected void method_24920(class_3965 hit) {  // onBlockHit: sticks
        super.method_24920(hit);
        class_243 p = hit.method_17784();
        method_5814(p.field_1352, p.field_1351, p.field_1350);
        method_18800(0, 0, 0);
        inGround = true;
    }
}
