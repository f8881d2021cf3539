// Stand-in for Minecraft's ProjectileUtil (plain, for running the mod without the game).
package net.minecraft;

public class class_1675 {
    public static net.minecraft.class_239 method_49997(net.minecraft.class_1297 arg0, java.util.function.Predicate arg1) { return null; }  // getCollision
}
