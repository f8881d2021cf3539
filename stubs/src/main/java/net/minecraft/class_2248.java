// Stand-in for Minecraft's Block (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2248 extends class_4970 implements class_1935 {
    private static final List<class_2680> STATE_IDS = new ArrayList<>();  // raw ids of states, assigned on first request
    protected final class_2689<class_2248, class_2680> field_10647;  // stateManager
    private class_2680 defaultState;
    private class_1792 cachedItem;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        this.field_10647 = builder.method_11668(class_2680::new);
        this.defaultState = field_10647.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { }  // appendProperties
    public class_2689<class_2248, class_2680> method_9595() { return field_10647; }  // getStateManager
    public final class_2680 method_9564() { return defaultState; }  // getDefaultState
    protected final void method_9590(class_2680 state) { this.defaultState = state; }  // setDefaultState

    // a box given in 1/16 block units
    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {  // createCuboidShape
        return class_259.method_1081(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    public class_2680 method_9605(class_1750 ctx) { return method_9564(); }  // getPlacementState
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) { }  // onPlaced
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) { }  // onBreak
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) { }  // onSteppedOn
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) { }  // randomDisplayTick
    public boolean method_9533(class_1927 explosion) { return true; }  // shouldDropItemsOnExplosion
    public void method_9586(class_1937 world, class_2338 pos, class_1927 explosion) { }  // onDestroyedByExplosion
    // after a player broke it: drops what it drops (the breaking flow calls this when the player may harvest it)
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {  // afterBreak
        method_9511(state, world, pos, blockEntity, player, tool);
    }

    public float method_9520() { return field_23155.resistance; }  // getBlastResistance

    // an item entity with the stack at the block's centre
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {  // dropStack
        if (world.method_8608() || stack == null || stack.method_7960()) return;
        class_1542 item = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
        item.method_6988();
        world.method_8649(item);
    }
    public static List<class_1799> method_9562(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity) {  // getDroppedStacks
        return state.method_26189(new class_8567.class_8568(world));
    }
    public static void method_9497(class_2680 state, class_1937 world, class_2338 pos) {  // dropStacks
        if (world instanceof class_3218 sw) for (class_1799 s : method_9562(state, sw, pos, null)) method_9577(world, pos, s);
    }
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {  // dropStacks
        if (world instanceof class_3218 sw) for (class_1799 s : method_9562(state, sw, pos, blockEntity)) method_9577(world, pos, s);
    }

    public class_2960 getId() { return class_7923.field_41175.method_10221(this); }
    public String method_9539() {  // getTranslationKey
        class_2960 id = getId();
        return id == null ? "block.unregistered" : "block." + id.toString().replace(':', '.').replace('/', '.');
    }
    public class_5250 method_9518() { return class_2561.method_43471(method_9539()); }  // getName

    public static int method_9507(class_2680 state) {  // getRawIdFromState
        if (state == null) return 0;
        synchronized (STATE_IDS) {
            int i = STATE_IDS.indexOf(state);
            if (i < 0) { STATE_IDS.add(state); i = STATE_IDS.size() - 1; }
            return i;
        }
    }

    public class_6880.class_6883<class_2248> method_40142() {  // getRegistryEntry
        return class_7923.field_41175.method_40264(class_5321.method_29179(class_7924.field_41254, getId())).orElseThrow();
    }

    // the item registered under the block's id (air if none)
    @Override public class_1792 method_8389() {  // asItem
        if (cachedItem == null) {
            class_2960 id = getId();
            Object item = id == null ? null : class_7923.field_41178.method_10223(id);
            if (!(item instanceof class_1792 i) || i == class_1802.field_8162) return class_1802.field_8162;
            cachedItem = i;
        }
        return cachedItem;
    }

    // the contents of a container block entity drop when its block is replaced by another block
    static void dropInventory(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState) {
        if (state.method_27852(newState.method_26204())) return;
        if (world.method_8321(pos) instanceof class_1263 inv)
            for (int i = 0; i < inv.method_5439(); i++) method_9577(world, pos, inv.method_5441(i));
    }
    // a horizontal direction turned by a rotation (vertical ones stay)
    static class_2350 rotated(class_2350 d, class_2470 rotation) {
        if (d.method_10166() == class_2350.class_2351.field_11052) return d;
        int turns = rotation == class_2470.field_11463 ? 1 : rotation == class_2470.field_11465 ? 3 : 0;
        for (int i = 0; i < turns; i++) d = d.method_10170();
        return d;
    }
    static class_2350 opposite(class_2350 d) {
        if (d == class_2350.field_11036) return class_2350.field_11033;
        if (d == class_2350.field_11033) return class_2350.field_11036;
        return d.method_10170().method_10170();
    }
    // the horizontal direction a placer looks at, or north
    static class_2350 placerFacing(class_1750 ctx) {
        class_1657 p = ctx.method_8036();
        return p == null ? class_2350.field_11043 : p.method_5735();
    }

    @Override public String toString() { return "Block{" + getId() + "}"; }
}
