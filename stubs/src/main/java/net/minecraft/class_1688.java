// Stand-in for Minecraft's AbstractMinecartEntity (plain, for running the mod without the game).
package net.minecraft;

// A minecart: moves by its velocity with gravity (no rail physics); a player can ride it.
public abstract class class_1688 extends class_1297 {
    protected class_1688(class_1299<?> type, class_1937 world) { super(type, world); }

    public abstract class_1689 method_7518();  // getMinecartType

    @Override public void method_5773() { super.method_5773(); }  // tick (mixin target)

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
