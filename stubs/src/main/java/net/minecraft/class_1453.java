// Stand-in for Minecraft's ParrotEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1453 extends class_1321 {
    public class_1453(class_1299<? extends class_1453> type, class_1937 world) { super(type, world); }
}
