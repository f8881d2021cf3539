// Stand-in for Minecraft's PlayerEntity (plain, for running the mod without the game).
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.*;

public abstract class class_1657 extends class_1309 {
    /** A message the player received: chat (actionBar=false) or the action bar (overlay). The console prints them. */
    public record ReceivedMessage(class_2561 text, boolean actionBar) { }

    private final GameProfile gameProfile;
    private final class_1661 inventory;
    private final class_1656 abilities = new class_1656();
    private final class_1702 hungerManager = new class_1702();
    private final class_1796 itemCooldownManager = new class_1796();
    private final class_1730 enderChestInventory = new class_1730();
    private final Map<Object, Integer> stats = new HashMap<>();
    /**
     * Unlike Minecraft, whose base sendMessage does nothing, received messages queue here until
     * takeMessagesForStandIn drains them.
     */
    private final List<ReceivedMessage> receivedMessages = new ArrayList<>();
    private int lastAttackedTicks;
    private class_1799 lastSelectedStack = class_1799.field_8037;
    private int syncIdCounter;

    public final class_1723 field_7498;  // playerScreenHandler
    public class_1703 field_7512;  // currentScreenHandler
    public int field_7520;  // experienceLevel
    public int field_7495;  // totalExperience
    public float field_7510;  // experienceProgress
    public class_1536 field_7513;  // fishHook

    public class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
        super(class_1299.field_6097, world);
        this.gameProfile = profile;
        this.inventory = new class_1661(this);
        this.field_7498 = new class_1723(inventory, world == null || !world.field_9236, this);
        this.field_7512 = field_7498;
        if (profile != null && profile.getId() != null) setUuidForStandIn(profile.getId());
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0f);
    }

    @Override
    protected class_5132.class_5133 createDefaultAttributesForStandIn() {
        return super.createDefaultAttributesForStandIn().method_26868(class_5134.field_23721, 1.0).method_26868(class_5134.field_23719, 0.1).method_26867(class_5134.field_23723);
    }

    // ---- identity ----
    public GameProfile method_7334() { return gameProfile; }  // getGameProfile
    @Override public class_2561 method_5477() { return class_2561.method_43470(gameProfile != null ? gameProfile.getName() : "Player"); }  // getName
    @Override public class_2561 method_5476() { return method_5797() != null ? method_5797() : method_5477(); }  // getDisplayName

    // ---- inventory / equipment ----
    public class_1661 method_31548() { return inventory; }  // getInventory
    public class_1656 method_31549() { return abilities; }  // getAbilities
    public class_1702 method_7344() { return hungerManager; }  // getHungerManager
    public class_1796 method_7357() { return itemCooldownManager; }  // getItemCooldownManager
    public class_1730 method_7274() { return enderChestInventory; }  // getEnderChestInventory

    @Override public class_1799 method_6118(class_1304 slot) {  // getEquippedStack
        if (slot == class_1304.field_6173) return inventory.method_7391();
        if (slot == class_1304.field_6171) return inventory.field_7544.get(0);
        return inventory.field_7548.get(slot.method_5927());
    }
    @Override public void method_5673(class_1304 slot, class_1799 stack) {  // equipStack
        if (stack == null) stack = class_1799.field_8037;
        if (slot == class_1304.field_6173) inventory.field_7547.set(inventory.field_7545, stack);
        else if (slot == class_1304.field_6171) inventory.field_7544.set(0, stack);
        else inventory.field_7548.set(slot.method_5927(), stack);
    }
    public boolean method_7270(class_1799 stack) { return inventory.method_7394(stack); }  // giveItemStack

    /** Throws the stack in front of the player (retainOwnership: only this player may pick it up first). */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {  // dropItem
        if (stack == null || stack.method_7960() || method_37908() == null) return null;
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        item.method_6982(40);
        if (retainOwnership) item.method_48349(method_5667());
        class_243 dir = method_5720();
        item.method_18800(dir.field_1352 * 0.3, dir.field_1351 * 0.3 + 0.1, dir.field_1350 * 0.3);
        if (!method_37908().field_9236) method_37908().method_8649(item);
        return item;
    }
    @Override protected void dropEquipmentForStandIn() {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 s = inventory.method_5441(i);
            if (!s.method_7960()) method_7328(s, false);
        }
    }

    // ---- messages ----
    public void method_7353(class_2561 message, boolean overlay) { receivedMessages.add(new ReceivedMessage(message, overlay)); }  // sendMessage
    /** The messages received since the last call (the console prints and clears them). */
    public List<ReceivedMessage> takeMessagesForStandIn() {
        List<ReceivedMessage> out = new ArrayList<>(receivedMessages);
        receivedMessages.clear();
        return out;
    }

    // ---- game mode ----
    public boolean method_7337() { return abilities.field_7477; }  // isCreative
    @Override public boolean method_7325() { return false; }  // isSpectator
    public boolean method_21823() { return method_5715(); }  // shouldCancelInteraction
    public void method_7355() { }  // sendAbilitiesUpdate (client and server share the objects)
    public boolean method_7305(class_2680 state) {  // canHarvest: no tool needed, or the main-hand item is suitable
        return !state.method_29291() || inventory.method_7391().method_7909().method_7856(state);
    }
    @Override public int method_5741() { return abilities.field_7480 ? 1 : 80; }  // getMaxNetherPortalTime: 80 ticks, 1 when invulnerable (creative)
    @Override public boolean method_5679(class_1282 source) {  // isInvulnerableTo
        return super.method_5679(source) || (abilities.field_7480 && !source.bypassesInvulnerabilityForStandIn());
    }

    // ---- eating / moving ----
    @Override public class_1799 method_18866(class_1937 world, class_1799 stack) {  // eatFood: hunger and saturation, then the food itself
        hungerManager.method_7579(stack.method_7909(), stack);
        return super.method_18866(world, stack);
    }
    /**
     * Only walking on the ground is counted, unlike Minecraft, which also records sprinting,
     * crouching, swimming, climbing and flying under their own stats.
     */
    public void method_7282(double dx, double dy, double dz) {  // increaseTravelMotionStats: centimetres walked on the ground
        int cm = Math.round((float) Math.sqrt(dx * dx + dz * dz) * 100f);
        if (cm > 0 && method_24828()) stats.merge(class_3468.field_15377, cm, Integer::sum);
    }

    // ---- stats / experience ----
    public void method_7281(class_2960 stat) { stats.merge(stat, 1, Integer::sum); }  // incrementStat
    public void method_7259(class_3445 stat) { stats.merge(stat, 1, Integer::sum); }  // incrementStat
    public void method_7316(int levels) {  // addExperienceLevels
        field_7520 += levels;
        if (field_7520 < 0) { field_7520 = 0; field_7510 = 0f; field_7495 = 0; }
    }
    /**
     * Unlike Minecraft, the added experience does not raise the player's score.
     */
    public void method_7255(int experience) {  // addExperience
        field_7510 += (float) experience / method_7349();
        field_7495 = Math.max(0, Math.min(field_7495 + experience, Integer.MAX_VALUE));
        while (field_7510 < 0f) {
            float f = field_7510 * method_7349();
            if (field_7520 > 0) { method_7316(-1); field_7510 = 1f + f / method_7349(); }
            else { method_7316(-1); field_7510 = 0f; }
        }
        while (field_7510 >= 1f) {
            field_7510 = (field_7510 - 1f) * method_7349();
            method_7316(1);
            field_7510 /= method_7349();
        }
    }
    public int method_7349() {  // getNextLevelExperience
        if (field_7520 >= 30) return 112 + (field_7520 - 30) * 9;
        return field_7520 >= 15 ? 37 + (field_7520 - 15) * 5 : 7 + field_7520 * 2;
    }

    // ---- sounds / screens ----
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) { }  // playSound (to this player only; nothing audible)
    /**
     * Minecraft's base player class returns an empty result here; this stub opens the screen
     * itself, as the server player does, closing any open one first.
     */
    public java.util.OptionalInt method_17355(class_3908 factory) {  // openHandledScreen
        if (factory == null) return java.util.OptionalInt.empty();
        if (field_7512 != field_7498) closeHandledScreenForStandIn();
        syncIdCounter = syncIdCounter % 100 + 1;
        class_1703 handler = factory.createMenu(syncIdCounter, inventory, this);
        if (handler == null) return java.util.OptionalInt.empty();
        field_7512 = handler;
        return java.util.OptionalInt.of(syncIdCounter);
    }
    public void closeHandledScreenForStandIn() {
        if (field_7512 != null && field_7512 != field_7498) field_7512.method_7595(this);
        field_7512 = field_7498;
    }

    // ---- combat ----
    public float method_7261(float baseTime) {  // getAttackCooldownProgress
        double speed = 4.0;
        class_1324 a = method_5996(class_5134.field_23723);
        if (a != null) speed = a.method_6194();
        float perTick = (float) (20.0 / speed);
        return Math.max(0f, Math.min(1f, (lastAttackedTicks + baseTime) / perTick));
    }

    /** A melee hit: attack damage scaled by the cooldown, knockback, the held item's postHit, exhaustion. */
    public void method_7324(class_1297 target) {  // attack
        if (target == null || target == this || !target.method_5805()) return;
        class_1324 a = method_5996(class_5134.field_23721);
        float damage = a == null ? 1.0f : (float) a.method_6194();
        float cooldown = method_7261(0.5f);
        damage *= 0.2f + cooldown * cooldown * 0.8f;
        lastAttackedTicks = 0;
        if (damage <= 0) return;
        boolean hit = target.method_5643(method_48923().method_48802(this), damage);
        if (hit) {
            if (target instanceof class_1309 living) {
                double yaw = method_36454() * 0.017453292;
                if (cooldown > 0.9f) living.method_6005(0.5, Math.sin(yaw), -Math.cos(yaw));
                class_1799 held = method_6047();
                if (!held.method_7960()) held.method_7909().method_7873(held, living, this);
            }
            hungerManager.addExhaustionForStandIn(0.1f);
        }
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {  // damage
        if (method_5679(source)) return false;
        if (method_29504() || amount <= 0f) return false;
        return super.method_5643(source, amount);
    }

    // ---- ticking ----
    @Override
    public void method_5773() {  // tick
        lastAttackedTicks++;
        class_1799 sel = method_6047();
        if (!class_1799.method_31577(sel, lastSelectedStack) || sel.method_7909() != lastSelectedStack.method_7909()) { lastAttackedTicks = 0; lastSelectedStack = sel.method_7972(); }
        if (abilities.field_7479) { method_5875(true); field_6017 = 0; } else if (method_5740() && !abilities.field_7479) method_5875(false);
        super.method_5773();
        if (method_37908() != null && !method_37908().field_9236) {
            itemCooldownManager.method_7903();
            if (!abilities.field_7480) hungerManager.method_7588(this);
            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 s = inventory.method_5438(i);
                if (!s.method_7960()) s.method_7909().method_7888(s, method_37908(), this, i, i == inventory.field_7545);
            }
        }
    }
    @Override protected void standin$land(float distance) { if (!abilities.field_7478) super.standin$land(distance); }

    // ---- NBT ----
    @Override
    public void method_5652(class_2487 nbt) {  // writeCustomDataToNbt
        super.method_5652(nbt);
        // Unlike Minecraft, ender chest contents, score and the mayBuild, flySpeed and walkSpeed
        // abilities are not written here or read back.
        nbt.method_10566("Inventory", inventory.method_7384(new class_2499()));
        nbt.method_10569("SelectedItemSlot", inventory.field_7545);
        nbt.method_10569("XpLevel", field_7520);
        nbt.method_10548("XpP", field_7510);
        nbt.method_10569("XpTotal", field_7495);
        hungerManager.method_7582(nbt);
        class_2487 ab = new class_2487();
        ab.method_10556("flying", abilities.field_7479);
        ab.method_10556("mayfly", abilities.field_7478);
        ab.method_10556("instabuild", abilities.field_7477);
        ab.method_10556("invulnerable", abilities.field_7480);
        nbt.method_10566("abilities", ab);
    }
    @Override
    public void method_5749(class_2487 nbt) {  // readCustomDataFromNbt
        super.method_5749(nbt);
        inventory.method_7397(nbt.method_10554("Inventory", 10));
        inventory.field_7545 = nbt.method_10550("SelectedItemSlot");
        field_7520 = nbt.method_10550("XpLevel");
        field_7510 = nbt.method_10583("XpP");
        field_7495 = nbt.method_10550("XpTotal");
        hungerManager.method_7584(nbt);
        if (nbt.method_10545("abilities")) {
            class_2487 ab = nbt.method_10562("abilities");
            abilities.field_7479 = ab.method_10577("flying");
            abilities.field_7478 = ab.method_10577("mayfly");
            abilities.field_7477 = ab.method_10577("instabuild");
            abilities.field_7480 = ab.method_10577("invulnerable");
        }
    }
}
