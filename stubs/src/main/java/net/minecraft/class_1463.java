// Stand-in for Minecraft's RabbitEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1463 extends class_1429 {
    public class_1463(class_1299<? extends class_1463> type, class_1937 world) { super(type, world); }
}
