// Stand-in for Minecraft's InventoryChangedListener (plain, for running the mod without the game).
package net.minecraft;

public interface class_1265 {
    void method_5453(class_1263 sender);  // onInventoryChanged
}
