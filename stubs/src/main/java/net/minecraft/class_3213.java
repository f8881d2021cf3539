// Stand-in for Minecraft's ServerBossBar (plain, for running the mod without the game).
package net.minecraft;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

// A boss bar shown to the players added to it (the client reads ACTIVE bars of its player).
public class class_3213 extends class_1259 {
    // Every bar with at least one player, so the client can show the bars its player sees.
    public static final Set<class_3213> ACTIVE = Collections.synchronizedSet(new LinkedHashSet<>());
    private final Set<class_3222> players = new LinkedHashSet<>();
    private boolean visible = true;

    public class_3213(class_2561 name, class_1259.class_1260 color, class_1259.class_1261 style) {
        super(UUID.randomUUID(), name, color, style);
    }

    public void method_14088(class_3222 player) { if (players.add(player)) ACTIVE.add(this); }  // addPlayer
    public void method_14089(class_3222 player) { players.remove(player); if (players.isEmpty()) ACTIVE.remove(this); }  // removePlayer
    public void method_14094() { players.clear(); ACTIVE.remove(this); }  // clearPlayers

    public Collection<class_3222> method_14092() { return Collections.unmodifiableSet(players); }  // getPlayers
    public boolean method_14093() { return visible; }  // isVisible
}
