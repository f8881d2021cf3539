// Stand-in for Minecraft's GoatEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_6053 extends class_1429 {
    public class_6053(class_1299<? extends class_6053> type, class_1937 world) { super(type, world); }
}
