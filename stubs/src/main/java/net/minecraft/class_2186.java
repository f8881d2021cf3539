// Stand-in for Minecraft's EntityArgumentType (plain, for running the mod without the game).
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.List;

// An entity or player by name, UUID or selector (@s, @p, @a, @e, @r); the argument keeps the selector text.
public class class_2186 implements ArgumentType<String> {
    private static final SimpleCommandExceptionType NOT_FOUND_ENTITY = new SimpleCommandExceptionType(new LiteralMessage("No entity was found"));
    private static final SimpleCommandExceptionType NOT_FOUND_PLAYER = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
    private static final SimpleCommandExceptionType TOO_MANY = new SimpleCommandExceptionType(new LiteralMessage("Only one entity is allowed, but the provided selector allows more than one"));

    private final boolean single, playersOnly;
    private class_2186(boolean single, boolean playersOnly) { this.single = single; this.playersOnly = playersOnly; }

    public static class_2186 method_9309() { return new class_2186(true, false); }  // entity
    public static class_2186 method_9305() { return new class_2186(true, true); }  // player
    public static class_2186 entities() { return new class_2186(false, false); }
    public static class_2186 players() { return new class_2186(false, true); }

    @Override public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        String s = reader.getString().substring(start, reader.getCursor());
        if (single && (s.startsWith("@a") || s.startsWith("@e")) && !s.contains("limit=1")) { reader.setCursor(start); throw TOO_MANY.createWithContext(reader); }
        // Any @e is refused for a players-only argument, even @e[type=player], which Minecraft
        // accepts.
        if (playersOnly && s.startsWith("@e")) { reader.setCursor(start); throw NOT_FOUND_PLAYER.createWithContext(reader); }
        return s;
    }

    public static class_1297 method_9313(CommandContext<class_2168> ctx, String name) throws CommandSyntaxException {  // getEntity
        List<class_1297> found = resolve(ctx.getSource(), ctx.getArgument(name, String.class), false);
        if (found.isEmpty()) throw NOT_FOUND_ENTITY.create();
        return found.get(0);
    }

    public static class_3222 method_9315(CommandContext<class_2168> ctx, String name) throws CommandSyntaxException {  // getPlayer
        List<class_1297> found = resolve(ctx.getSource(), ctx.getArgument(name, String.class), true);
        if (found.isEmpty()) throw NOT_FOUND_PLAYER.create();
        return (class_3222) found.get(0);
    }

    public static List<class_1297> getEntities(CommandContext<class_2168> ctx, String name) throws CommandSyntaxException {
        List<class_1297> found = resolve(ctx.getSource(), ctx.getArgument(name, String.class), false);
        if (found.isEmpty()) throw NOT_FOUND_ENTITY.create();
        return found;
    }

    // what a selector names, seen from the source
    static List<class_1297> resolve(class_2168 src, String sel, boolean playersOnly) {
        List<class_1297> out = new ArrayList<>();
        List<class_3222> players = src.method_9211() != null ? src.method_9211().method_3760().method_14571() : List.of();
        class_243 at = src.getPosition();
        // Selector options other than type and limit=1, such as distance, name, tag or sort, are
        // ignored here, unlike in Minecraft.
        switch (sel.length() >= 2 ? sel.substring(0, 2) : sel) {
            case "@s" -> { if (src.getEntity() != null && (!playersOnly || src.getEntity() instanceof class_3222)) out.add(src.getEntity()); }
            case "@p" -> {
                class_3222 best = null; double bd = Double.MAX_VALUE;
                for (class_3222 p : players) {
                    if (p.method_37908() != src.method_9225()) continue;
                    double d = p.method_19538().method_1022(at);
                    if (d < bd) { bd = d; best = p; }
                }
                if (best == null && !players.isEmpty()) best = players.get(0);
                if (best != null) out.add(best);
            }
            case "@r" -> { if (!players.isEmpty()) out.add(players.get(src.method_9225().field_9229.method_43048(players.size()))); }
            case "@a" -> out.addAll(players);
            case "@e" -> {
                if (src.method_9211() != null) for (class_3218 w : src.method_9211().method_3738())
                    for (class_1297 e : w.method_27909()) if (!e.method_31481()) out.add(e);
            }
            default -> {
                for (class_3222 p : players) if (p.method_7334().getName().equalsIgnoreCase(sel) || p.method_5667().toString().equals(sel)) out.add(p);
                if (out.isEmpty() && !playersOnly && src.method_9211() != null)
                    for (class_3218 w : src.method_9211().method_3738())
                        for (class_1297 e : w.method_27909()) if (e.method_5667().toString().equals(sel)) out.add(e);
            }
        }
        if (playersOnly) out.removeIf(e -> !(e instanceof class_3222));
        java.util.regex.Matcher type = java.util.regex.Pattern.compile("[\\[,]type=([^,\\]]+)").matcher(sel);  // @e[type=id,limit=1]
        // The type is matched as an exact id, so Minecraft's negated type=! and tag type=# forms
        // don't filter as they do there.
        if (type.find()) { class_2960 t = new class_2960(type.group(1)); out.removeIf(e -> !class_7923.field_41177.method_10221(e.method_5864()).equals(t)); }
        // Only limit=1 trims the list; any other limit keeps every match, unlike in Minecraft.
        if (sel.contains("limit=1") && out.size() > 1) out.subList(1, out.size()).clear();
        return out;
    }
}
