// Stand-in for Minecraft's KeyBinding (plain, for running the mod without the game).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** A named key: counts presses (consumed by wasPressed) and knows whether it is held. */
public class class_304 {
    private static final Map<String, class_304> KEYS_BY_ID = new LinkedHashMap<>();

    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private final String category;
    private boolean pressed;
    private boolean tapped;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
        KEYS_BY_ID.put(translationKey, this);
    }

    public boolean method_1434() { return pressed; }  // isPressed

    public boolean method_1436() {  // wasPressed
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public int getCode() { return code; }
    /** e.g. "key.keyboard.c". */
    public String getBoundKeyName() { return class_3675.keyName(type, code); }


    /** One tap: counts a press and holds the key until the end of the next client tick. */
    public void tap() {
        timesPressed++;
        pressed = true;
        tapped = true;
    }

    /**
     * Finds a binding by its translation key ("key.renbevo.open_config"), the last part of it
     * ("open_config"), its bound key name ("key.keyboard.c"), short key name ("c", "minus") or character ("-").
     */
    public static class_304 find(String name) {
        String n = name.trim().toLowerCase(Locale.ROOT);
        class_304 exact = KEYS_BY_ID.get(name.trim());
        if (exact != null) return exact;
        for (class_304 k : KEYS_BY_ID.values()) {
            String tk = k.translationKey.toLowerCase(Locale.ROOT);
            if (tk.equals(n) || tk.endsWith("." + n)) return k;
        }
        for (class_304 k : KEYS_BY_ID.values()) {
            String kn = k.getBoundKeyName();
            if (kn.equals(n) || kn.equals("key.keyboard." + n)) return k;
            if (n.length() == 1 && k.code == Character.toUpperCase(n.charAt(0))) return k;  // the key's own character ("-"): GLFW codes of printable keys are their ASCII
        }
        return null;
    }

    /** The console's `key NAME`: taps the binding found by {@link #find}; false if there is none. */
    public static boolean press(String name) {
        class_304 k = find(name);
        if (k == null) return false;
        k.tap();
        return true;
    }

    /** Called by the client at the end of each tick: releases keys that were only tapped. */
    static void releaseTapped() {
        for (class_304 k : KEYS_BY_ID.values()) {
            if (k.tapped) { k.pressed = false; k.tapped = false; }
        }
    }

    @Override public String toString() { return translationKey + " [" + getBoundKeyName() + "]"; }
}
