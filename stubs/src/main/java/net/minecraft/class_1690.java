// Stand-in for Minecraft's BoatEntity (plain, for running the mod without the game).
package net.minecraft;

// A boat: moves by its velocity, floats on water; a player can ride it.
public class class_1690 extends class_1297 implements class_7988<class_1690.class_1692> {
    private class_1692 variant = class_1692.field_7727;

    public class_1690(class_1299<? extends class_1690> type, class_1937 world) { super(type, world); }

    public class_1792 method_7557() { return class_1802.field_8533; }  // asItem
    public class_1692 method_47885() { return variant; }  // getVariant
    @Override public Object method_47827() { return method_47885(); }  // getVariant (VariantHolder)

    @Override public void method_5773() {  // tick: floats up out of water
        super.method_5773();
        if (method_5799()) { class_243 v = method_18798(); method_18800(v.field_1352, Math.max(v.field_1351, 0.04), v.field_1350); }
    }

    @Override public class_1269 method_5688(class_1657 player, class_1268 hand) {  // interact: get in
        if (player.method_5715() || method_5626(player) || method_5685().size() >= 2) return class_1269.field_5811;
        if (!method_37908().field_9236) return player.method_5804(this) ? class_1269.field_21466 : class_1269.field_5811;
        return class_1269.field_5812;
    }

    @Override public boolean method_5818(class_1297 passenger) { return method_5685().size() < 2; }  // canAddPassenger

    @Override protected void method_5652(class_2487 nbt) { nbt.method_10582("Type", variant.toString()); }
    @Override protected void method_5749(class_2487 nbt) { }

    public static enum class_1692 {
        field_7727;  // OAK
        @Override public String toString() { return "oak"; }
    }
}
