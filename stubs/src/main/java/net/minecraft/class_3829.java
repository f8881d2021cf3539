// Stand-in for Minecraft's Clearable (plain, for running the mod without the game).
package net.minecraft;

public interface class_3829 {
    void method_5448();  // clear
}
