// Stand-in for Minecraft's Element (plain, for running the mod without the game).
package net.minecraft;

/** Something on a screen that can take mouse clicks and key presses. */
public interface class_364 {
    default boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }

    default boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }

    default boolean isMouseOver(double mouseX, double mouseY) { return false; }
}
