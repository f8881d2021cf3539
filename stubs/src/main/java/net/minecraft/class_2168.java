// Stand-in for Minecraft's ServerCommandSource (plain, for running the mod without the game).
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

// Who runs a command, where and with which permission level; feedback goes to the player's messages
// (or the server console).
public class class_2168 implements class_2172 {
    private static final SimpleCommandExceptionType REQUIRES_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));

    private final MinecraftServer server;
    private final class_3218 world;
    private final class_1297 entity;
    private final class_243 position;
    private final int level;

    public class_2168(MinecraftServer server, class_3218 world, class_1297 entity, class_243 position, int level) {
        this.server = server; this.world = world; this.entity = entity; this.position = position; this.level = level;
    }

    // the source of a player (or any entity): its world and position, the player's op level
    public static class_2168 of(class_1297 entity) {
        MinecraftServer server = entity.method_5682();
        int level = entity instanceof class_3222 p && server != null ? server.method_3760().getOpLevel(p.method_7334()) : 0;
        return new class_2168(server, (class_3218) entity.method_37908(), entity, entity.method_19538(), level);
    }

    public class_1297 getEntity() { return entity; }
    public class_243 getPosition() { return position; }
    public int getLevel() { return level; }
    public String getName() { return entity instanceof class_1657 p ? p.method_7334().getName() : entity != null ? entity.method_5864().toString() : "Server"; }

    @Override public boolean method_9259(int required) { return level >= required; }  // hasPermissionLevel

    public class_3218 method_9225() { return world; }  // getWorld
    public MinecraftServer method_9211() { return server; }  // getServer
    public class_3222 method_44023() { return entity instanceof class_3222 p ? p : null; }  // getPlayer
    public class_3222 method_9207() throws CommandSyntaxException {  // getPlayerOrThrow
        if (entity instanceof class_3222 p) return p;
        throw REQUIRES_PLAYER.create();
    }

    public void method_45068(class_2561 message) {  // sendMessage
        if (entity instanceof class_1657 p) p.method_7353(message, false);
        else if (entity == null && server != null) server.method_43496(message);
    }
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { method_45068(feedback.get()); }  // sendFeedback
    public void method_9213(class_2561 message) {  // sendError
        method_45068(class_2561.method_43473().method_10852(message).method_27692(class_124.field_1061));
    }
}
