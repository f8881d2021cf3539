// Stand-in for Minecraft's MinecraftClient (plain, for running the mod without the game).
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

/**
 * The client, in the same JVM as the server: its player and world mirror a server player and
 * that player's world (see attach); tick() runs queued tasks, fires the client tick events (key handlers consume presses);
 * render() runs the world-render events, the HUD callbacks and the open screen into a DrawContext
 * that records the text drawn.
 */
public class class_310 {
    private static class_310 instance;

    public final class_327 field_1772 = new class_327();  // textRenderer
    public final class_315 field_1690 = new class_315();  // options
    public class_638 field_1687;  // world
    public class_746 field_1724;  // player
    public class_437 field_1755;  // currentScreen

    private final class_776 blockRenderManager = new class_776();
    private final class_759 heldItemRenderer = new class_759();
    private final class_4184 camera = new class_4184();
    private final int scaledWidth;
    private final int scaledHeight;
    private class_1657 mirrored;
    private final java.util.ArrayDeque<Runnable> tasks = new java.util.ArrayDeque<>();
    private final java.util.Map<class_1299<?>, class_897<?>> entityRenderers = new java.util.LinkedHashMap<>();
    private final java.util.Map<class_2591<?>, class_827<?>> blockEntityRenderers = new java.util.LinkedHashMap<>();

    /** A client with an 854x480 window at GUI scale 2. */
    public class_310() { this(427, 240); }

    public class_310(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
        instance = this;
    }

    public static class_310 method_1551() {  // getInstance
        if (instance == null) new class_310();
        return instance;
    }

    public void method_1507(class_437 screen) {  // setScreen
        class_437 old = field_1755;
        field_1755 = screen;
        if (old != null && old != screen) old.removed();
        if (screen != null) screen.init(this, scaledWidth, scaledHeight);
    }

    public class_776 method_1541() { return blockRenderManager; }  // getBlockRenderManager

    public int getScaledWidth() { return scaledWidth; }
    public int getScaledHeight() { return scaledHeight; }

    /**
     * Resource (re)load: builds every registered entity and block entity renderer from its factory,
     * as the game does at start. Returns how many were built; a failing factory throws.
     */
    public int loadRenderers() {
        entityRenderers.clear();
        blockEntityRenderers.clear();
        for (var e : EntityRendererRegistry.FACTORIES.entrySet())
            entityRenderers.put(e.getKey(), e.getValue().method_32166(new class_5617.class_5618()));
        for (var e : BlockEntityRendererRegistry.FACTORIES.entrySet())
            blockEntityRenderers.put(e.getKey(), e.getValue().method_32144(new class_5614.class_5615()));
        return entityRenderers.size() + blockEntityRenderers.size();
    }



    /**
     * Joins the client to a server player: the client player mirrors it and the client world
     * mirrors its world. Called again (each tick) it follows the player to another world; null
     * leaves the world.
     */
    public void attach(class_1657 serverPlayer) {
        mirrored = serverPlayer;
        if (serverPlayer == null) {
            field_1724 = null;
            field_1687 = null;
            return;
        }
        class_1937 serverWorld = serverPlayer.method_37908();
        boolean newWorld = field_1687 == null || field_1687.getServerWorld() != serverWorld;
        if (newWorld) field_1687 = new class_638(serverWorld);
        if (newWorld || field_1724 == null || field_1724.getMirror() != serverPlayer) {
            field_1724 = new class_746(this, field_1687, serverPlayer);
        }
    }

    /** The server player the client player mirrors (null when not in a world). */
    public class_1657 getMirroredPlayer() { return mirrored; }

    /** Runs the task on the client thread: queued, run at the start of the next tick or frame. */
    public void execute(Runnable task) {
        synchronized (tasks) { tasks.add(task); }
    }

    /** Runs the queued tasks now. */
    public void runTasks() {
        while (true) {
            Runnable r;
            synchronized (tasks) { r = tasks.poll(); }
            if (r == null) return;
            r.run();
        }
    }

    /** One client tick: follows the mirrored player, fires START/END_CLIENT_TICK (key handlers consume presses), releases tapped keys. */
    public void tick() {
        runTasks();
        if (mirrored != null) attach(mirrored);
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        while (field_1690.field_1831.method_1436()) if (mirrored instanceof class_3222 p) p.field_13987.swapHandsForStandIn();  // handleInputEvents
        if (field_1755 == null && mirrored != null && mirrored.method_29504()) method_1507(new class_418());  // the death screen
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
        class_304.releaseTapped();
    }

    /**
     * The console's `key NAME`. With a screen open the key goes to the screen (escape closes it)
     * and no binding sees it, as in the game; otherwise it taps the key binding found by name
     * (translation key, its last part, or key name), which the key handlers consume on the next
     * tick. False if nothing took the key.
     */
    public boolean pressKey(String name) {
        String n = name.trim().toLowerCase(java.util.Locale.ROOT);
        if (field_1755 != null) {
            if (n.equals("escape") || n.equals("esc") || n.equals("key.keyboard.escape")) return field_1755.keyPressed(256, 0, 0);
            class_304 k = class_304.find(name);
            return k != null && field_1755.keyPressed(k.getCode(), 0, 0);
        }
        return class_304.press(name);
    }

    /**
     * The console's `mouse DX DY`: the cursor moves DX, DY pixels. With no screen open the cursor is
     * locked and turns the player (changeLookDirection at the default sensitivity: 0.15 degrees a pixel;
     * the client player reads its look from the server player it mirrors). False if a screen is open.
     */
    public boolean moveMouse(double dx, double dy) {
        if (field_1755 != null || mirrored == null) return false;
        mirrored.method_36456(mirrored.method_36454() + (float) dx * 0.15f);
        mirrored.method_36457(mirrored.method_36455() + (float) dy * 0.15f);
        return true;
    }

    /**
     * One frame: world-render listeners (camera at the player's eyes), the first-person hands, the
     * HUD callbacks (the mod's HUDs check currentScreen themselves), then the open screen. Returns the DrawContext with everything drawn.
     */
    public class_332 render(float tickDelta) {
        runTasks();
        class_332 ctx = new class_332(this);
        if (field_1724 != null && field_1687 != null) {
            camera.update(field_1724);
            class_4587 worldMatrices = new class_4587();
            class_638 world = field_1687;
            WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext() {
                @Override public class_4587 matrixStack() { return worldMatrices; }
                @Override public class_4184 camera() { return camera; }
            });
            renderEntities(world);
            renderBlockEntities(world, tickDelta);
            heldItemRenderer.renderItem(tickDelta, new class_4587(), null, field_1724, 0xF000F0);
            HudRenderCallback.EVENT.invoker().onHudRender(ctx, tickDelta);
        }
        if (field_1755 != null) field_1755.method_25394(ctx, -1, -1, tickDelta);
        return ctx;
    }

    // entities within 64 blocks of the player (not the player itself, seen in first person) go through their renderer's texture and
    // name-tag questions; a mod type with no renderer fails as the game's dispatcher does (vanilla types have the game's own renderers)
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void renderEntities(class_638 world) {
        for (class_1297 e : new java.util.ArrayList<>(world.entityList())) {
            if (e == mirrored || e.method_31481() || e.method_5858(mirrored) > 64 * 64) continue;
            class_897 r = entityRenderers.get(e.method_5864());
            class_2960 id = StandInRegistry.ENTITY_TYPE.method_10221(e.method_5864());
            if (r == null && id != null && id.method_12836().equals("minecraft")) continue;
            if (r == null) throw new IllegalStateException("no entity renderer registered for " + id);
            r.method_3931(e);
            r.method_3921(e);
        }
    }

    // block entities within 64 blocks of the player go through their renderer (full light, no overlay)
    @SuppressWarnings({"rawtypes", "unchecked"})
    private void renderBlockEntities(class_638 world, float tickDelta) {
        if (blockEntityRenderers.isEmpty()) return;
        double px = field_1724.method_23317(), py = field_1724.method_23318(), pz = field_1724.method_23321();
        for (class_2586 be : new java.util.ArrayList<>(world.blockEntities())) {
            class_827 r = blockEntityRenderers.get(be.method_11017());
            if (r == null) continue;
            class_2338 p = be.method_11016();
            double dx = p.method_10263() + 0.5 - px, dy = p.method_10264() + 0.5 - py, dz = p.method_10260() + 0.5 - pz;
            if (dx * dx + dy * dy + dz * dz > 64 * 64) continue;
            r.method_3569(be, tickDelta, new class_4587(), null, 0xF000F0, 0xA0000);
        }
    }
}
