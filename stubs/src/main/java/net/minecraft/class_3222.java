// Stand-in for Minecraft's ServerPlayerEntity (plain, for running the mod without the game).
package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;  // server
    public class_3244 field_13987;  // networkHandler
    public final class_3225 field_13974;  // interactionManager
    private final class_2985 advancementTracker;
    private class_5321<class_1937> spawnPointDimension = class_1937.field_25179;
    private class_2338 spawnPointPosition;
    private float spawnAngle;
    private boolean spawnForced;
    private boolean deathAnnounced;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, world.method_43126(), 0f, profile);
        this.field_13995 = server;
        this.field_13974 = new class_3225(this);
        this.field_13987 = new class_3244(server, new class_2535(), this);
        this.advancementTracker = new class_2985(this);
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); }  // getServerWorld
    @Override public MinecraftServer method_5682() { return field_13995; }  // getServer
    public class_2985 method_14236() { return advancementTracker; }  // getAdvancementTracker
    public boolean method_14239() { return field_13987 == null || field_13987.isDisconnectedForStandIn(); }  // isDisconnected

    // ---- game mode / permissions ----
    public boolean method_7336(class_1934 mode) { return field_13974.method_30118(mode); }  // changeGameMode
    @Override public boolean method_7337() { return field_13974.method_14257() == class_1934.field_9220; }  // isCreative
    @Override public boolean method_7325() { return field_13974.method_14257() == class_1934.field_9219; }  // isSpectator
    @Override public boolean method_5687(int level) {  // hasPermissionLevel
        return field_13995 != null && field_13995.method_3760().getOpLevel(method_7334()) >= level;
    }

    // ---- messages ----
    @Override public void method_43496(class_2561 message) { method_7353(message, false); }  // sendMessage (CommandOutput)

    // ---- spawn point / respawn ----
    public class_5321<class_1937> method_26281() { return spawnPointDimension; }  // getSpawnPointDimension
    public class_2338 method_26280() { return spawnPointPosition; }  // getSpawnPointPosition
    public float method_30631() { return spawnAngle; }  // getSpawnAngle
    public void method_26284(class_5321<class_1937> dimension, class_2338 pos, float angle, boolean forced, boolean sendMessage) {  // setSpawnPoint
        if (pos == null) { spawnPointDimension = class_1937.field_25179; spawnPointPosition = null; spawnAngle = 0; spawnForced = false; return; }
        boolean same = pos.equals(spawnPointPosition) && dimension.equals(spawnPointDimension);
        if (sendMessage && !same) method_43496(class_2561.method_43471("block.minecraft.set_spawn"));
        spawnPointDimension = dimension; spawnPointPosition = pos; spawnAngle = angle; spawnForced = forced;
    }

    /** Respawns a dead player in place of Minecraft's new player object: full health and food, no effects, at the spawn point (or the world spawn). */
    public void respawnForStandIn() {
        class_5321<class_1937> dim = method_26281();
        class_2338 pos = method_26280();
        class_3218 target = dim != null ? field_13995.method_3847(dim) : null;
        if (target != null && pos != null && !spawnForced && !(target.method_8320(pos).method_26204() instanceof class_2244)) pos = null;  // no bed there any more
        if (target == null || pos == null) { target = field_13995.method_30002(); pos = target.method_43126(); }
        method_6012();
        method_20803(0);
        field_6017 = 0;
        method_18800(0, 0, 0);
        revivedForStandIn();
        deathAnnounced = false;
        method_6033(method_6063());
        method_7344().method_7580(20);
        method_7344().method_7581(5.0f);
        method_14251(target, pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, method_30631(), 0f);
    }

    // ---- teleport / dimensions ----
    /** Teleports within or across worlds (the player leaves the old world's entity list and joins the new one). */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {  // teleport
        method_5848();
        class_3218 old = method_51469();
        if (world != null && world != old) {
            if (old != null) old.removeEntity(this);
            setWorldForStandIn(world);
            field_13974.setWorldForStandIn(world);
            world.method_8649(this);
        }
        method_5808(x, y, z, yaw, pitch);
        field_6017 = 0;
    }
    @Override
    public class_1297 method_5731(class_3218 destination) {  // moveToWorld
        if (destination == null) return null;
        method_14251(destination, method_23317(), method_23318(), method_23321(), method_36454(), method_36455());
        return this;
    }

    // ---- death ----
    @Override
    public void method_6078(class_1282 source) {  // onDeath
        if (method_31481() || deathAnnounced) return;
        deathAnnounced = true;
        super.method_6078(source);
        class_2561 msg = class_2561.method_43469("death.attack." + source.getNameForStandIn(), method_5476());
        if (field_13995 != null) field_13995.method_3760().method_43514(msg, false);
    }

    // ---- ticking ----
    @Override
    public void method_5773() {  // tick
        double x0 = method_23317(), y0 = method_23318(), z0 = method_23321();
        super.method_5773();
        method_7282(method_23317() - x0, method_23318() - y0, method_23321() - z0);  // as the network handler does for each move the client sends
        field_7512.method_7623();  // the open screen handler (else the inventory's) sends its changes each tick
    }
}
