// Stand-in for Minecraft's FishingBobberEntity (plain, for running the mod without the game).
package net.minecraft;

// A fishing hook (the mod only refers to the player's hook).
public class class_1536 extends class_1676 {
    public class_1536(class_1299<? extends class_1536> type, class_1937 world) { super(type, world); }
}
