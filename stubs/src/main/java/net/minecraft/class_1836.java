// Stand-in for Minecraft's TooltipContext (plain, for running the mod without the game).
package net.minecraft;

/** Whether a tooltip is shown with advanced details (F3+H). */
@FunctionalInterface
public interface class_1836 {
    class_1836 BASIC = () -> false;
    class_1836 ADVANCED = () -> true;

    boolean isAdvanced();
}
