// Stand-in for Fabric API's KeyBindingHelper (plain, for running the mod without the game).
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;

public final class KeyBindingHelper {
    private KeyBindingHelper() {}
    /** Every key binding the mod registered, in order (the client's options list adds them to its keys). */
    public static final List<class_304> MOD_KEYS = new ArrayList<>();

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        for (class_304 k : MOD_KEYS) if (k == keyBinding) throw new IllegalArgumentException("key binding registered twice");
        MOD_KEYS.add(keyBinding);
        return keyBinding;
    }
}
