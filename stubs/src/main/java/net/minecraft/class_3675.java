// Stand-in for Minecraft's InputUtil (plain, for running the mod without the game).
package net.minecraft;

import org.lwjgl.glfw.GLFW;

/**
 * Only the keyboard type exists here, while Minecraft's InputUtil.Type also has scancode and mouse
 * types.
 */
public class class_3675 {
    /** Type: what a key code means. */
    public enum class_307 {
        field_1668("key.keyboard");  // KEYSYM

        private final String prefix;

        class_307(String prefix) { this.prefix = prefix; }
    }

    /** The translation-style name of a key, e.g. "key.keyboard.c", "key.keyboard.minus". */
    public static String keyName(class_307 type, int code) {
        return type.prefix + "." + keyShortName(code);
    }

    /** The short name of a GLFW key code: "c", "7", "minus", "left.shift", or the code itself. */
    public static String keyShortName(int code) {
        if (code >= GLFW.GLFW_KEY_A && code <= GLFW.GLFW_KEY_Z) return String.valueOf((char) ('a' + code - GLFW.GLFW_KEY_A));
        if (code >= GLFW.GLFW_KEY_0 && code <= GLFW.GLFW_KEY_9) return String.valueOf((char) ('0' + code - GLFW.GLFW_KEY_0));
        if (code >= GLFW.GLFW_KEY_F1 && code <= GLFW.GLFW_KEY_F25) return "f" + (code - GLFW.GLFW_KEY_F1 + 1);
        switch (code) {
            case GLFW.GLFW_KEY_SPACE: return "space";
            case GLFW.GLFW_KEY_MINUS: return "minus";
            case GLFW.GLFW_KEY_EQUAL: return "equal";
            case GLFW.GLFW_KEY_COMMA: return "comma";
            case GLFW.GLFW_KEY_PERIOD: return "period";
            case GLFW.GLFW_KEY_SLASH: return "slash";
            case GLFW.GLFW_KEY_SEMICOLON: return "semicolon";
            case GLFW.GLFW_KEY_APOSTROPHE: return "apostrophe";
            case GLFW.GLFW_KEY_LEFT_BRACKET: return "left.bracket";
            case GLFW.GLFW_KEY_RIGHT_BRACKET: return "right.bracket";
            case GLFW.GLFW_KEY_BACKSLASH: return "backslash";
            case GLFW.GLFW_KEY_GRAVE_ACCENT: return "grave.accent";
            case GLFW.GLFW_KEY_ESCAPE: return "escape";
            case GLFW.GLFW_KEY_ENTER: return "enter";
            case GLFW.GLFW_KEY_TAB: return "tab";
            case GLFW.GLFW_KEY_BACKSPACE: return "backspace";
            case GLFW.GLFW_KEY_LEFT_SHIFT: return "left.shift";
            case GLFW.GLFW_KEY_RIGHT_SHIFT: return "right.shift";
            case GLFW.GLFW_KEY_LEFT_CONTROL: return "left.control";
            case GLFW.GLFW_KEY_RIGHT_CONTROL: return "right.control";
            case GLFW.GLFW_KEY_LEFT_ALT: return "left.alt";
            case GLFW.GLFW_KEY_RIGHT_ALT: return "right.alt";
            case GLFW.GLFW_KEY_UP: return "up";
            case GLFW.GLFW_KEY_DOWN: return "down";
            case GLFW.GLFW_KEY_LEFT: return "left";
            case GLFW.GLFW_KEY_RIGHT: return "right";
            default: return String.valueOf(code);
        }
    }
}
