// Stand-in for Minecraft's AbstractBlock (plain, for running the mod without the game).
package net.minecraft;

import java.util.List;
import java.util.function.ToIntFunction;

// The block behaviour hooks; each block's states ask these with themselves as first argument.
public abstract class class_4970 {
    protected final class_2251 field_23155;  // settings

    public class_4970(class_2251 settings) { this.field_23155 = settings; }


    // --- hooks the blocks override (plain vanilla defaults) ---
    public void method_19286(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) { }  // onProjectileHit
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { }  // scheduledTick
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {  // randomTick (only blocks that tick randomly)
        // The state's random-tick setting is checked here before scheduledTick runs. Minecraft's
        // default calls scheduledTick unconditionally, because the world only random-ticks states
        // that have random ticks.
        if (state.method_26229()) method_9588(state, world, pos, random);
    }
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return class_259.method_1077(); }  // getOutlineShape
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {  // getCollisionShape
        return field_23155.collidable ? state.method_26172(world, pos, context) : class_259.method_1073();
    }
    public class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) { return state.method_26172(world, pos, class_3726.method_16194()); }  // getCullingShape
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }  // getWeakRedstonePower
    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) { return 0; }  // getStrongRedstonePower
    public boolean method_9506(class_2680 state) { return false; }  // emitsRedstonePower
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) { }  // onEntityCollision
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }  // onUse
    public class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) { return null; }  // createScreenHandlerFactory
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) { }  // neighborUpdate
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) { return state; }  // getStateForNeighborUpdate
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) { return true; }  // canPlaceAt
    public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) { }  // onBlockAdded
    /**
     * The body does nothing here. Minecraft's default removes the block entity at pos when the old
     * state has one and the new state is of another block.
     */
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) { }  // onStateReplaced (the world drops a replaced block's block entity)
    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) { return state.method_26234(world, pos) ? 0.2f : 1.0f; }  // getAmbientOcclusionLightLevel
    public class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }  // getRenderType
    public class_3610 method_9545(class_2680 state) { return class_3612.field_15906.method_15785(); }  // getFluidState
    public class_2680 method_9598(class_2680 state, class_2470 rotation) { return state; }  // rotate
    // progress per tick of breaking this block with the player's main hand
    public float method_9594(class_2680 state, class_1657 player, class_1922 world, class_2338 pos) {  // calcBlockBreakingDelta
        float hardness = state.method_26214(world, pos);
        if (hardness == -1.0f) return 0.0f;
        if (hardness == 0.0f) return 1.0f;
        class_1799 tool = player.method_6047();
        float speed = 1.0f;
        boolean harvest = !state.method_29291();
        if (tool != null && !tool.method_7960()) {
            // Speed here is only the held item's mining speed for the state. Minecraft's player
            // breaking speed also applies efficiency, haste, mining fatigue, and the slowdowns for
            // being underwater or off the ground. Example: hardness 1.5, a tool required and an
            // empty hand give speed 1 and no harvest, so 1 / 1.5 / 100 ≈ 0.0067 per tick, about
            // 150 ticks to break.
            speed = tool.method_7909().method_7865(tool, state);
            harvest = harvest || tool.method_7909().method_7856(state);
        }
        return speed / hardness / (harvest ? 30.0f : 100.0f);
    }
    public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {  // getDroppedStacks
        // The loot builder is ignored here. The block drops one stack of its own item unless its
        // settings drop nothing or the item is null or class_1802.field_8162. Minecraft instead
        // rolls the block's loot table with that builder.
        if (field_23155.dropsNothing) return List.of();
        class_1792 item = method_8389();
        if (item == null || item == class_1802.field_8162) return List.of();
        return List.of(new class_1799(item));
    }

    public abstract class_1792 method_8389();  // asItem
    public float method_36555() { return field_23155.hardness; }  // getHardness

    // AbstractBlock.Settings: a real builder
    public static class class_2251 {
        public class_3620 mapColor = class_3620.field_16008;
        public boolean collidable = true;
        public class_2498 soundGroup;
        public ToIntFunction<class_2680> luminance = s -> 0;
        public float resistance;
        public float hardness;
        public boolean toolRequired;
        public boolean randomTicks;
        public float slipperiness = 0.6f;
        public float velocityMultiplier = 1.0f;
        public float jumpVelocityMultiplier = 1.0f;
        public boolean opaque = true;
        public boolean isAir;
        public boolean replaceable;
        public boolean liquid;
        public boolean dropsNothing;

        protected class_2251() { }

        public static class_2251 method_9637() { return new class_2251(); }  // create
        // copies the settings of a block
        public static class_2251 method_9630(class_4970 block) {  // copy
            class_2251 s = new class_2251();
            s.copyFrom(block.field_23155);
            return s;
        }
        protected void copyFrom(class_2251 o) {
            mapColor = o.mapColor; collidable = o.collidable; soundGroup = o.soundGroup; luminance = o.luminance;
            resistance = o.resistance; hardness = o.hardness; toolRequired = o.toolRequired; randomTicks = o.randomTicks;
            slipperiness = o.slipperiness; velocityMultiplier = o.velocityMultiplier; jumpVelocityMultiplier = o.jumpVelocityMultiplier;
            opaque = o.opaque; isAir = o.isAir; replaceable = o.replaceable; liquid = o.liquid; dropsNothing = o.dropsNothing;
        }
        public class_2251 method_9629(float hardness, float resistance) { this.hardness = hardness; this.resistance = Math.max(0.0f, resistance); return this; }  // strength
        public class_2251 method_9632(float strength) { return method_9629(strength, strength); }  // strength
        public class_2251 method_36557(float hardness) { this.hardness = hardness; return this; }  // hardness
        public class_2251 method_36558(float resistance) { this.resistance = Math.max(0.0f, resistance); return this; }  // resistance
        public class_2251 method_9618() { return method_9632(0.0f); }  // breakInstantly
        public class_2251 method_9626(class_2498 sounds) { this.soundGroup = sounds; return this; }  // sounds
        public class_2251 method_31710(class_3620 color) { this.mapColor = color; return this; }  // mapColor
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) { this.luminance = luminance; return this; }  // luminance
        public class_2251 method_22488() { this.opaque = false; return this; }  // nonOpaque
        public class_2251 method_9634() { this.collidable = false; this.opaque = false; return this; }  // noCollision
        public class_2251 method_29292() { this.toolRequired = true; return this; }  // requiresTool
        public class_2251 method_9640() { this.randomTicks = true; return this; }  // ticksRandomly
        public class_2251 method_42327() { this.dropsNothing = true; return this; }  // dropsNothing
        public class_2251 method_26250() { this.isAir = true; return this; }  // air
        public class_2251 method_51371() { this.replaceable = true; return this; }  // replaceable
        public class_2251 method_51177() { this.liquid = true; return this; }  // liquid
        public class_2251 method_9628(float slipperiness) { this.slipperiness = slipperiness; return this; }  // slipperiness
        public class_2251 method_23351(float m) { this.velocityMultiplier = m; return this; }  // velocityMultiplier
        public class_2251 method_23352(float m) { this.jumpVelocityMultiplier = m; return this; }  // jumpVelocityMultiplier
    }

    // AbstractBlockState: one combination of property values of a block, answering for it
    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 block, com.google.common.collect.ImmutableMap<class_2769<?>, Comparable<?>> entries) { super(block, entries); }

        private class_2680 self() { return (class_2680) this; }
        public class_2248 method_26204() { return field_24739; }  // getBlock
        public boolean method_27852(class_2248 block) { return field_24739 == block; }  // isOf
        public boolean method_26164(class_6862<class_2248> tag) { return class_6862.matches(tag, field_24739.getId()); }  // isIn
        public boolean method_26215() { return field_24739.field_23155.isAir; }  // isAir
        public boolean method_45474() { return field_24739.field_23155.replaceable; }  // isReplaceable
        public boolean method_51176() { return field_24739.field_23155.liquid; }  // isLiquid
        public boolean method_51367() { return !isAirOrLiquid() && field_24739.field_23155.collidable; }  // isSolid
        private boolean isAirOrLiquid() { return method_26215() || method_51176(); }
        public boolean method_26225() { return field_24739.field_23155.opaque; }  // isOpaque
        public boolean method_29291() { return field_24739.field_23155.toolRequired; }  // isToolRequired
        public boolean method_26229() { return field_24739.field_23155.randomTicks; }  // hasRandomTicks
        public int method_26213() { return field_24739.field_23155.luminance.applyAsInt(self()); }  // getLuminance
        public float method_26214(class_1922 world, class_2338 pos) { return field_24739.field_23155.hardness; }  // getHardness
        public boolean method_26212(class_1922 world, class_2338 pos) {  // isSolidBlock
            return method_26225() && field_24739.field_23155.collidable && isFullCube(method_26218(world, pos));
        }
        public boolean method_26216(class_1922 world, class_2338 pos) { return method_26225() && isFullCube(field_24739.method_9571(self(), world, pos)); }  // isOpaqueFullCube
        public boolean method_26234(class_1922 world, class_2338 pos) { return isFullCube(method_26220(world, pos)); }  // isFullCube
        private static boolean isFullCube(class_265 shape) { return shape.isFullCube(); }
        public class_3610 method_26227() { return field_24739.method_9545(self()); }  // getFluidState
        public boolean method_31709() { return field_24739 instanceof class_2343; }  // hasBlockEntity
        public class_2680 method_26186(class_2470 rotation) { return field_24739.method_9598(self(), rotation); }  // rotate
        public List<class_1799> method_26189(class_8567.class_8568 builder) { return field_24739.method_9560(self(), builder); }  // getDroppedStacks
        public float method_26165(class_1657 player, class_1922 world, class_2338 pos) { return field_24739.method_9594(self(), player, world, pos); }  // calcBlockBreakingDelta
        public class_3908 method_26196(class_1937 world, class_2338 pos) { return field_24739.method_17454(self(), world, pos); }  // createScreenHandlerFactory
        public class_265 method_26218(class_1922 world, class_2338 pos) { return method_26172(world, pos, class_3726.method_16194()); }  // getOutlineShape
        public class_265 method_26172(class_1922 world, class_2338 pos, class_3726 ctx) { return field_24739.method_9530(self(), world, pos, ctx); }  // getOutlineShape
        public class_265 method_26220(class_1922 world, class_2338 pos) { return method_26194(world, pos, class_3726.method_16194()); }  // getCollisionShape
        public class_265 method_26194(class_1922 world, class_2338 pos, class_3726 ctx) { return field_24739.method_9549(self(), world, pos, ctx); }  // getCollisionShape
        public int method_26195(class_1922 world, class_2338 pos, class_2350 dir) { return field_24739.method_9524(self(), world, pos, dir); }  // getWeakRedstonePower
        public boolean method_26184(class_4538 world, class_2338 pos) { return field_24739.method_9558(self(), world, pos); }  // canPlaceAt
        public class_1269 method_26174(class_1937 world, class_1657 player, class_1268 hand, class_3965 hit) {  // onUse
            return field_24739.method_9534(self(), world, hit.method_17777(), player, hand, hit);
        }
        public class_2680 method_26191(class_2350 dir, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {  // getStateForNeighborUpdate
            return field_24739.method_9559(self(), dir, neighborState, world, pos, neighborPos);
        }
        public void method_26178(class_1937 world, class_2338 pos, class_1297 entity) { field_24739.method_9548(self(), world, pos, entity); }  // onEntityCollision
        public void method_26175(class_1937 world, class_2680 state, class_3965 hit, class_1676 projectile) { field_24739.method_19286(world, state, hit, projectile); }  // onProjectileHit
    }
}
