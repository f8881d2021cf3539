// Stand-in for Minecraft's PiglinBruteEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_5419 extends class_5418 {
    public class_5419(class_1299<? extends class_5419> type, class_1937 world) { super(type, world); }
}
