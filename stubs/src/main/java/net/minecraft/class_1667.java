// Stand-in for Minecraft's ArrowEntity (plain, for running the mod without the game).
package net.minecraft;

// An arrow shot from a bow: falls with gravity, hurts the entity it hits (twice its speed, rounded up); it is gone
// once it hits an entity or a block (the stand-in's arrows do not stay stuck in blocks).
public class class_1667 extends class_1676 {
    public class_1667(class_1299<? extends class_1667> type, class_1937 world) { super(type, world); }

    public class_1667(class_1937 world, class_1309 owner) {
        this(StandInRegistry.<class_1667>entityType("arrow"), world);
        method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
        method_7432(owner);
    }

    @Override protected void method_7454(class_3966 hit) {  // onEntityHit
        if (method_37908().field_9236) return;
        class_1297 o = method_24921();
        float damage = (float) Math.ceil(method_18798().method_1033() * 2.0);
        hit.method_17782().method_5643(method_48923().method_48800(this, o instanceof class_1309 l ? l : null), damage);
        method_31472();
    }

    @Override protected void method_24920(class_3965 hit) {  // onBlockHit: the block hears of it, the arrow is gone
        super.method_24920(hit);
        method_31472();
    }
}
