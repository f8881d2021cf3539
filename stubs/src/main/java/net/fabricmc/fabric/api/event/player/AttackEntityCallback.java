// Stand-in for Fabric API's AttackEntityCallback (plain, for running the mod without the game).
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

@FunctionalInterface
public interface AttackEntityCallback {
    /** Fired when a player left-clicks (attacks) an entity, before the attack. The invoker returns the first result that is not PASS (class_1269.field_5811), else PASS. */
    Event<AttackEntityCallback> EVENT = new Event<>(l -> (player, world, hand, entity, hitResult) -> {
        for (AttackEntityCallback c : Event.copy(l)) {
            class_1269 r = c.interact(player, world, hand, entity, hitResult);
            if (r != class_1269.field_5811) return r;
        }
        return class_1269.field_5811;
    });

    class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_1297 entity, class_3966 hitResult);
}
