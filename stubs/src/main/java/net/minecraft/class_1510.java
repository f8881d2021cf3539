// Stand-in for Minecraft's EnderDragonEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1510 extends class_1308 {
    public class_1510(class_1299<? extends class_1510> type, class_1937 world) { super(type, world); }
}
