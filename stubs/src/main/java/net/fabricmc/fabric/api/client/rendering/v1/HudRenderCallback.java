// Stand-in for Fabric API's HudRenderCallback (plain, for running the mod without the game).
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

@FunctionalInterface
public interface HudRenderCallback {
    /** Fired by the in-game HUD after it drew its own parts. */
    Event<HudRenderCallback> EVENT = new Event<>(l -> (ctx, td) -> { for (HudRenderCallback c : Event.copy(l)) c.onHudRender(ctx, td); });

    void onHudRender(class_332 drawContext, float tickDelta);
}
