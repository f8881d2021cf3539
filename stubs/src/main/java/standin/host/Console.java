// Stand-in for Minecraft's player input and screen output, as console verbs (plain, for running the mod without the game).
package standin.host;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.StandInRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1706;
import net.minecraft.class_1713;
import net.minecraft.class_1728;
import net.minecraft.class_1735;
import net.minecraft.class_1914;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3965;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;

/** The console: one line = one verb of the current player or the client; prints what the player would see. */
final class Console {
    private static final String VERBS = "/<command>, use, use_on X Y Z [face], use_entity N, attack N, break X Y Z, slot N, sneak on|off, jump, walk [N], "
        + "tick [N], hurt AMOUNT, key NAME, mouse DX DY, hud, screen, click LABEL, click_slot N [right|quick], inv, where, entities, block X Y Z, join NAME, as NAME, stop";

    private final MinecraftServer server;
    private final class_310 client;
    private final PrintStream out;
    private class_3222 player;
    private boolean stopped;

    Console(MinecraftServer server, class_310 client, class_3222 player, PrintStream out) {
        this.server = server;
        this.client = client;
        this.player = player;
        this.out = out;
    }

    /** Handles one line; false once the server has stopped. */
    boolean handle(String raw) {
        String line = raw.strip();
        if (line.isEmpty() || line.startsWith("#")) return true;
        out.println("> " + line);
        try {
            if (line.startsWith("/")) {
                server.runCommand(player, line.substring(1));
            } else {
                String[] a = line.split("\\s+");
                verb(a[0].toLowerCase(Locale.ROOT), a, line);
            }
        } catch (Usage u) {
            out.println("[error] " + u.getMessage());
        } catch (Throwable t) {
            out.println("[error] " + line + " failed: " + t);
            t.printStackTrace(out);
        }
        if (stopped) return false;
        flushMessages();
        return true;
    }

    private void verb(String verb, String[] a, String line) {
        class_3218 world = player.method_51469();
        switch (verb) {
            case "use" -> {
                if (player.method_6115()) { player.method_6075(); out.println("[use] released"); return; }  // a held use (bow, charge) is let go
                class_1269 r = player.field_13974.method_14256(player, world, player.method_5998(class_1268.field_5808), class_1268.field_5808);
                out.println("[use] " + result(r));
            }
            case "use_on" -> {
                class_2338 pos = pos(a, 1);
                class_2350 face = a.length > 4 ? face(a[4]) : class_2350.field_11036;
                // The hit point is always the centre of the named face, where in the game it is
                // wherever the crosshair meets the block; for face up on a block at y 64 the hit
                // height is 65.0, the block's top.
                class_243 at = new class_243(pos.method_10263() + 0.5 + face.method_10148() * 0.5, pos.method_10264() + 0.5 + (face == class_2350.field_11036 ? 0.5 : face == class_2350.field_11033 ? -0.5 : 0),
                    pos.method_10260() + 0.5 + face.method_10165() * 0.5);
                class_3965 hit = new class_3965(at, face, pos, false);
                class_1269 r = player.field_13974.method_14262(player, world, player.method_5998(class_1268.field_5808), class_1268.field_5808, hit);
                out.println("[use_on] " + result(r));
            }
            case "use_entity" -> out.println("[use_entity] " + result(player.field_13987.interactEntityForStandIn(entity(a), class_1268.field_5808)));
            case "attack" -> {
                class_1297 target = entity(a);
                player.field_13987.attackEntityForStandIn(target);
                out.println("[attack] " + describe(target));
            }
            case "break" -> out.println("[break] " + (player.field_13974.breakBlockForStandIn(pos(a, 1)) ? "broken" : "not broken"));
            case "slot" -> {
                int n = integer(a, 1);
                if (n < 0 || n > 8) throw new Usage("slot: N must be 0-8");
                player.method_31548().field_7545 = n;
                out.println("[slot] " + n + ": " + stack(player.method_31548().method_7391()));
            }
            case "sneak" -> {
                if (a.length < 2 || !(a[1].equals("on") || a[1].equals("off"))) throw new Usage("usage: sneak on|off");
                player.method_5660(a[1].equals("on"));
                out.println("[sneak] " + a[1]);
            }
            case "jump" -> {
                if (player.method_5854() != null) {  // riding: the jump key goes to the server as input for a tick; the player does not jump
                    player.method_6100(true);
                    server.tick();
                    client.tick();
                    flushMessages();
                    player.method_6100(false);
                    out.println("[jump] jump key held 1 tick while riding");
                    return;
                }
                player.method_6043();
                out.println("[jump] velocity y " + fmt(player.method_18798().field_1351));
            }
            case "walk" -> {  // the client holds the forward key for N ticks
                int n = a.length > 1 ? integer(a, 1) : 1;
                for (int i = 0; i < n; i++) {
                    player.field_6250 = 1f;
                    server.tick();
                    client.tick();
                    flushMessages();
                }
                player.field_6250 = 0f;
                out.println("[walk] " + n + " ticks, at " + fmt(player.method_23317()) + " " + fmt(player.method_23318()) + " " + fmt(player.method_23321()));
            }
            case "tick" -> {
                int n = a.length > 1 ? integer(a, 1) : 1;
                for (int i = 0; i < n; i++) {
                    server.tick();
                    client.tick();  // client tick events, key handling
                    flushMessages();
                }
                out.println("[tick] " + n + " (server tick " + server.method_3780() + ")");
            }
            case "hurt" -> {
                if (a.length < 2) throw new Usage("usage: hurt AMOUNT");
                float amount;
                try { amount = Float.parseFloat(a[1]); } catch (NumberFormatException e) { throw new Usage("hurt: not a number: " + a[1]); }
                boolean hurt = player.method_5643(world.method_48963().method_48830(), amount);
                out.println("[hurt] " + (hurt ? "hurt" : "no damage") + ", health " + fmt(player.method_6032()) + "/" + fmt(player.method_6063()));
            }
            case "key" -> {
                if (a.length < 2) throw new Usage("usage: key NAME");
                String name = line.substring(line.indexOf(' ') + 1).strip();
                // Here a container opened on the server can be open with no client screen at all,
                // so Escape is handled by this branch; in the game the container's own screen
                // would be open and would receive the key.
                if (client.field_1755 == null && player.field_7512 != player.field_7498 && name.toLowerCase(Locale.ROOT).startsWith("esc")) {
                    player.closeHandledScreenForStandIn();  // escape closes the container screen (the cursor stack goes back)
                    out.println("[key] " + name + " (container closed)");
                    return;
                }
                client.render(0f);  // the frame on screen as the key goes down (the game draws frames all the while)
                if (!client.pressKey(name)) throw new Usage("key: no key binding or screen took '" + name + "'");
                client.tick();
                out.println("[key] " + name);
            }
            case "mouse" -> {  // a frame as the hand moves, the turn, the frame after
                if (a.length < 3) throw new Usage("usage: mouse DX DY");
                double dx, dy;
                try { dx = Double.parseDouble(a[1]); dy = Double.parseDouble(a[2]); } catch (NumberFormatException e) { throw new Usage("mouse: not a number"); }
                client.render(0f);
                if (!client.moveMouse(dx, dy)) throw new Usage("mouse: a screen is open (click its widgets)");
                client.render(0f);
                out.println("[mouse] " + a[1] + " " + a[2] + ": yaw " + fmt(player.method_36454()) + ", pitch " + fmt(player.method_36455()));
            }
            case "hud" -> {
                long drawn = net.minecraft.class_289.method_1348().method_1349().getDrawnTotal();
                class_332 ctx = client.render(0f);  // one frame: entities and block entities in range, then the HUD
                List<String> texts = ctx.texts();
                drawn = net.minecraft.class_289.method_1348().method_1349().getDrawnTotal() - drawn;
                if (drawn > 0) texts.add("world: " + drawn + " vertices drawn");  // what world renderers (outlines) drew this frame
                for (net.minecraft.class_1293 e : player.method_6088().values())  // the status-effect icons, top right
                    texts.add("effect " + StandInRegistry.STATUS_EFFECT.method_10221(e.method_5579()) + " " + (e.method_5578() + 1) + " " + e.method_5584() / 20 + "s");
                for (net.minecraft.class_3213 bar : List.copyOf(net.minecraft.class_3213.ACTIVE))  // the boss bars this player sees, top centre
                    if (bar.method_14093() && bar.method_14092().contains(player))
                        texts.add("bossbar " + plain(bar.method_5414().getString()) + " " + Math.round(bar.method_5412() * 100) + "%");
                if (texts.isEmpty()) out.println("[hud] (nothing drawn)");
                for (String t : texts) out.println("[hud] " + t);
            }
            case "screen" -> screen();
            case "click" -> {
                class_437 s = client.field_1755;
                if (s == null) throw new Usage("click: no screen is open");
                if (a.length < 2) throw new Usage("usage: click LABEL");
                String label = line.substring(line.indexOf(' ') + 1).strip();
                // Widgets are found and clicked by their label text, not by a mouse position over
                // the screen as in the game.
                class_339 w = s.findWidget(label);
                if (w == null) throw new Usage("click: no widget labelled '" + label + "'");
                boolean took = s.click(label);
                out.println("[click] " + plain(w.describe()) + (took ? "" : " (ignored)"));
            }
            case "click_slot" -> {
                class_1703 h = player.field_7512;
                int n = integer(a, 1);
                if (n < 0 || n >= h.field_7761.size()) throw new Usage("click_slot: N must be 0-" + (h.field_7761.size() - 1) + " (see `screen`)");
                String how = a.length > 2 ? a[2] : "left";
                if (!how.equals("left") && !how.equals("right") && !how.equals("quick")) throw new Usage("usage: click_slot N [right|quick]");
                h.method_7593(n, how.equals("right") ? 1 : 0, how.equals("quick") ? class_1713.field_7794 : class_1713.field_7790, player);
                out.println("[click_slot] " + n + " " + how + ": slot " + stack(h.method_7611(n).method_7677()) + ", cursor " + stack(h.method_34255()));
            }
            case "inv" -> inventory();
            case "where" -> out.println("[where] " + world.method_27983().method_29177() + " " + fmt(player.method_23317()) + " "
                + fmt(player.method_23318()) + " " + fmt(player.method_23321()));
            case "entities" -> entities(world);
            case "block" -> block(world, pos(a, 1));
            case "join" -> {
                if (a.length < 2) throw new Usage("usage: join NAME");
                if (server.method_3760().method_14566(a[1]) != null) throw new Usage("join: " + a[1] + " is already here");
                server.joinPlayer(a[1]);
            }
            case "as" -> {
                if (a.length < 2) throw new Usage("usage: as NAME");
                class_3222 p = server.method_3760().method_14566(a[1]);
                if (p == null) throw new Usage("as: no player named " + a[1]);
                // The game ties a client to one player, but here the console, the networking and
                // the client all move to the other player; the old player's messages are printed
                // first so they do not wait unseen until the console returns to that player.
                flushMessages();
                player = p;
                ServerPlayNetworking.connect(server, p);
                client.attach(p);
                out.println("[as] " + p.method_7334().getName());
            }
            case "stop" -> stop();
            default -> throw new Usage("unknown verb '" + a[0] + "'; verbs: " + VERBS);
        }
    }

    /** Stops the server: SERVER_STOPPING, save, SERVER_STOPPED. */
    void stop() {
        if (stopped) return;
        out.println("[server] Stopping the server");
        flushMessages();
        server.stop();
        stopped = true;
        flushMessages();
        out.println("[server] Saved the worlds; server stopped");
    }

    /** Prints (and clears) what the current player received: chat and action-bar text. */
    void flushMessages() {
        for (class_1657.ReceivedMessage m : player.takeMessagesForStandIn()) {
            String prefix = m.actionBar() ? "[actionbar] " : "[chat] ";
            for (String l : plain(m.text().getString()).split("\n", -1)) out.println(prefix + l);
        }
    }

    // ---- what the verbs print

    private void screen() {
        class_437 s = client.field_1755;
        if (s == null) {  // a container (server screen handler), else the inventory's slots
            if (player.field_7512 == player.field_7498) out.println("[screen] (no screen open)");
            slots(player.field_7512);
            return;
        }
        out.println("[screen] " + plain(s.field_22785.getString()) + " (" + s.getClass().getSimpleName() + ")");
        List<String> labels = new ArrayList<>();
        for (class_339 w : s.widgets()) {
            out.println("[screen]   " + plain(w.describe()) + (w.active ? "" : " (inactive)"));
            if (w.getMessage() != null) labels.add(plain(w.getMessage().getString()));
        }
        class_332 ctx = new class_332(client);
        s.method_25394(ctx, -1, -1, 0f);
        for (String t : ctx.texts()) {
            if (!labels.contains(t) && !t.equals(plain(s.field_22785.getString()))) out.println("[screen]   text: " + t);
        }
    }

    /** The open screen handler's slots (what click_slot N takes): its own, and the player's only where they hold something; the cursor; a merchant's offers. */
    private void slots(class_1703 h) {
        if (h != player.field_7498) out.println("[screen] container " + (h.method_17358() == null ? h.getClass().getSimpleName() : StandInRegistry.SCREEN_HANDLER.method_10221(h.method_17358()))
            + " (" + (h.getClass().isAnonymousClass() ? h.getClass().getSuperclass() : h.getClass()).getSimpleName() + "), " + h.field_7761.size() + " slots");
        for (class_1735 slot : h.field_7761) {
            boolean mine = slot.field_7871 == player.method_31548();
            if (!mine || slot.method_34266() >= 36 || slot.method_7681())
                out.println("[screen]   slot " + slot.field_7874 + (mine ? " (inv " + slot.method_34266() + ")" : "") + ": " + stack(slot.method_7677()));
        }
        out.println("[screen]   cursor: " + stack(h.method_34255()));
        if (h instanceof class_1706 anvil && anvil.method_17369() > 0) out.println("[screen]   level cost: " + anvil.method_17369());  // what the anvil screen shows
        if (h instanceof class_1728 m) {
            int i = 0;
            for (class_1914 o : m.method_17438())
                out.println("[screen]   offer " + i++ + ": " + stack(o.method_19272()) + (o.method_8247().method_7960() ? "" : " + " + stack(o.method_8247()))
                    + " -> " + stack(o.method_8250()) + ", uses " + o.method_8249() + "/" + o.method_8248() + (o.method_8255() ? " (out of stock)" : ""));
        }
    }

    private void inventory() {
        class_1661 inv = player.method_31548();
        int shown = 0;
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 s = inv.method_5438(i);
            if (s.method_7960()) continue;
            String where = i < 9 ? "hotbar " + i + (i == inv.field_7545 ? "*" : "") : i < 36 ? "main " + i : i < 40 ? "armor " + i : "offhand";
            out.println("[inv] " + where + ": " + stack(s));
            shown++;
        }
        if (shown == 0) out.println("[inv] (empty)");
    }

    private static String stack(class_1799 s) {
        if (s.method_7960()) return "(empty)";
        StringBuilder b = new StringBuilder().append(StandInRegistry.ITEM.method_10221(s.method_7909())).append(" x").append(s.method_7947());
        if (s.method_7938()) b.append(" \"").append(plain(s.method_7964().getString())).append('"');
        if (s.method_7985()) {
            String nbt = String.valueOf(s.method_7969());
            b.append(' ').append(nbt.length() > 200 ? nbt.substring(0, 200) + "..." : nbt);
        }
        return b.toString();
    }

    private List<class_1297> nearby(class_3218 world) {
        List<class_1297> list = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(world.entityList())) {
            if (e != player && !e.method_31481() && e.method_5858(player) <= 32 * 32) list.add(e);
        }
        list.sort((x, y) -> Double.compare(x.method_5858(player), y.method_5858(player)));
        return list;
    }

    private void entities(class_3218 world) {
        List<class_1297> list = nearby(world);
        if (list.isEmpty()) out.println("[entities] (none within 32 blocks)");
        for (class_1297 e : list) out.println("[entities] " + describe(e));
    }

    /** N (the entity's id, which use_entity/attack take), type id, name, position, health. */
    private static String describe(class_1297 e) {
        StringBuilder b = new StringBuilder().append(e.method_5628()).append(' ').append(StandInRegistry.ENTITY_TYPE.method_10221(e.method_5864()))
            .append(" \"").append(plain(e.method_5477().getString())).append("\" ")
            .append(fmt(e.method_23317())).append(' ').append(fmt(e.method_23318())).append(' ').append(fmt(e.method_23321()));
        if (e instanceof class_1309 l) b.append(" health ").append(fmt(l.method_6032())).append('/').append(fmt(l.method_6063()));
        if (e.method_31481()) b.append(" (removed)");
        return b.toString();
    }

    private class_1297 entity(String[] a) {
        int n = integer(a, 1);
        // Targets for use_entity and attack are picked from anywhere within 32 blocks, far beyond
        // the few blocks a player's crosshair reaches in the game.
        for (class_1297 e : nearby(player.method_51469())) if (e.method_5628() == n) return e;
        throw new Usage("no entity " + n + " within 32 blocks (see `entities`)");
    }

    private void block(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        StringBuilder b = new StringBuilder("[block] ").append(pos.method_10263()).append(' ').append(pos.method_10264()).append(' ').append(pos.method_10260())
            .append(": ").append(StandInRegistry.BLOCK.method_10221(state.method_26204()));
        if (!state.getEntries().isEmpty()) {
            List<String> props = new ArrayList<>();
            for (Map.Entry<class_2769<?>, Comparable<?>> e : state.getEntries().entrySet()) props.add(e.getKey().getName() + "=" + e.getValue());
            b.append(props.toString().replace(", ", ","));
        }
        class_2586 be = world.method_8321(pos);
        if (be != null) b.append(" block entity ").append(StandInRegistry.BLOCK_ENTITY_TYPE.method_10221(be.method_11017()));
        out.println(b);
    }

    // ---- argument parsing

    private class_2338 pos(String[] a, int i) {
        if (a.length < i + 3) throw new Usage(a[0] + ": needs X Y Z");
        double[] base = {player.method_23317(), player.method_23318(), player.method_23321()};
        int[] v = new int[3];
        for (int k = 0; k < 3; k++) {
            String s = a[i + k];
            try {
                // Only absolute and ~ forms are read, not the game's ^ local coordinates, and
                // decimals are floored: with the player at x 10.7, ~2 gives 12 and -3.5 gives -4.
                v[k] = s.startsWith("~") ? (int) Math.floor(base[k] + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0))
                    : (int) Math.floor(Double.parseDouble(s));
            } catch (NumberFormatException e) {
                throw new Usage(a[0] + ": not a coordinate: " + s);
            }
        }
        return new class_2338(v[0], v[1], v[2]);
    }

    private static class_2350 face(String s) {
        for (class_2350 d : class_2350.values()) if (d.method_10151().equalsIgnoreCase(s)) return d;
        throw new Usage("unknown face '" + s + "' (up, down, north, south, east, west)");
    }

    private static int integer(String[] a, int i) {
        if (a.length <= i) throw new Usage(a[0] + ": needs a number");
        try {
            return Integer.parseInt(a[i]);
        } catch (NumberFormatException e) {
            throw new Usage(a[0] + ": not a number: " + a[i]);
        }
    }

    private static String result(class_1269 r) {
        if (r == class_1269.field_5812) return "success";
        if (r == class_1269.field_21466) return "consume";
        if (r == class_1269.field_5814) return "fail";
        return "pass (nothing happened)";
    }

    /** The text as the player reads it: without the § formatting codes. */
    static String plain(String s) {
        // The game draws § codes as colours and styles, while the console drops each § together
        // with the character after it.
        return s.replaceAll("\u00a7.", "");
    }

    private static String fmt(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    /** A bad console line: its message is printed as one error line. */
    private static final class Usage extends RuntimeException {
        Usage(String message) {
            super(message);
        }
    }
}
