// Stand-in for Minecraft's PiglinEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_4836 extends class_5418 {
    public class_4836(class_1299<? extends class_4836> type, class_1937 world) { super(type, world); }
}
