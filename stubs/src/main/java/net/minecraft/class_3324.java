// Stand-in for Minecraft's PlayerManager (plain, for running the mod without the game).
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.MinecraftServer;

// The connected players and the op list (the first player to join is op level 4, as a singleplayer host with cheats).
public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    private final Map<UUID, Integer> ops = new HashMap<>();

    public class_3324(MinecraftServer server) { this.server = server; }

    // onPlayerConnect: the player enters its world (the mod's PlayerJoinMixin injects at TAIL)
    public void method_14570(class_2535 connection, class_3222 player) {
        if (ops.isEmpty()) ops.put(player.method_5667(), 4);
        class_3218 world = player.method_51469() != null ? player.method_51469() : server.method_30002();
        players.add(player);
        world.method_8649(player);
        method_43514(class_2561.method_43470(player.method_7334().getName() + " joined the game").method_27692(class_124.field_1054), false);
        net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987,
            (ch, buf) -> net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.send(player, ch, buf), server);
    }

    // the player leaves: out of the list and its world
    public void remove(class_3222 player) {
        net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
        players.remove(player);
        player.method_37908().removeEntity(player);
        method_43514(class_2561.method_43470(player.method_7334().getName() + " left the game").method_27692(class_124.field_1054), false);
    }

    public class_3222 method_14566(String name) {  // getPlayer
        for (class_3222 p : players) if (p.method_7334().getName().equalsIgnoreCase(name)) return p;
        return null;
    }
    public class_3222 method_14602(UUID uuid) {  // getPlayer
        for (class_3222 p : players) if (p.method_5667().equals(uuid)) return p;
        return null;
    }
    public List<class_3222> method_14571() { return players; }  // getPlayerList

    public void method_43514(class_2561 message, boolean overlay) {  // broadcast
        server.method_43496(message);
        for (class_3222 p : new ArrayList<>(players)) p.method_7353(message, overlay);
    }

    public boolean method_14569(GameProfile profile) { return ops.containsKey(profile.getId()); }  // isOperator
    public int getOpLevel(GameProfile profile) { return ops.getOrDefault(profile.getId(), 0); }
}
