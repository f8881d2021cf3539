// Stand-in for Minecraft's LivingEntity (plain, for running the mod without the game).
package net.minecraft;

import com.google.common.collect.Multimap;
import java.util.*;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
    private Map<class_1320, class_1324> attributes;
    private Map<class_1291, class_1293> activeEffects;
    private EnumMap<class_1304, class_1799> equipment;
    private EnumMap<class_1304, class_1799> lastEquipment;
    private float health;
    private float absorption;
    private float lastDamageTaken;
    private int deathTime;
    private boolean dead;
    private class_1309 attacker;
    private class_1657 attackingPlayer;
    private class_1268 activeHand;
    private class_1799 activeItem;
    private int itemUseTimeLeft;

    public int field_6235;  // hurtTime
    public int field_6254;  // maxHurtTime
    public float field_6212;  // sidewaysSpeed
    public float field_6250;  // forwardSpeed
    protected boolean field_6282;  // jumping: the jump key, as the client's input sends it
    public void method_6100(boolean jumping) { field_6282 = jumping; }  // setJumping

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        // the type's registered defaults (FabricDefaultAttributeRegistry), else the class's own attribute set
        class_5132.class_5133 registered = FabricDefaultAttributeRegistry.get(type);
        class_5132 defaults = (registered != null ? registered : createDefaultAttributesForStandIn()).method_26866();
        this.attributes = defaults.copyInstancesForStandIn();
        this.health = method_6063();
        this.method_5636(method_36454());
    }

    /** Attributes used when no defaults are registered for the entity's type. */
    protected class_5132.class_5133 createDefaultAttributesForStandIn() {
        return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719).method_26867(class_5134.field_23724).method_26867(class_5134.field_23725);
    }

    private Map<class_1291, class_1293> effects() { if (activeEffects == null) activeEffects = new LinkedHashMap<>(); return activeEffects; }
    private EnumMap<class_1304, class_1799> equipmentMap() { if (equipment == null) equipment = new EnumMap<>(class_1304.class); return equipment; }

    // ---- attributes / health ----
    public class_1324 method_5996(class_1320 attribute) { return attributes == null ? null : attributes.get(attribute); }  // getAttributeInstance
    private double attr(class_1320 a, double fallback) { class_1324 i = method_5996(a); return i == null ? fallback : i.method_6194(); }
    public float method_6063() { return (float) attr(class_5134.field_23716, 20.0); }  // getMaxHealth
    public float method_6032() { return health; }  // getHealth
    public void method_6033(float health) { this.health = Math.max(0f, Math.min(health, method_6063())); }  // setHealth
    public void method_6025(float amount) { if (health > 0) method_6033(health + amount); }  // heal
    public boolean method_29504() { return health <= 0f; }  // isDead
    @Override public boolean method_5863() { return !method_31481(); }  // canHit
    protected boolean method_6062() { return method_29504(); }  // isImmobile: no AI and no walking input
    @Override public boolean method_5805() { return !method_31481() && health > 0f; }  // isAlive
    public int method_6096() { return (int) Math.floor(attr(class_5134.field_23724, 0.0)); }  // getArmor
    public float getAbsorptionForStandIn() { return absorption; }
    public void setAbsorptionForStandIn(float v) { absorption = Math.max(0f, v); }
    public class_5819 method_6051() { return field_5974; }  // getRandom
    public boolean method_5999() { return this instanceof class_1642 || this instanceof class_1613 || this instanceof class_1639; }  // isUndead: zombies (husk, zombie villager) and skeletons
    public boolean method_6094() { return false; }  // canBreatheInWater
    /**
     * Matches block ids by name instead of reading the #climbable tag, so changes to the tag have
     * no effect here. An open trapdoor above a ladder also does not count, unlike in Minecraft.
     */
    public boolean method_6101() {  // isClimbing: in a block of Minecraft's #climbable (ladder, vines, scaffolding)
        if (method_7325() || method_37908() == null) return false;
        class_2960 id = method_37908().method_8320(method_24515()).method_26204().getId();
        return id != null && id.method_12836().equals("minecraft") && (id.method_12832().equals("ladder") || id.method_12832().equals("scaffolding") || id.method_12832().endsWith("vine") || id.method_12832().contains("vines"));
    }

    // ---- status effects ----
    public Map<class_1291, class_1293> method_6088() { return effects(); }  // getActiveStatusEffects
    public boolean method_6059(class_1291 effect) { return effects().containsKey(effect); }  // hasStatusEffect
    public class_1293 method_6112(class_1291 effect) { return effects().get(effect); }  // getStatusEffect
    public boolean method_6092(class_1293 effect) {  // addStatusEffect
        // Accepts any effect. Minecraft's addStatusEffect first refuses effects the entity cannot
        // have, such as poison or regeneration on undead mobs.
        if (effect == null || effect.method_5579() == null) return false;
        class_1293 old = effects().get(effect.method_5579());
        if (old == null) {
            effects().put(effect.method_5579(), effect);
            effect.method_5579().onAppliedForStandIn(this, effect.method_5578());
            return true;
        }
        if (old.upgradeForStandIn(effect)) {
            old.method_5579().onRemovedForStandIn(this);
            old.method_5579().onAppliedForStandIn(this, old.method_5578());
            return true;
        }
        return false;
    }
    public boolean method_6016(class_1291 effect) {  // removeStatusEffect
        class_1293 old = effects().remove(effect);
        if (old != null) effect.onRemovedForStandIn(this);
        return old != null;
    }
    public boolean method_6012() {  // clearStatusEffects
        if (effects().isEmpty()) return false;
        for (class_1291 e : new ArrayList<>(effects().keySet())) method_6016(e);
        return true;
    }
    private void tickStatusEffects() {
        for (class_1293 inst : new ArrayList<>(effects().values())) {
            if (!effects().containsValue(inst)) continue;
            if (!inst.updateForStandIn(this) && effects().get(inst.method_5579()) == inst) method_6016(inst.method_5579());
            if (method_29504()) break;
        }
    }

    // ---- equipment ----
    public class_1799 method_6118(class_1304 slot) { class_1799 s = equipmentMap().get(slot); return s == null ? class_1799.field_8037 : s; }  // getEquippedStack
    @Override public void method_5673(class_1304 slot, class_1799 stack) { equipmentMap().put(slot, stack == null ? class_1799.field_8037 : stack); }  // equipStack
    public class_1799 method_5998(class_1268 hand) { return method_6118(hand == class_1268.field_5810 ? class_1304.field_6171 : class_1304.field_6173); }  // getStackInHand
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(hand == class_1268.field_5810 ? class_1304.field_6171 : class_1304.field_6173, stack); }  // setStackInHand
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }  // getMainHandStack
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }  // getOffHandStack
    @Override public Iterable<class_1799> method_5661() {  // getArmorItems
        return Arrays.asList(method_6118(class_1304.field_6166), method_6118(class_1304.field_6172), method_6118(class_1304.field_6174), method_6118(class_1304.field_6169));
    }
    public void method_20236(class_1268 hand) { }  // sendToolBreakStatus (animation only)
    public void method_20235(class_1304 slot) { }  // sendEquipmentBreakStatus (animation only)
    public void method_6103(class_1297 item, int count) { }  // sendPickup (animation only)
    public void method_6104(class_1268 hand) { }  // swingHand (animation only)

    /** Keeps the attribute modifiers of the equipped items in the attribute instances (armor, attack damage ...). */
    private void syncEquipmentModifiers() {
        if (lastEquipment == null) lastEquipment = new EnumMap<>(class_1304.class);
        for (class_1304 slot : class_1304.values()) {
            class_1799 now = method_6118(slot);
            class_1799 before = lastEquipment.getOrDefault(slot, class_1799.field_8037);
            if (sameStack(before, now)) continue;
            applyModifiers(before, slot, false);
            applyModifiers(now, slot, true);
            lastEquipment.put(slot, now.method_7960() ? class_1799.field_8037 : now.method_7972());
        }
    }
    private static boolean sameStack(class_1799 a, class_1799 b) {
        if (a.method_7960() && b.method_7960()) return true;
        return a.method_7909() == b.method_7909() && a.method_7947() == b.method_7947() && class_1799.method_31577(a, b);
    }
    private void applyModifiers(class_1799 stack, class_1304 slot, boolean add) {
        if (stack == null || stack.method_7960()) return;
        Multimap<class_1320, class_1322> mods = stack.method_7909().method_7844(slot);
        if (mods == null) return;
        for (Map.Entry<class_1320, class_1322> e : mods.entries()) {
            class_1324 inst = method_5996(e.getKey());
            if (inst == null) continue;
            if (add) inst.addModifierForStandIn(e.getValue()); else inst.removeModifierForStandIn(e.getValue().id);
        }
    }

    // ---- eating ----
    public class_1799 method_18866(class_1937 world, class_1799 stack) {  // eatFood: the food's effects, one item used up
        class_4174 food = stack.method_7909().method_19264();
        if (food == null) return stack;
        if (!world.field_9236) {
            for (class_4174.Effect e : food.effects()) {
                if (Math.random() < e.chance())
                    method_6092(new class_1293(e.effect().method_5579(), e.effect().method_5584(), e.effect().method_5578()));
            }
        }
        if (!(this instanceof class_1657 p && p.method_7337())) stack.method_7934(1);
        return stack;
    }

    // ---- item use ----
    public void method_6019(class_1268 hand) {  // setCurrentHand
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        activeHand = hand; activeItem = stack; itemUseTimeLeft = stack.method_7909().method_7881(stack);
    }
    public boolean method_6115() { return activeItem != null && !activeItem.method_7960(); }  // isUsingItem
    public class_1268 method_6058() { return activeHand == null ? class_1268.field_5808 : activeHand; }  // getActiveHand
    public class_1799 method_6030() { return activeItem == null ? class_1799.field_8037 : activeItem; }  // getActiveItem
    public void method_6021() { activeItem = null; activeHand = null; itemUseTimeLeft = 0; }  // clearActiveItem
    public void method_6075() {  // stopUsingItem
        if (method_6115()) activeItem.method_7909().method_7840(activeItem, method_37908(), this, itemUseTimeLeft);
        activeItem = null; activeHand = null; itemUseTimeLeft = 0;
    }
    public boolean method_6039() { return method_6115() && activeItem.method_7909().method_7853(activeItem) == class_1839.field_8949; }  // isBlocking (a raised shield: use action BLOCK)
    private void tickActiveItem() {
        if (!method_6115()) return;
        if (method_5998(method_6058()) != activeItem) { activeItem = null; activeHand = null; return; }
        activeItem.method_7909().method_7852(method_37908(), this, activeItem, itemUseTimeLeft);
        if (--itemUseTimeLeft <= 0 && activeItem != null) {
            class_1268 hand = method_6058();
            class_1799 used = activeItem;
            activeItem = null; activeHand = null;
            class_1799 result = used.method_7909().method_7861(used, method_37908(), this);
            if (result != used) method_6122(hand, result);
        }
    }

    // ---- combat ----
    public void method_6015(class_1309 attacker) { this.attacker = attacker; }  // setAttacker
    public class_1309 method_6065() { return attacker; }  // getAttacker
    public void method_29505(class_1657 player) { this.attackingPlayer = player; }  // setAttacking
    public boolean method_18395(class_1309 target) {  // canTarget
        if (target instanceof class_1657 p && (p.method_7337() || p.method_7325())) return false;
        return target != null && target.method_5805();
    }
    /**
     * Adds a fixed 0.4 knockback away from the attacker after a hit. Minecraft's mob attack takes
     * extra knockback only from the ATTACK_KNOCKBACK attribute and enchantments, and it also adds
     * enchantment damage bonuses.
     */
    public boolean method_6121(class_1297 target) {  // tryAttack
        float dmg = (float) attr(class_5134.field_23721, 1.0);
        boolean hit = target.method_5643(method_48923().method_48812(this), dmg);
        if (hit && target instanceof class_1309 l) {
            double dx = method_23317() - target.method_23317(), dz = method_23321() - target.method_23321();
            l.method_6005(0.4, dx, dz);
        }
        return hit;
    }
    public void method_6005(double strength, double x, double z) {  // takeKnockback
        strength *= 1.0 - attr(class_5134.field_23718, 0.0);
        if (strength <= 0) return;
        double len = Math.sqrt(x * x + z * z);
        // Returns without changing velocity when the direction is shorter than 1.0E-4. Minecraft
        // normalizes such a direction to zero and still halves the horizontal velocity and lifts a
        // grounded entity.
        if (len < 1.0E-4) return;
        class_243 v = method_18798();
        double nx = x / len * strength, nz = z / len * strength;
        method_18800(v.field_1352 / 2.0 - nx, method_24828() ? Math.min(0.4, v.field_1351 / 2.0 + strength) : v.field_1351, v.field_1350 / 2.0 - nz);
    }
    protected class_3414 method_6011(class_1282 source) { return null; }  // getHurtSound
    protected class_3414 method_6002() { return null; }  // getDeathSound

    /** Minecraft's damage flow: invulnerability, Fabric ALLOW_DAMAGE, armor/resistance/absorption, health; on lethal damage tryUseTotem, then ALLOW_DEATH and onDeath. */
    @Override
    public boolean method_5643(class_1282 source, float amount) {  // damage
        if (method_5679(source)) return false;
        if (method_37908() == null || method_37908().field_9236) return false;
        if (method_29504()) return false;
        if (source.isFireForStandIn() && method_6059(class_1294.field_5918)) return false;
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        float dealt = amount;
        // Shields are not checked here. Minecraft's damage first cancels damage that a raised
        // shield blocks, which isBlocking reports in this stub.
        if (field_6008 > 10) {
            if (amount <= lastDamageTaken) return false;
            dealt = amount - lastDamageTaken;
            lastDamageTaken = amount;
        } else {
            lastDamageTaken = amount;
            field_6008 = 20;
            field_6254 = 10; field_6235 = 10;
        }
        applyDamage(source, dealt);
        class_1297 a = source.method_5529();
        if (a instanceof class_1309 la) method_6015(la);
        if (a instanceof class_1657 p) method_29505(p);
        if (a != null && source.sourceForStandIn() == a) method_6005(0.4, a.method_23317() - method_23317(), a.method_23321() - method_23321());
        if (method_29504()) {
            if (!method_6095(source)) {
                if (ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, dealt)) method_6078(source);
            }
        }
        return true;
    }
    private void applyDamage(class_1282 source, float amount) {
        // Applies only the armor formula. Minecraft also wears down the worn armor items and
        // lowers damage by Protection enchantments, and neither happens here.
        if (!source.bypassesArmorForStandIn()) {
            float armor = method_6096(), tough = (float) attr(class_5134.field_23725, 0.0);
            float f = 2.0f + tough / 4.0f;
            float g = Math.max(armor - amount / f, armor * 0.2f);
            amount = amount * (1.0f - Math.min(20.0f, g) / 25.0f);
        }
        class_1293 res = method_6112(class_1294.field_5907);
        if (res != null && !source.bypassesInvulnerabilityForStandIn()) amount = Math.max(amount * (25 - (res.method_5578() + 1) * 5) / 25.0f, 0f);
        if (amount <= 0) return;
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        amount -= absorbed;
        if (amount > 0) method_6033(health - amount);
    }

    /** Saves the entity from lethal damage with a totem of undying in either hand (the totem is used up). */
    private boolean method_6095(class_1282 source) {  // tryUseTotem
        if (source.bypassesInvulnerabilityForStandIn()) return false;
        class_1799 totem = null;
        for (class_1268 hand : new class_1268[]{class_1268.field_5808, class_1268.field_5810}) {
            class_1799 stack = method_5998(hand);
            if (stack.method_31574(class_1802.field_8288)) {
                totem = stack.method_7972();
                stack.method_7934(1);
                break;
            }
        }
        if (totem != null) {
            method_6033(1.0f);
            method_6012();
            method_6092(new class_1293(class_1294.field_5924, 900, 1));
            method_6092(new class_1293(class_1294.field_5898, 100, 1));
            method_6092(new class_1293(class_1294.field_5918, 800, 0));
            method_37908().method_8421(this, (byte) 35);
        }
        return totem != null;
    }

    @Override public void method_5768() { method_5643(method_48923().method_48829(), Float.MAX_VALUE); }  // kill: out-of-world damage through the death flow

    public void method_6078(class_1282 source) {  // onDeath
        if (method_31481() || dead) return;
        dead = true;
        if (!method_37908().field_9236) {
            method_16080(source);
            method_37908().method_8421(this, (byte) 3);
        }
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
    }

    /** Drops the entity's loot and equipment where it died. */
    protected void method_16080(class_1282 source) {  // drop
        for (class_1799 s : lootForStandIn()) method_5775(s);
        dropEquipmentForStandIn();
    }
    protected void dropEquipmentForStandIn() { }

    /**
     * Uses a fixed list of drops per entity id, one item for each listed name. Entities not
     * listed, and every namespace other than minecraft, drop nothing. Minecraft's drop reads the
     * entity's loot table, with random counts and Looting.
     */
    private List<class_1799> lootForStandIn() {
        List<class_1799> out = new ArrayList<>();
        class_2960 id = method_5864() == null ? null : class_7923.field_41177.method_10221(method_5864());
        if (id == null || !id.method_12836().equals("minecraft")) return out;
        String[] drops = switch (id.method_12832()) {
            case "zombie", "husk", "zombie_villager" -> new String[]{"rotten_flesh"};
            case "skeleton" -> new String[]{"bone", "arrow"};
            case "wither_skeleton" -> new String[]{"bone", "coal"};
            case "creeper" -> new String[]{"gunpowder"};
            case "spider" -> new String[]{"string"};
            case "sheep" -> new String[]{"white_wool", "mutton"};
            case "iron_golem" -> new String[]{"iron_ingot", "iron_ingot", "iron_ingot", "poppy"};
            case "hoglin" -> new String[]{"porkchop", "leather"};
            case "piglin" -> new String[]{};
            default -> new String[]{};
        };
        for (String d : drops) {
            class_1792 item = class_7923.field_41178.method_10223(new class_2960("minecraft", d));
            if (item != null && item != class_1802.field_8162) out.add(new class_1799(item));
        }
        return out;
    }

    @Override
    protected void standin$land(float distance) {
        // Fall damage is ceil(distance - 3), so a 4.5-block fall deals 2. Minecraft's fall damage
        // also raises the safe distance by the Jump Boost level and scales the result by the
        // damage multiplier.
        if (distance <= 3.0f || method_6059(class_1294.field_5906)) return;
        method_5643(method_48923().fallForStandIn(), (float) Math.ceil(distance - 3.0f));
    }

    // ---- movement ----
    public void method_6091(class_243 input) {  // travel
        // Moves the entity directly by the input times its movement speed. Minecraft's travel adds
        // the input to velocity, scaled by the slipperiness of the block below, applies drag and
        // gravity, and handles water, lava and gliding separately.
        if (input == null || (input.field_1352 == 0 && input.field_1350 == 0)) return;
        double speed = attr(class_5134.field_23719, 0.1) * (method_24828() ? 1.0 : 0.2);
        double len = Math.sqrt(input.field_1352 * input.field_1352 + input.field_1350 * input.field_1350);
        double ix = input.field_1352 / Math.max(1.0, len) * speed, iz = input.field_1350 / Math.max(1.0, len) * speed;
        double s = Math.sin(method_36454() * 0.017453292), c = Math.cos(method_36454() * 0.017453292);
        method_5762(ix * c - iz * s, 0, iz * c + ix * s);
    }
    /** teleport (chorus fruit): down to the first block that stops movement; kept only where the body fits, out of liquids. */
    public boolean method_6082(double x, double y, double z, boolean particleEffects) {
        // particleEffects is ignored. In Minecraft a successful teleport with it set sends the
        // entity status that shows portal particles.
        class_1937 world = method_37908();
        double ox = method_23317(), oy = method_23318(), oz = method_23321();
        class_2338 pos = class_2338.method_49637(x, y, z);
        boolean ground = false;
        while (!ground && pos.method_10264() > world.method_31607()) {
            class_2338 below = pos.method_10074();
            if (!world.method_8320(below).method_26220(world, below).method_1110()) ground = true;
            else { y--; pos = below; }
        }
        if (!ground) return false;
        method_20620(x, y, z);
        class_238 b = method_5829();
        for (int bx = (int) Math.floor(b.field_1323); bx <= (int) Math.floor(b.field_1320 - 1e-7); bx++)
            for (int by = (int) Math.floor(b.field_1322); by <= (int) Math.floor(b.field_1325 - 1e-7); by++)
                for (int bz = (int) Math.floor(b.field_1321); bz <= (int) Math.floor(b.field_1324 - 1e-7); bz++) {
                    class_2338 p = new class_2338(bx, by, bz);
                    class_2680 s = world.method_8320(p);
                    if (!s.method_26220(world, p).method_1110() || !s.method_26227().method_15769()) { method_20620(ox, oy, oz); return false; }
                }
        return true;
    }
    public void method_6043() {  // jump
        // Returns when the entity is off the ground and adds no sprint boost. Minecraft's jump
        // leaves the ground check to its callers, scales by the block's jump multiplier and pushes
        // a sprinting entity forward.
        if (!method_24828()) return;
        double vy = 0.42;
        class_1293 jb = method_6112(class_1294.field_5913);
        if (jb != null) vy += 0.1 * (jb.method_5578() + 1);
        class_243 v = method_18798();
        method_18800(v.field_1352, vy, v.field_1350);
        method_24830(false);
    }

    // ---- ticking ----
    @Override
    public void method_5773() {  // tick
        if (method_37908() != null && !method_37908().field_9236) {
            syncEquipmentModifiers();
            tickStatusEffects();
            tickActiveItem();
            if (field_6008 > 0) field_6008--;
            if (field_6235 > 0) field_6235--;
            if (method_29504()) {
                if (!dead) method_6078(method_48923().method_48830());
                if (++deathTime >= 20 && !(this instanceof class_1657)) method_31472();
            }
        }
        if (method_6062()) { field_6212 = 0; field_6250 = 0; }
        if (field_6212 != 0 || field_6250 != 0) method_6091(new class_243(field_6212, 0, field_6250));
        super.method_5773();
    }
    void revivedForStandIn() { dead = false; deathTime = 0; field_6008 = 0; }

    // ---- NBT ----
    @Override
    public void method_5652(class_2487 nbt) {  // writeCustomDataToNbt
        // Saves only health, absorption, hurt time and effects. Minecraft's LivingEntity also
        // saves attributes and death time, among other data.
        nbt.method_10548("Health", health);
        nbt.method_10548("AbsorptionAmount", absorption);
        nbt.method_10575("HurtTime", (short) field_6235);
        class_2499 list = new class_2499();
        for (class_1293 e : effects().values()) {
            class_2487 c = new class_2487();
            c.method_10582("id", String.valueOf(StandInRegistry.STATUS_EFFECT.method_10221(e.method_5579())));
            c.method_10567("amplifier", (byte) e.method_5578());
            c.method_10569("duration", e.method_5584());
            c.method_10556("ambient", e.method_5591());
            list.add(c);
        }
        if (!list.isEmpty()) nbt.method_10566("active_effects", list);
    }
    @Override
    public void method_5749(class_2487 nbt) {  // readCustomDataFromNbt
        if (nbt.method_10545("Health")) health = nbt.method_10583("Health");
        absorption = nbt.method_10583("AbsorptionAmount");
        field_6235 = nbt.method_10568("HurtTime");
        class_2499 list = nbt.method_10554("active_effects", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 c = list.method_10602(i);
            class_1291 type = StandInRegistry.STATUS_EFFECT.method_10223(class_2960.method_12829(c.method_10558("id")));
            if (type != null) method_6092(new class_1293(type, c.method_10550("duration"), c.method_10571("amplifier"), c.method_10577("ambient"), true));
        }
    }
}
