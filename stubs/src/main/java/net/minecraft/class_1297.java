// Stand-in for Minecraft's Entity (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final class_1299<?> type;
    private class_1937 world;
    private int id = NEXT_ID.getAndIncrement();
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw, pitch, bodyYaw, headYaw;
    private boolean onGround, removed, noGravity, glowing, customNameVisible, sneaking, sprinting;
    private class_2561 customName;
    private int fireTicks, air = 300, frozenTicks, portalTicks, portalCooldown;
    private boolean inPortal;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();

    public double field_6014;  // prevX
    public double field_6036;  // prevY
    public double field_5969;  // prevZ
    public boolean field_6037;  // velocityModified
    public float field_6017;  // fallDistance
    public boolean field_5960;  // noClip
    public class_5819 field_5974 = class_5819.method_43047();  // random
    public int field_6012;  // age
    public int field_6008;  // timeUntilRegen
    public class_2945 field_6011;  // dataTracker

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_6011 = new class_2945(this);
        this.method_5693();
    }

    // ---- identity (EntityLike / Nameable) ----
    public int method_5628() { return id; }  // getId
    public UUID method_5667() { return uuid; }  // getUuid
    protected void setUuidForStandIn(UUID uuid) { this.uuid = uuid; }
    public class_1299<?> method_5864() { return type; }  // getType
    public class_2561 method_5477() {  // getName
        return customName != null ? customName : (type != null ? type.method_5897() : class_2561.method_43470("entity"));
    }
    public class_2561 method_5476() { return method_5477(); }  // getDisplayName
    public class_2561 method_5797() { return customName; }  // getCustomName
    public void method_5665(class_2561 name) { this.customName = name; }  // setCustomName
    public boolean method_5807() { return customNameVisible; }  // isCustomNameVisible
    public void method_5880(boolean v) { this.customNameVisible = v; }  // setCustomNameVisible
    public void method_43496(class_2561 message) { }  // sendMessage (CommandOutput; players override)

    // ---- world / server ----
    public class_1937 method_37908() { return world; }  // getWorld
    protected void setWorldForStandIn(class_1937 world) { this.world = world; }
    public net.minecraft.server.MinecraftServer method_5682() {  // getServer
        return world instanceof class_3218 sw ? sw.method_8503() : null;
    }
    public class_8109 method_48923() {  // getDamageSources
        class_8109 s = world != null ? world.method_48963() : null;
        return s != null ? s : class_8109.DEFAULT;
    }
    public boolean method_5687(int level) { return level <= 0; }  // hasPermissionLevel
    public boolean method_36971(class_1937 world, class_2338 pos) { return true; }  // canModifyAt
    /**
     * Always false here, unlike Minecraft, which compares the two entities' scoreboard teams.
     */
    public boolean method_5722(class_1297 other) { return false; }  // isTeammate

    // ---- position ----
    public double method_23317() { return x; }  // getX
    public double method_23318() { return y; }  // getY
    public double method_23321() { return z; }  // getZ
    public double method_23320() { return y + eyeHeight(); }  // getEyeY
    public double method_23323(double heightScale) { return y + method_17682() * heightScale; }  // getBodyY
    private float eyeHeight() { return method_17682() * 0.85f; }
    public class_243 method_19538() { return new class_243(x, y, z); }  // getPos
    public class_243 method_33571() { return new class_243(x, method_23320(), z); }  // getEyePos
    /**
     * Ignores tickDelta here, unlike Minecraft, which interpolates between the previous and
     * current position.
     */
    public class_243 method_5836(float tickDelta) { return method_33571(); }  // getCameraPosVec
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }  // getBlockPos
    public int method_31478() { return (int) Math.floor(y); }  // getBlockY
    public class_1923 method_31476() { return new class_1923(method_24515()); }  // getChunkPos
    public void method_23327(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }  // setPos
    public void method_5814(double x, double y, double z) { method_23327(x, y, z); }  // setPosition
    public void method_5808(double x, double y, double z, float yaw, float pitch) {  // refreshPositionAndAngles
        method_23327(x, y, z); field_6014 = x; field_6036 = y; field_5969 = z;
        method_36456(yaw); method_36457(pitch);
    }
    public void method_24203(double x, double y, double z) { method_5808(x, y, z, yaw, pitch); }  // refreshPositionAfterTeleport
    public void method_20620(double x, double y, double z) { method_5859(x, y, z); }  // teleport
    public void method_5859(double x, double y, double z) { method_24203(x, y, z); field_6017 = 0; }  // requestTeleport
    public void method_43391(double x, double y, double z) { }  // updateTrackedPosition (client sync: nothing to do)
    public double method_5649(double x, double y, double z) {  // squaredDistanceTo
        double dx = this.x - x, dy = this.y - y, dz = this.z - z; return dx * dx + dy * dy + dz * dz;
    }
    public double method_5858(class_1297 e) { return method_5649(e.x, e.y, e.z); }  // squaredDistanceTo
    public float method_5739(class_1297 e) { return (float) Math.sqrt(method_5858(e)); }  // distanceTo

    // ---- size ----
    public class_4048 method_18377(class_4050 pose) { return type != null ? type.getDimensionsForStandIn() : class_4048.method_18385(0.6f, 1.8f); }  // getDimensions
        public float method_17682() { return method_18377(class_4050.field_18076).field_18068; }  // getHeight
    public class_238 method_5829() {  // getBoundingBox
        class_4048 d = method_18377(class_4050.field_18076);
        double w = d.field_18067 / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + d.field_18068, z + w);
    }

    // ---- rotation ----
    public float method_36454() { return yaw; }  // getYaw
    public float method_36455() { return pitch; }  // getPitch
    public void method_36456(float yaw) { this.yaw = yaw; }  // setYaw
    /**
     * Clamps to -90..90 here, so 120 is stored as 90, unlike Minecraft's setPitch, which stores
     * any finite value and leaves clamping to its callers.
     */
    public void method_36457(float pitch) { this.pitch = Math.max(-90f, Math.min(90f, pitch)); }  // setPitch
    public void method_5636(float bodyYaw) { this.bodyYaw = bodyYaw; }  // setBodyYaw
    public float method_5791() { return headYaw; }  // getHeadYaw
    /**
     * Ignores tickDelta here, unlike Minecraft, which uses the interpolated pitch and yaw.
     */
    public class_243 method_5828(float tickDelta) { return rotationVector(pitch, yaw); }  // getRotationVec
    public class_243 method_5720() { return rotationVector(pitch, yaw); }  // getRotationVector
    protected static class_243 rotationVector(float pitch, float yaw) {
        double f = pitch * 0.017453292, g = -yaw * 0.017453292;
        double h = Math.cos(g), i = Math.sin(g), j = Math.cos(f), k = Math.sin(f);
        return new class_243(i * j, -k, h * j);
    }
    public class_2350 method_5735() {  // getHorizontalFacing
        int q = (int) Math.floor(yaw / 90.0 + 0.5) & 3;
        return switch (q) { case 0 -> class_2350.field_11035; case 1 -> class_2350.field_11039; case 2 -> class_2350.field_11043; default -> class_2350.field_11034; };
    }

    // ---- velocity ----
    public class_243 method_18798() { return velocity; }  // getVelocity
    public void method_18799(class_243 v) { this.velocity = v; }  // setVelocity
    public void method_18800(double x, double y, double z) { this.velocity = new class_243(x, y, z); }  // setVelocity
    public void method_5762(double x, double y, double z) {  // addVelocity
        this.velocity = new class_243(velocity.field_1352 + x, velocity.field_1351 + y, velocity.field_1350 + z); this.field_6037 = true;
    }
    public boolean method_24828() { return onGround; }  // isOnGround
    public void method_24830(boolean onGround) { this.onGround = onGround; }  // setOnGround
    public boolean method_5740() { return noGravity; }  // hasNoGravity
    public void method_5875(boolean v) { this.noGravity = v; }  // setNoGravity

    /** Moves by the given delta; a plain collision: blocks with a collision shape stop the movement (up to the shape's top). */
    public void method_5784(class_1313 type, class_243 delta) {  // move
        if (field_5960 || world == null) { method_23327(x + delta.field_1352, y + delta.field_1351, z + delta.field_1350); return; }
        double nx = x + delta.field_1352, nz = z + delta.field_1350, ny = y + delta.field_1351;
        boolean landed = false;
        // Any blocked horizontal step cancels both x and z and zeroes horizontal speed here, with
        // no sliding along walls or stepping up, unlike Minecraft, which clips each axis against
        // block shapes and can step up.
        if (delta.field_1352 != 0 || delta.field_1350 != 0) {
            if (isSolidAt(nx, y + 0.01, nz) || isSolidAt(nx, y + Math.min(1.0, method_17682() - 0.01), nz)) {
                nx = x; nz = z; velocity = new class_243(0, velocity.field_1351, 0);
            }
        }
        if (delta.field_1351 < 0) {
            int from = (int) Math.floor(y - 1e-6), to = (int) Math.floor(ny);
            for (int by = from; by >= to; by--) {
                double top = collisionTop(nx, by, nz);  // lands on the top of the block's collision shape (a slab: half way)
                if (!Double.isNaN(top) && top <= y + 1e-6 && top >= ny) { ny = top; landed = true; break; }
            }
        } else if (delta.field_1351 > 0) {
            double top = y + method_17682();
            int from = (int) Math.floor(top), to = (int) Math.floor(ny + method_17682());
            for (int by = from; by <= to; by++) {
                if (by >= top - 1e-6 && !Double.isNaN(collisionTop(nx, by, nz))) { ny = Math.max(y, by - method_17682()); velocity = new class_243(velocity.field_1352, 0, velocity.field_1350); break; }
            }
        }
        boolean wasFalling = delta.field_1351 < 0;
        method_23327(nx, ny, nz);
        if (landed) {
            velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
            if (field_6017 > 0) standin$land(field_6017);
            field_6017 = 0;
            onGround = true;
        } else {
            onGround = delta.field_1351 == 0 && isSolidAt(x, y - 0.01, z);
            if (wasFalling) field_6017 -= (float) delta.field_1351;
        }
        if (onGround) {  // the block under the feet (onSteppedOn)
            class_2338 under = new class_2338((int) Math.floor(x), (int) Math.floor(y - 0.2), (int) Math.floor(z));
            class_2680 us = world.method_8320(under);
            us.method_26204().method_9591(world, under, us, this);
        }
        checkBlockCollisionForStandIn();
    }
    // the blocks the box is inside: onEntityCollision (a nether portal marks the entity as in a portal)
    private void checkBlockCollisionForStandIn() {
        class_238 b = method_5829();
        for (int bx = (int) Math.floor(b.field_1323 + 1e-7); bx <= (int) Math.floor(b.field_1320 - 1e-7); bx++)
            for (int by = (int) Math.floor(b.field_1322 + 1e-7); by <= (int) Math.floor(b.field_1325 - 1e-7); by++)
                for (int bz = (int) Math.floor(b.field_1321 + 1e-7); bz <= (int) Math.floor(b.field_1324 - 1e-7); bz++) {
                    if (removed || world == null) return;
                    class_2338 p = new class_2338(bx, by, bz);
                    class_2680 s = world.method_8320(p);
                    if (s.method_27852(class_2246.field_10316)) { if (portalCooldown > 0) portalCooldown = cooldownForStandIn(); else inPortal = true; }
                    s.method_26178(world, p, this);
                }
    }
    private int cooldownForStandIn() { return this instanceof class_1657 ? 10 : 300; }
    // blocks stop movement below the top of their collision shape (air, liquids, and blocks without collision do not)
    private boolean isSolidAt(double px, double py, double pz) {
        double top = collisionTop(px, Math.floor(py), pz);
        return !Double.isNaN(top) && py < top;
    }
    private double collisionTop(double px, double by, double pz) {  // NaN: nothing to collide with in that cell
        class_2338 p = new class_2338((int) Math.floor(px), (int) by, (int) Math.floor(pz));
        class_2680 s = world.method_8320(p);
        if (s == null || s.method_26215() || s.method_51176()) return Double.NaN;
        class_265 shape = s.method_26194(world, p, class_3726.method_16195(this));  // with this entity's shape context
        return shape.method_1110() ? Double.NaN : by + Math.min(1.0, shape.method_1107().field_1325);
    }
    /** Called when the entity lands after falling the given distance (living entities take fall damage). */
    protected void standin$land(float distance) { }

    // ---- ticking ----
    public void method_5773() {  // tick
        baseTickForStandIn();
        // Pulls every entity down by 0.04 per tick and moves it here, whereas Minecraft's base
        // Entity.tick only runs the base tick and leaves movement and gravity to each subclass
        // (0.08 for living entities).
        if (!noGravity && !field_5960) velocity = new class_243(velocity.field_1352, velocity.field_1351 - 0.04, velocity.field_1350);
        if (velocity.field_1352 != 0 || velocity.field_1351 != 0 || velocity.field_1350 != 0) method_5784(class_1313.field_6308, velocity);
        double drag = onGround ? 0.6 : 0.98;
        velocity = new class_243(velocity.field_1352 * drag, velocity.field_1351 * 0.98, velocity.field_1350 * drag);
        if (Math.abs(velocity.field_1352) < 0.003) velocity = new class_243(0, velocity.field_1351, velocity.field_1350);
        if (Math.abs(velocity.field_1350) < 0.003) velocity = new class_243(velocity.field_1352, velocity.field_1351, 0);
        if (onGround && velocity.field_1351 < 0) velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
    }
    protected void baseTickForStandIn() {
        field_6014 = x; field_6036 = y; field_5969 = z;
        if (world == null || world.field_9236) return;
        if (method_5771()) {
            if (!method_5753()) { method_5639(15); method_5643(method_48923().method_48817(), 4.0f); }
        }
        if (method_5799()) { fireTicks = 0; field_6017 = 0; }
        if (fireTicks > 0) {
            if (method_5753()) fireTicks = Math.max(0, fireTicks - 4);
            else { if (fireTicks % 20 == 0) method_5643(method_48923().onFireForStandIn(), 1.0f); fireTicks--; }
        }
        if (frozenTicks > 0) frozenTicks--;
        // A fixed height of -128 here, unlike Minecraft, which uses 64 below the world's bottom,
        // e.g. -64 in a world whose bottom is 0.
        if (y < -128) {
            if (this instanceof class_1309) method_5643(method_48923().method_48829(), 4.0f); else method_31472();
        }
        tickPortalForStandIn();
    }
    // Minecraft's tickPortal: time in a nether portal counts up to getMaxNetherPortalTime, then the entity goes to the nether (or back)
    private void tickPortalForStandIn() {
        if (portalCooldown > 0) portalCooldown--;
        if (!inPortal) { portalTicks = Math.max(0, portalTicks - 4); return; }
        inPortal = false;
        net.minecraft.server.MinecraftServer server = method_5682();
        boolean inNether = world.method_27983() == class_1937.field_25180;
        class_3218 dest = server == null ? null : server.method_3847(inNether ? class_1937.field_25179 : class_1937.field_25180);
        if (dest == null || vehicle != null || portalTicks++ < method_5741()) return;
        portalTicks = 0;
        portalCooldown = cooldownForStandIn();
        double scale = inNether ? 8.0 : 1.0 / 8.0;
        class_2338 at = PlainNetherPortal.findOrCreate(dest, (int) Math.floor(x * scale), (int) Math.floor(z * scale));
        class_1297 moved = method_5731(dest);
        if (moved == null) return;
        moved.method_5808(at.method_10263() + 0.5, at.method_10264(), at.method_10260() + 0.5, yaw, pitch);
        moved.portalCooldown = moved.cooldownForStandIn();
    }

    // ---- fluids / state ----
    private boolean blockIs(class_2248 b) {
        if (world == null) return false;
        class_2680 s = world.method_8320(method_24515());
        return s != null && s.method_27852(b);
    }
    /**
     * Looks only at the block at the feet position here, unlike Minecraft, which checks for water
     * fluid across the bounding box.
     */
    public boolean method_5799() { return blockIs(class_2246.field_10382); }  // isTouchingWater
    public boolean method_5869() {  // isSubmergedInWater
        if (world == null) return false;
        class_2680 s = world.method_8320(new class_2338((int) Math.floor(x), (int) Math.floor(method_23320()), (int) Math.floor(z)));
        return s != null && s.method_27852(class_2246.field_10382);
    }
    public boolean method_5876() { return method_5799(); }  // updateWaterState
    public boolean method_5771() { return blockIs(class_2246.field_10164); }  // isInLava
    public boolean method_5681() { return sprinting && method_5869(); }  // isSwimming
    public boolean method_5715() { return sneaking; }  // isSneaking
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }  // setSneaking
    public boolean method_5624() { return sprinting; }  // isSprinting
    /**
     * Always false here, unlike Minecraft, which reads the entity's invisible flag.
     */
    public boolean method_5767() { return false; }  // isInvisible
    public void method_5834(boolean glowing) { this.glowing = glowing; }  // setGlowing
    public boolean method_7325() { return false; }  // isSpectator
    public boolean method_5863() { return false; }  // canHit
    public boolean method_5810() { return false; }  // isPushable
    public boolean method_30948() { return false; }  // isCollidable
    public boolean method_5640(double distance) { return true; }  // shouldRender
    public boolean method_49693() { return true; }  // shouldDismountUnderwater
    public int method_5748() { return 300; }  // getMaxAir
    public int method_5669() { return air; }  // getAir
    public void method_5855(int air) { this.air = air; }  // setAir
    public void method_32317(int ticks) { this.frozenTicks = ticks; }  // setFrozenTicks
    public int method_5741() { return 0; }  // getMaxNetherPortalTime (mixin target): other entities go through at once

    // ---- fire ----
    public void method_5639(int seconds) { if (fireTicks < seconds * 20) fireTicks = seconds * 20; }  // setOnFireFor
    public void method_20803(int ticks) { this.fireTicks = ticks; }  // setFireTicks
    public boolean method_5809() { return fireTicks > 0 && !method_5753(); }  // isOnFire
    public boolean method_5753() { return type != null && type.isFireImmuneForStandIn(); }  // isFireImmune

    // ---- removal / damage ----
    public boolean method_31481() { return removed; }  // isRemoved
    public void method_31472() { removed = true; }  // discard
    public void method_5768() { method_31472(); }  // kill
    public boolean method_5805() { return !removed; }  // isAlive
    /**
     * Counts only removal here, unlike Minecraft, which also honors the invulnerable flag and fire
     * immunity against fire damage.
     */
    public boolean method_5679(class_1282 source) { return removed; }  // isInvulnerableTo
    public boolean method_5643(class_1282 source, float amount) { return false; }  // damage
    public void method_5800(class_3218 world, class_1538 lightning) {  // onStruckByLightning: set on fire, 5 lightning damage
        // Sets 160 fire ticks (8 seconds) outright here, replacing any longer burn, unlike
        // Minecraft, which adds one tick and starts an 8 second burn only when that leaves zero.
        method_20803(160);
        method_5643(method_48923().method_48830(), 5.0F);
    }
    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }  // interact

    // ---- equipment (living entities keep real slots) ----
    public void method_5673(class_1304 slot, class_1799 stack) { }  // equipStack
    public Iterable<class_1799> method_5661() { return Collections.emptyList(); }  // getArmorItems
    public class_1799 method_31480() { return null; }  // getPickBlockStack

    // ---- drops ----
    public class_1542 method_5706(class_1935 item) { return method_5870(item, 0); }  // dropItem
    public class_1542 method_5870(class_1935 item, int yOffset) { return dropStackForStandIn(new class_1799(item), yOffset); }  // dropItem
    public class_1542 method_5775(class_1799 stack) { return dropStackForStandIn(stack, 0f); }  // dropStack
    protected class_1542 dropStackForStandIn(class_1799 stack, float yOffset) {
        if (stack == null || stack.method_7960() || world == null || world.field_9236) return null;
        class_1542 item = new class_1542(world, x, y + yOffset, z, stack);
        item.method_6988();
        world.method_8649(item);
        return item;
    }

    // ---- sounds (no audible effect) ----
    public void method_5783(class_3414 sound, float volume, float pitch) {  // playSound
        // Uses one fixed sound category and no silent check here, unlike Minecraft, which skips
        // silent entities and uses the entity's own category.
        if (world != null) world.method_43128(null, x, y, z, sound, class_3419.field_15254, volume, pitch);
    }

    // ---- riding ----
    public boolean method_5804(class_1297 e) { return method_5873(e, false); }  // startRiding
    public boolean method_5873(class_1297 e, boolean force) {  // startRiding
        // No check here that e is not already riding this entity, unlike Minecraft, which refuses
        // such a loop anywhere up the vehicle chain.
        if (e == this || e == null || vehicle == e) return false;
        if (!force && !e.method_5818(this)) return false;
        if (vehicle != null) method_5848();
        vehicle = e; e.passengers.add(this);
        e.method_5865(this, class_1297::method_5814);
        return true;
    }
    public void method_5848() {  // stopRiding
        if (vehicle != null) { vehicle.passengers.remove(this); vehicle = null; }
    }
    protected boolean method_5818(class_1297 passenger) { return passengers.isEmpty(); }  // canAddPassenger
    public void method_5865(class_1297 passenger, class_4738 updater) {  // updatePassengerPosition
        updater.accept(passenger, x, y + method_5621() + passenger.method_5678(), z);
    }
    public double method_5621() { return method_17682() * 0.75; }  // getMountedHeightOffset
    public double method_5678() { return 0.0; }  // getHeightOffset
    public boolean method_5782() { return !passengers.isEmpty(); }  // hasPassengers
    public boolean method_5626(class_1297 e) { return passengers.contains(e); }  // hasPassenger
    public List<class_1297> method_5685() { return Collections.unmodifiableList(passengers); }  // getPassengerList
    public class_1297 method_31483() { return passengers.isEmpty() ? null : passengers.get(0); }  // getFirstPassenger
    public class_1297 method_5854() { return vehicle; }  // getVehicle

    // ---- tracking (no network clients: nothing to send) ----
    public void method_5837(class_3222 player) { }  // onStartedTrackingBy
    public void method_5742(class_3222 player) { }  // onStoppedTrackingBy

    // ---- raycast ----
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {  // raycast
        class_243 start = method_5836(tickDelta), dir = method_5828(tickDelta);
        class_2338 last = null;
        // Samples the look ray every 0.05 blocks and stops at the first non-air cell as if it were
        // a full cube, unlike Minecraft, which traces exact outline shapes; a hit on a slab can
        // thus lie in its empty half.
        for (double d = 0; d <= maxDistance; d += 0.05) {
            double px = start.field_1352 + dir.field_1352 * d, py = start.field_1351 + dir.field_1351 * d, pz = start.field_1350 + dir.field_1350 * d;
            class_2338 bp = new class_2338((int) Math.floor(px), (int) Math.floor(py), (int) Math.floor(pz));
            if (bp.equals(last)) continue;
            class_2680 s = world.method_8320(bp);
            if (s != null && !s.method_26215() && (includeFluids || !s.method_51176())) {
                return new class_3965(new class_243(px, py, pz), sideHit(px - bp.method_10263(), py - bp.method_10264(), pz - bp.method_10260(), last, bp), bp, false);
            }
            last = bp;
        }
        class_243 end = new class_243(start.field_1352 + dir.field_1352 * maxDistance, start.field_1351 + dir.field_1351 * maxDistance, start.field_1350 + dir.field_1350 * maxDistance);
        // A miss here always reports one fixed side, unlike Minecraft, which derives it from the
        // ray direction.
        return class_3965.method_17778(end, class_2350.field_11036, new class_2338((int) Math.floor(end.field_1352), (int) Math.floor(end.field_1351), (int) Math.floor(end.field_1350)));
    }
    private static class_2350 sideHit(double fx, double fy, double fz, class_2338 from, class_2338 hit) {
        if (from != null) {
            int dx = from.method_10263() - hit.method_10263(), dy = from.method_10264() - hit.method_10264(), dz = from.method_10260() - hit.method_10260();
            if (dy > 0) return class_2350.field_11036; if (dy < 0) return class_2350.field_11033;
            if (dx > 0) return class_2350.field_11034; if (dx < 0) return class_2350.field_11039;
            if (dz > 0) return class_2350.field_11035; if (dz < 0) return class_2350.field_11043;
        }
        return class_2350.field_11036;
    }

    // ---- dimensions ----
    /** Moves this entity to another world: a copy (via NBT) is spawned there and this one is removed. */
    public class_1297 method_5731(class_3218 destination) {  // moveToWorld
        if (destination == null || destination == world || removed) return null;
        class_1297 copy = type != null ? type.method_5883(destination) : null;
        if (copy == null) return null;
        class_2487 nbt = method_5647(new class_2487());
        // Removing the UUID leaves the copy its own random one here, unlike Minecraft's copyFrom,
        // which carries the original UUID over.
        nbt.method_10551("UUID");
        copy.method_5651(nbt);
        copy.method_5808(x, y, z, yaw, pitch);
        destination.method_8649(copy);
        method_31472();
        world.removeEntity(this);
        return copy;
    }

    // ---- data tracker ----
    public class_2945 method_5841() { return field_6011; }  // getDataTracker
    protected void method_5693() { }  // initDataTracker

    // ---- NBT ----
    public class_2487 method_5647(class_2487 nbt) {  // writeNbt
        class_2499 pos = new class_2499();
        pos.add(class_2489.method_23241(x)); pos.add(class_2489.method_23241(y)); pos.add(class_2489.method_23241(z));
        nbt.method_10566("Pos", pos);
        class_2499 motion = new class_2499();
        motion.add(class_2489.method_23241(velocity.field_1352)); motion.add(class_2489.method_23241(velocity.field_1351)); motion.add(class_2489.method_23241(velocity.field_1350));
        nbt.method_10566("Motion", motion);
        // Rotation is saved as separate Yaw and Pitch floats here, unlike Minecraft, which saves a
        // two-float Rotation list.
        nbt.method_10548("Yaw", yaw);
        nbt.method_10548("Pitch", pitch);
        nbt.method_10548("FallDistance", field_6017);
        nbt.method_10575("Fire", (short) fireTicks);
        nbt.method_10575("Air", (short) air);
        nbt.method_10556("OnGround", onGround);
        nbt.method_25927("UUID", uuid);
        // Stores the custom name as plain text here, unlike Minecraft, which stores it as JSON
        // text; readNbt reads it back as a literal.
        if (customName != null) nbt.method_10582("CustomName", customName.getString());
        if (customNameVisible) nbt.method_10556("CustomNameVisible", true);
        if (noGravity) nbt.method_10556("NoGravity", true);
        if (glowing) nbt.method_10556("Glowing", true);
        // Also writes the type's registry id here, which Minecraft's writeNbt leaves to
        // saveSelfNbt.
        if (type != null && class_7923.field_41177.method_10221(type) != null) nbt.method_10582("id", class_7923.field_41177.method_10221(type).toString());
        method_5652(nbt);
        return nbt;
    }
    public void method_5651(class_2487 nbt) {  // readNbt
        class_2499 pos = nbt.method_10554("Pos", 6);
        if (pos.size() == 3) method_5808(pos.method_10611(0), pos.method_10611(1), pos.method_10611(2), nbt.method_10583("Yaw"), nbt.method_10583("Pitch"));
        else { method_36456(nbt.method_10583("Yaw")); method_36457(nbt.method_10583("Pitch")); }
        class_2499 m = nbt.method_10554("Motion", 6);
        if (m.size() == 3) method_18800(m.method_10611(0), m.method_10611(1), m.method_10611(2));
        field_6017 = nbt.method_10583("FallDistance");
        fireTicks = nbt.method_10568("Fire");
        if (nbt.method_10545("Air")) air = nbt.method_10568("Air");
        onGround = nbt.method_10577("OnGround");
        if (nbt.method_25928("UUID")) uuid = nbt.method_25926("UUID");
        if (nbt.method_10545("CustomName")) customName = class_2561.method_43470(nbt.method_10558("CustomName"));
        customNameVisible = nbt.method_10577("CustomNameVisible");
        noGravity = nbt.method_10577("NoGravity");
        glowing = nbt.method_10577("Glowing");
        method_5749(nbt);
    }
    protected void method_5652(class_2487 nbt) { }  // writeCustomDataToNbt
    protected void method_5749(class_2487 nbt) { }  // readCustomDataFromNbt

    @Override public String toString() {
        return getClass().getSimpleName() + "['" + method_5477().getString() + "'/" + id + ", x=" + String.format("%.2f", x) + ", y=" + String.format("%.2f", y) + ", z=" + String.format("%.2f", z) + "]";
    }

    @FunctionalInterface
    public static interface class_4738 {  // PositionUpdater
        void accept(class_1297 entity, double x, double y, double z);
    }
}
