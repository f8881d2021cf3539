// Stand-in for Fabric API's PlayerBlockBreakEvents (plain, for running the mod without the game).
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public final class PlayerBlockBreakEvents {
    private PlayerBlockBreakEvents() {}

    /** Before a player breaks a block; false from any listener cancels the break (stops at the first false). */
    public static final Event<Before> BEFORE = new Event<>(l -> (w, p, pos, s, be) -> {
        for (Before c : Event.copy(l)) if (!c.beforeBlockBreak(w, p, pos, s, be)) return false;
        return true;
    });
    /** After a player broke a block (state = the state before breaking). */
    public static final Event<After> AFTER = new Event<>(l -> (w, p, pos, s, be) -> { for (After c : Event.copy(l)) c.afterBlockBreak(w, p, pos, s, be); });
    /** When a BEFORE listener cancelled the break. */
    public static final Event<Canceled> CANCELED = new Event<>(l -> (w, p, pos, s, be) -> { for (Canceled c : Event.copy(l)) c.onBlockBreakCanceled(w, p, pos, s, be); });

    @FunctionalInterface public interface Before { boolean beforeBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity); }
    @FunctionalInterface public interface After { void afterBlockBreak(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity); }
    @FunctionalInterface public interface Canceled { void onBlockBreakCanceled(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity); }
}
