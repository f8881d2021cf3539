/*
 * Detects the start of a jump and of a sneak for each class_3222 on every tick by comparing the
 * current ground and sneak values with those stored on the previous tick, and passes each rising
 * edge to ElevatorBlock. Four static maps keyed by player UUID hold this state and are shared by
 * all player instances. A 500 ms cooldown after an elevator call suppresses new triggers, and once
 * the ground map grows past MAX_ENTRIES, players unseen for more than 60 s are purged.
 */
package com.renbevo.mixin;

import com.renbevo.block.functional.ElevatorBlock;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class ElevatorMixin {
    
    @Unique
    private static final Map<UUID, Boolean> wasOnGround = new HashMap<>();
    @Unique
    private static final Map<UUID, Boolean> wasSneaking = new HashMap<>();
    @Unique
    private static final Map<UUID, Long> lastElevatorUse = new HashMap<>();
    @Unique
    private static final Map<UUID, Long> lastSeen = new HashMap<>();
    /**
     * This is a cleanup threshold, not a hard cap; the maps can stay above it when every tracked
     * player was seen within 60 s, because only stale entries are removed.
     */
    @Unique
    private static final int MAX_ENTRIES = 200;
    
    @Inject(method = "tick", at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        class_3222 player = (class_3222)(Object)this;
        UUID playerId = player.method_5667();
        long currentTime = System.currentTimeMillis();
        // lastSeen is refreshed first, including during the cooldown, so cleanup keeps every
        // player who is still ticking.
        lastSeen.put(playerId, currentTime);
        
        // Cooldown after an elevator use: only track state
        Long lastUse = lastElevatorUse.get(playerId);
        // State is still recorded during the window, so the first comparison after it uses fresh
        // values; a use at t=1000 blocks triggers until t=1500.
        if (lastUse != null && currentTime - lastUse < 500) {
            wasOnGround.put(playerId, player.method_24828());
            wasSneaking.put(playerId, player.method_5715());
            return;
        }
        
        // A new player defaults to grounded and not sneaking, so appearing airborne with a
        // positive field_1351 velocity fires a jump on the first tick, and appearing while
        // sneaking fires a sneak.
        boolean prevOnGround = wasOnGround.getOrDefault(playerId, true);
        boolean prevSneaking = wasSneaking.getOrDefault(playerId, false);
        
        if (prevOnGround && !player.method_24828() && player.method_18798().field_1351 > 0) {
            ElevatorBlock.onPlayerJump(player, player.method_37908());
            lastElevatorUse.put(playerId, currentTime);
        }
        
        // Both edges can fire in the same tick, and each refreshes the cooldown timestamp.
        if (!prevSneaking && player.method_5715()) {
            ElevatorBlock.onPlayerSneak(player, player.method_37908());
            lastElevatorUse.put(playerId, currentTime);
        }
        
        wasOnGround.put(playerId, player.method_24828());
        wasSneaking.put(playerId, player.method_5715());
        
        // Only the size of wasOnGround is checked, since the other maps are added and removed
        // together with it.
        if (wasOnGround.size() > MAX_ENTRIES) {
            cleanupMaps();
        }
    }
    
    @Unique
    private static void cleanupMaps() {
        long now = System.currentTimeMillis();
        Iterator<Map.Entry<UUID, Long>> it = lastSeen.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, Long> e = it.next();
            // Players not seen for 60 s are removed from all maps together, so they stay in
            // step.
            if (now - e.getValue() > 60000) {
                UUID id = e.getKey();
                it.remove();
                wasOnGround.remove(id);
                wasSneaking.remove(id);
                lastElevatorUse.remove(id);
            }
        }
    }
}
