// Stand-in for Minecraft's MinecartEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1695 extends class_1688 {
    public class_1695(class_1299<?> type, class_1937 world) { super(type, world); }

    @Override public class_1688.class_1689 method_7518() { return class_1688.class_1689.field_7674; }  // getMinecartType
}
