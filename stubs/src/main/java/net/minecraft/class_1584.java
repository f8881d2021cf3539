// Stand-in for Minecraft's RavagerEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1584 extends class_1588 {
    public class_1584(class_1299<? extends class_1584> type, class_1937 world) { super(type, world); }
}
