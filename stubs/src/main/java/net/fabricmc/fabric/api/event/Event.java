// Stand-in for Fabric API's Event (plain, for running the mod without the game).
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Listeners in registration order; the invoker calls them (built once over the live list). */
public class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(listeners);
    }

    public void register(T listener) {
        if (listener == null) throw new NullPointerException("listener");
        listeners.add(listener);
    }

    public T invoker() { return invoker; }

    /** Snapshot, so a listener registering another one during a call does not break iteration. */
    public static <T> List<T> copy(List<T> l) { return new ArrayList<>(l); }
}
