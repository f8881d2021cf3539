// Stand-in for Minecraft's PhantomEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1593 extends class_1308 {
    public class_1593(class_1299<? extends class_1593> type, class_1937 world) { super(type, world); }
}
