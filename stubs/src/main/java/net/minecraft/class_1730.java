// Stand-in for Minecraft's EnderChestInventory (plain, for running the mod without the game).
package net.minecraft;

public class class_1730 extends class_1277 {
    public class_1730() { super(27); }
}
