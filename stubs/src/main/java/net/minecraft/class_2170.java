// Stand-in for Minecraft's CommandManager (plain, for running the mod without the game).
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.List;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

// The server's brigadier dispatcher with the vanilla commands the mod's texts point to
// (give, setblock, summon, tp, time, gamemode, kill, effect, enchant), plus what the mod registers.
public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_7157 registryAccess = new class_7157();

    public class_2170() {
        registerVanilla();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, registryAccess, "INTEGRATED");
    }


    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { return LiteralArgumentBuilder.literal(literal); }  // literal
    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }  // argument

    // executeWithPrefix: runs one command line ("/" optional); errors go to the source
    public int executeWithPrefix(class_2168 source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        } catch (RuntimeException e) {
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command: " + e));
            e.printStackTrace();
        }
        return 0;
    }

    // ---- vanilla commands, plainly
    private static final SimpleCommandExceptionType UNKNOWN_ID = new SimpleCommandExceptionType(new LiteralMessage("Unknown id"));

    // one space-free token (ids like minecraft:stone, coordinates like ~1)
    private static final class Token implements ArgumentType<String> {
        @Override public String parse(StringReader r) throws CommandSyntaxException {
            int start = r.getCursor();
            while (r.canRead() && r.peek() != ' ') r.skip();
            if (r.getCursor() == start) throw UNKNOWN_ID.createWithContext(r);
            return r.getString().substring(start, r.getCursor());
        }
    }
    private static RequiredArgumentBuilder<class_2168, String> token(String name) { return method_9244(name, new Token()); }
    private static String str(CommandContext<class_2168> c, String name) { return c.getArgument(name, String.class); }

    /**
     * Only absolute and ~ relative coordinates parse: ~-2 from a base x of 10.5 gives 8.5, and a
     * bare ~ keeps the base. Minecraft's ^ local coordinates end in Invalid coordinate here.
     */
    private static double coord(String s, double base) throws CommandSyntaxException {
        try {
            if (s.startsWith("~")) return base + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0);
            return Double.parseDouble(s);
        } catch (NumberFormatException e) { throw new SimpleCommandExceptionType(new LiteralMessage("Invalid coordinate: " + s)).create(); }
    }
    private static class_243 pos(CommandContext<class_2168> c) throws CommandSyntaxException {
        class_243 at = c.getSource().getPosition();
        return new class_243(coord(str(c, "x"), at.field_1352), coord(str(c, "y"), at.field_1351), coord(str(c, "z"), at.field_1350));
    }
    private static <T> T lookup(StandInRegistry<T> registry, String id) throws CommandSyntaxException {
        class_2960 key = class_2960.method_12829(id);
        T value = key == null ? null : registry.getOrNull(key);
        if (value == null) throw new SimpleCommandExceptionType(new LiteralMessage("Unknown " + registry.getKey().method_29177().method_12832() + " '" + id + "'")).create();
        return value;
    }
    private static void ok(class_2168 src, String msg) { src.method_9226(() -> class_2561.method_43470(msg), true); }
    private static String nameOf(class_1297 e) { return e instanceof class_1657 p ? p.method_7334().getName() : e.method_5864().toString(); }

    private void registerVanilla() {
        dispatcher.register(method_9247("give").requires(s -> s.method_9259(2))
            .then(method_9244("targets", class_2186.players()).then(token("item")
                .executes(c -> give(c, 1))
                .then(method_9244("count", IntegerArgumentType.integer(1)).executes(c -> give(c, IntegerArgumentType.getInteger(c, "count")))))));

        dispatcher.register(method_9247("setblock").requires(s -> s.method_9259(2))
            .then(token("x").then(token("y").then(token("z").then(token("block").executes(c -> {
                class_243 p = pos(c);
                class_2338 bp = class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350);
                // The block token is looked up as a bare id, so bracketed states or NBT fail the
                // lookup, and this stub reads no replace, destroy or keep mode, unlike Minecraft's
                // setblock.
                class_2248 block = lookup(StandInRegistry.BLOCK, str(c, "block"));
                if (!c.getSource().method_9225().method_8652(bp, block.method_9564(), 3))
                    throw new SimpleCommandExceptionType(new LiteralMessage("Could not set the block")).create();
                ok(c.getSource(), "Changed the block at " + bp.method_10263() + ", " + bp.method_10264() + ", " + bp.method_10260());
                return 1;
            }))))));

        dispatcher.register(method_9247("summon").requires(s -> s.method_9259(2))
            .then(token("entity")
                .executes(c -> summon(c, c.getSource().getPosition(), null))
                .then(token("x").then(token("y").then(token("z").executes(c -> summon(c, pos(c), null))
                    .then(method_9244("nbt", StringArgumentType.greedyString()).executes(c -> summon(c, pos(c), str(c, "nbt")))))))));

        // The source must be a player here, whereas Minecraft's tp also moves a non-player entity
        // that runs the command.
        var tpToPos = token("x").then(token("y").then(token("z").executes(c -> teleport(c, List.of(c.getSource().method_9207()), pos(c), null))));
        var tpTargets = method_9244("targets", class_2186.entities())
            .executes(c -> teleport(c, List.of(c.getSource().method_9207()), null, class_2186.method_9313(c, "targets")))
            .then(method_9244("destination", class_2186.method_9309()).executes(c -> teleport(c, class_2186.getEntities(c, "targets"), null, class_2186.method_9313(c, "destination"))))
            .then(token("x").then(token("y").then(token("z").executes(c -> teleport(c, class_2186.getEntities(c, "targets"), pos(c), null)))));
        dispatcher.register(method_9247("tp").requires(s -> s.method_9259(2)).then(tpTargets).then(tpToPos));
        dispatcher.register(method_9247("teleport").requires(s -> s.method_9259(2)).then(tpTargets).then(tpToPos));

        class_3149.register(dispatcher);

        var gm = method_9247("gamemode").requires(s -> s.method_9259(2));
        for (class_1934 mode : class_1934.values())
            gm.then(method_9247(mode.method_8381())
                .executes(c -> gamemode(c, List.of(c.getSource().method_9207()), mode))
                .then(method_9244("target", class_2186.players()).executes(c -> gamemode(c, class_2186.getEntities(c, "target"), mode))));
        dispatcher.register(gm);

        dispatcher.register(method_9247("kill").requires(s -> s.method_9259(2))
            .executes(c -> kill(c, List.of(c.getSource().getEntity() != null ? c.getSource().getEntity() : c.getSource().method_9207())))
            .then(method_9244("targets", class_2186.entities()).executes(c -> kill(c, class_2186.getEntities(c, "targets")))));

        dispatcher.register(method_9247("effect").requires(s -> s.method_9259(2))
            .then(method_9247("give").then(method_9244("targets", class_2186.entities()).then(token("effect")
                .executes(c -> effect(c, 30, 0))
                .then(method_9244("seconds", IntegerArgumentType.integer(1, 1000000))
                    .executes(c -> effect(c, IntegerArgumentType.getInteger(c, "seconds"), 0))
                    .then(method_9244("amplifier", IntegerArgumentType.integer(0, 255))
                        .executes(c -> effect(c, IntegerArgumentType.getInteger(c, "seconds"), IntegerArgumentType.getInteger(c, "amplifier"))))))))
            .then(method_9247("clear")
                .executes(c -> clearEffects(c, List.of(c.getSource().method_9207())))
                .then(method_9244("targets", class_2186.entities()).executes(c -> clearEffects(c, class_2186.getEntities(c, "targets"))))));

        dispatcher.register(method_9247("enchant").requires(s -> s.method_9259(2))
            .then(method_9244("targets", class_2186.entities()).then(token("enchantment")
                .executes(c -> enchant(c, 1))
                .then(method_9244("level", IntegerArgumentType.integer(0)).executes(c -> enchant(c, IntegerArgumentType.getInteger(c, "level")))))));
    }

    private static int give(CommandContext<class_2168> c, int count) throws CommandSyntaxException {
        class_1792 item = lookup(StandInRegistry.ITEM, str(c, "item"));
        List<class_1297> targets = class_2186.getEntities(c, "targets");
        for (class_1297 t : targets) {
            class_3222 p = (class_3222) t;
            int left = count;
            while (left > 0) {
                // Splits the count into full stacks: 70 of an item that stacks to 64 gives 64,
                // then 6. Minecraft also refuses counts above 100 stacks, which this stub does not
                // check.
                int n = Math.min(left, item.method_7882());
                class_1799 stack = new class_1799(item, n);
                // Items that don't fit are only dropped here; Minecraft's give also marks them as
                // owned by the player and clears their pickup delay.
                if (!p.method_7270(stack) && !stack.method_7960()) p.method_7328(stack, false);
                left -= n;
            }
        }
        ok(c.getSource(), "Gave " + count + " [" + str(c, "item") + "] to " + (targets.size() == 1 ? nameOf(targets.get(0)) : targets.size() + " players"));
        return targets.size();
    }

    private static int summon(CommandContext<class_2168> c, class_243 at, String nbt) throws CommandSyntaxException {
        class_1299<?> type = lookup(StandInRegistry.ENTITY_TYPE, str(c, "entity"));
        class_3218 world = c.getSource().method_9225();
        class_1297 e = type.method_5883(world);
        if (e == null) throw new SimpleCommandExceptionType(new LiteralMessage("Unable to summon entity")).create();
        if (nbt != null) e.method_5651(class_2522.method_10718(nbt));  // the entity NBT, read before it is placed
        e.method_5808(at.field_1352, at.field_1351, at.field_1350, 0f, 0f);
        world.method_8649(e);
        ok(c.getSource(), "Summoned new " + str(c, "entity"));
        return 1;
    }

    private static int teleport(CommandContext<class_2168> c, List<class_1297> targets, class_243 to, class_1297 dest) {
        for (class_1297 t : targets) {
            class_243 p = to != null ? to : dest.method_19538();
            class_3218 w = to != null ? c.getSource().method_9225() : (class_3218) dest.method_37908();
            if (t instanceof class_3222 sp) sp.method_14251(w, p.field_1352, p.field_1351, p.field_1350, t.method_36454(), t.method_36455());
            else t.method_20620(p.field_1352, p.field_1351, p.field_1350);
        }
        String where = to != null ? String.format("%.2f, %.2f, %.2f", to.field_1352, to.field_1351, to.field_1350) : nameOf(dest);
        ok(c.getSource(), "Teleported " + (targets.size() == 1 ? nameOf(targets.get(0)) : targets.size() + " entities") + " to " + where);
        return targets.size();
    }

    private static int gamemode(CommandContext<class_2168> c, List<class_1297> targets, class_1934 mode) {
        for (class_1297 t : targets) {
            class_3222 p = (class_3222) t;
            p.method_7336(mode);  // changeGameMode: the interaction manager's mode and the abilities
            ok(c.getSource(), "Set " + nameOf(p) + "'s game mode to " + mode.method_8381());
        }
        return targets.size();
    }

    private static int kill(CommandContext<class_2168> c, List<class_1297> targets) {
        for (class_1297 t : targets) t.method_5768();
        ok(c.getSource(), "Killed " + (targets.size() == 1 ? nameOf(targets.get(0)) : targets.size() + " entities"));
        return targets.size();
    }

    private static int effect(CommandContext<class_2168> c, int seconds, int amplifier) throws CommandSyntaxException {
        class_1291 effect = lookup(StandInRegistry.STATUS_EFFECT, str(c, "effect"));
        int n = 0;
        for (class_1297 t : class_2186.getEntities(c, "targets"))
            if (t instanceof class_1309 l && l.method_6092(new class_1293(effect, seconds * 20, amplifier))) n++;
        if (n == 0) throw new SimpleCommandExceptionType(new LiteralMessage("Unable to apply this effect")).create();
        ok(c.getSource(), "Applied effect " + str(c, "effect") + " to " + n + " target(s)");
        return n;
    }

    private static int clearEffects(CommandContext<class_2168> c, List<class_1297> targets) {
        int n = 0;
        // When no target loses an effect, this still reports success and returns 0, whereas
        // Minecraft's effect clear fails with an error.
        for (class_1297 t : targets) if (t instanceof class_1309 l && l.method_6012()) n++;
        ok(c.getSource(), "Removed every effect from " + n + " target(s)");
        return n;
    }

    private static int enchant(CommandContext<class_2168> c, int level) throws CommandSyntaxException {
        class_1887 ench = lookup(StandInRegistry.ENCHANTMENT, str(c, "enchantment"));
        int n = 0;
        for (class_1297 t : class_2186.getEntities(c, "targets")) {
            if (!(t instanceof class_1309 l)) continue;
            class_1799 stack = l.method_6047();
            if (stack.method_7960()) continue;
            // Any held item takes any enchantment at any level here. Minecraft's enchant rejects
            // items the enchantment doesn't fit, levels above its maximum and clashing
            // enchantments.
            stack.method_7978(ench, level);
            n++;
        }
        if (n == 0) throw new SimpleCommandExceptionType(new LiteralMessage("No target is holding an item to enchant")).create();
        ok(c.getSource(), "Applied enchantment " + str(c, "enchantment") + " to " + n + " item(s)");
        return n;
    }
}
