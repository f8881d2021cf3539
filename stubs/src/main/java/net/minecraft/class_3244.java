// Stand-in for Minecraft's ServerPlayNetworkHandler (plain, for running the mod without the game).
package net.minecraft;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.server.MinecraftServer;

/** The server side of a player's connection. In-process, the client shares the server's objects, so packets to the client carry nothing. */
public class class_3244 {
    private final MinecraftServer server;
    private final class_2535 connection;
    public class_3222 field_14140;  // player
    private boolean disconnected;

    public class_3244(MinecraftServer server, class_2535 connection, class_3222 player) {
        this.server = server;
        this.connection = connection;
        this.field_14140 = player;
    }

    public class_3222 method_32311() { return field_14140; }  // getPlayer
    public void method_14364(class_2596<?> packet) { }  // sendPacket (the client reads the shared state directly)
    boolean isDisconnectedForStandIn() { return disconnected; }

    /** The client's "perform respawn" status (the death screen's button): a dead player respawns. */
    public void respawnForStandIn() { if (field_14140.method_29504()) field_14140.respawnForStandIn(); }

    /** The client's swap-hands action: the selected stack and the offhand stack change places. */
    public void swapHandsForStandIn() {
        if (field_14140.method_7325()) return;
        class_1799 off = field_14140.method_5998(class_1268.field_5810);
        field_14140.method_6122(class_1268.field_5810, field_14140.method_5998(class_1268.field_5808));
        field_14140.method_6122(class_1268.field_5808, off);
    }

    /** A creative-inventory click from the client: puts the stack into the player's inventory slot (screen-handler slot numbering: 36-44 hotbar, 9-35 main, 5-8 armour head..feet, 45 offhand). */
    public void method_12070(class_2873 packet) {  // onCreativeInventoryAction
        if (!field_14140.method_7337()) return;
        int slot = packet.method_12479();
        class_1799 stack = packet.method_12480() == null ? class_1799.field_8037 : packet.method_12480();
        class_1661 inv = field_14140.method_31548();
        if (slot >= 36 && slot <= 44) inv.method_5447(slot - 36, stack);
        else if (slot >= 9 && slot <= 35) inv.method_5447(slot, stack);
        else if (slot >= 5 && slot <= 8) inv.method_5447(36 + (8 - slot), stack);
        else if (slot == 45) inv.method_5447(40, stack);
        else if (slot < 0 && !stack.method_7960()) field_14140.method_7328(stack, true);
    }

    /** The player left-clicks an entity: Fabric's AttackEntityCallback, then PlayerEntity.attack. */
    public void attackEntityForStandIn(class_1297 target) {
        class_3222 p = field_14140;
        class_1269 r = AttackEntityCallback.EVENT.invoker().interact(p, p.method_37908(), class_1268.field_5808, target, new class_3966(target));
        if (r != class_1269.field_5811) return;
        p.method_7324(target);
    }

    /** The player right-clicks an entity: Fabric's UseEntityCallback, then Entity.interact, then the held item's useOnEntity. */
    public class_1269 interactEntityForStandIn(class_1297 target, class_1268 hand) {
        class_3222 p = field_14140;
        class_1269 r = UseEntityCallback.EVENT.invoker().interact(p, p.method_37908(), hand, target, new class_3966(target));
        if (r != class_1269.field_5811) return r;
        r = target.method_5688(p, hand);
        if (r.method_23665()) return r;
        class_1799 stack = p.method_5998(hand);
        if (!stack.method_7960() && target instanceof class_1309 living) {
            int count = stack.method_7947();
            r = stack.method_7909().method_7847(stack, p, living, hand);
            if (p.method_7337()) stack.method_7939(count);
        }
        return r;
    }
}
