// Stand-in for Minecraft's Equipment (plain, for running the mod without the game).
package net.minecraft;

public interface class_5151 {
    class_1304 method_7685();  // getSlotType
}
