// Stand-in for Fabric API's ClientTickEvents (plain, for running the mod without the game).
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public final class ClientTickEvents {
    private ClientTickEvents() {}

    /**
     * Fabric API also defines world tick events here; this stub has only the client ones.
     */
    public static final Event<StartTick> START_CLIENT_TICK = new Event<>(l -> c -> { for (StartTick t : Event.copy(l)) t.onStartTick(c); });
    public static final Event<EndTick> END_CLIENT_TICK = new Event<>(l -> c -> { for (EndTick t : Event.copy(l)) t.onEndTick(c); });

    @FunctionalInterface public interface StartTick { void onStartTick(class_310 client); }
    @FunctionalInterface public interface EndTick { void onEndTick(class_310 client); }
}
