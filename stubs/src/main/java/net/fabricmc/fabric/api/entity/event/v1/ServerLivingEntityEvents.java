// Stand-in for Fabric API's ServerLivingEntityEvents (plain, for running the mod without the game).
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public final class ServerLivingEntityEvents {
    private ServerLivingEntityEvents() {}

    /** false from any listener cancels the damage (stops at the first false). */
    public static final Event<AllowDamage> ALLOW_DAMAGE = new Event<>(l -> (e, s, a) -> {
        for (AllowDamage c : Event.copy(l)) if (!c.allowDamage(e, s, a)) return false;
        return true;
    });
    /** false from any listener keeps the entity alive (stops at the first false). */
    public static final Event<AllowDeath> ALLOW_DEATH = new Event<>(l -> (e, s, a) -> {
        for (AllowDeath c : Event.copy(l)) if (!c.allowDeath(e, s, a)) return false;
        return true;
    });
    public static final Event<AfterDeath> AFTER_DEATH = new Event<>(l -> (e, s) -> { for (AfterDeath c : Event.copy(l)) c.afterDeath(e, s); });

    @FunctionalInterface public interface AllowDamage { boolean allowDamage(class_1309 entity, class_1282 source, float amount); }
    @FunctionalInterface public interface AllowDeath { boolean allowDeath(class_1309 entity, class_1282 damageSource, float damageAmount); }
    @FunctionalInterface public interface AfterDeath { void afterDeath(class_1309 entity, class_1282 damageSource); }
}
