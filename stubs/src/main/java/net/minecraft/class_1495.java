// Stand-in for Minecraft's DonkeyEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1495 extends class_1496 {
    public class_1495(class_1299<? extends class_1495> type, class_1937 world) { super(type, world); }
}
