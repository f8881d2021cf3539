// Stand-in for Fabric API's UseBlockCallback (plain, for running the mod without the game).
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

@FunctionalInterface
public interface UseBlockCallback {
    /** Fired when a player right-clicks a block, before the block/item use. The invoker returns the first result that is not PASS (class_1269.field_5811), else PASS. */
    Event<UseBlockCallback> EVENT = new Event<>(l -> (player, world, hand, hitResult) -> {
        for (UseBlockCallback c : Event.copy(l)) {
            class_1269 r = c.interact(player, world, hand, hitResult);
            if (r != class_1269.field_5811) return r;
        }
        return class_1269.field_5811;
    });

    class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult);
}
