// Stand-in for Fabric API's UseItemCallback (plain, for running the mod without the game).
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

@FunctionalInterface
public interface UseItemCallback {
    /** Fired when a player uses the item in hand (right-click in the air). The invoker returns the first
     *  result whose action is not PASS, else TypedActionResult.pass(stack in hand). */
    Event<UseItemCallback> EVENT = new Event<>(l -> (player, world, hand) -> {
        for (UseItemCallback c : Event.copy(l)) {
            class_1271<class_1799> r = c.interact(player, world, hand);
            if (r != null && r.method_5467() != class_1269.field_5811) return r;
        }
        return class_1271.method_22430(player.method_5998(hand));
    });

    class_1271<class_1799> interact(class_1657 player, class_1937 world, class_1268 hand);
}
