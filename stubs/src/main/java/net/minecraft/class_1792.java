// Stand-in for Minecraft's Item (plain, for running the mod without the game).
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.UUID;

public class class_1792 implements class_1935 {
    protected static final UUID field_8006 = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");  // ATTACK_DAMAGE_MODIFIER_ID
    protected static final UUID field_8001 = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");  // ATTACK_SPEED_MODIFIER_ID

    private final int maxCount;
    private final int maxDamage;
    private final class_4174 food;
    /**
     * Nothing in this stub reads this value; Minecraft's Item exposes it through isFireproof,
     * which this stub does not have.
     */
    private final boolean fireproof;
    private final class_1814 rarity;
    private final class_1792 recipeRemainder;
    private String translationKey;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
        this.maxDamage = settings.maxDamage;
        this.food = settings.food;
        this.fireproof = settings.fireproof;
        this.rarity = settings.rarity;
        this.recipeRemainder = settings.recipeRemainder;
    }

    @Override
    public class_1792 method_8389() { return this; }

    // registry id of this item (null before registration)
    class_2960 registryId() { return class_7923.field_41178 == null ? null : class_7923.field_41178.method_10221(this); }

    public String method_7876() {  // getTranslationKey
        if (translationKey == null) {
            class_2960 id = registryId();
            if (id == null) return "item.unregistered";
            String ns = id.toString().substring(0, id.toString().indexOf(':'));
            translationKey = "item." + ns + "." + id.method_12832().replace('/', '.');
        }
        return translationKey;
    }

    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) { return ImmutableMultimap.of(); }  // getAttributeModifiers
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return false; }  // postHit
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) { return class_1269.field_5811; }  // useOnEntity
    public boolean method_7878(class_1799 stack, class_1799 ingredient) { return false; }  // canRepair
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) { }  // inventoryTick

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {  // finishUsing
        return food != null ? user.method_18866(world, stack) : stack;
    }

    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) { }  // onStoppedUsing
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) { return false; }  // postMine
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) { }  // appendTooltip
    public float method_7865(class_1799 stack, class_2680 state) { return 1.0f; }  // getMiningSpeedMultiplier
    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }  // useOnBlock
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) { }  // usageTick

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {  // use
        class_1799 stack = user.method_5998(hand);
        if (food != null) {
            // Where Minecraft lets a player eat whenever their abilities make them invulnerable,
            // this stub checks creative mode instead; a food level under 20 or an always-edible
            // food also allows eating.
            if (food.method_19233() || user.method_7344().method_7586() < 20 || user.method_7337()) {
                user.method_6019(hand);
                return class_1271.method_22428(stack);
            }
            return class_1271.method_22431(stack);
        }
        return class_1271.method_22430(stack);
    }

    // the block the player looks at within 5 blocks, from the eyes along the look direction (fluids as asked)
    protected static class_3965 method_7872(class_1937 world, class_1657 player, class_3959.class_242 fluidHandling) {  // raycast
        class_243 eye = player.method_33571();
        class_243 end = eye.method_1019(player.method_5720().method_1021(5.0));
        return world.method_17742(new class_3959(eye, end, class_3959.class_3960.field_17559, fluidHandling, player));
    }

    public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) { return true; }  // canMine
    public boolean method_7856(class_2680 state) { return false; }  // isSuitableFor
    public class_1799 method_7854() { return new class_1799(this); }  // getDefaultStack
    public boolean method_31568() { return true; }  // canBeNested
    public int method_7881(class_1799 stack) { return food != null ? (food.method_19234() ? 16 : 32) : 0; }  // getMaxUseTime
    public class_1839 method_7853(class_1799 stack) { return food != null ? class_1839.field_8950 : class_1839.field_8952; }  // getUseAction
    public boolean method_7886(class_1799 stack) { return stack.method_7942(); }  // hasGlint

    public class_6880.class_6883<class_1792> method_40131() {  // getRegistryEntry
        return class_7923.field_41178.method_47983(this);
    }

    public int method_7882() { return maxCount; }  // getMaxCount
    public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(method_7876()); }  // getName

    public class_1814 method_7862(class_1799 stack) {  // getRarity
        if (!stack.method_7942()) return rarity;
        if (rarity == class_1814.field_8906 || rarity == class_1814.field_8907) return class_1814.field_8903;
        if (rarity == class_1814.field_8903) return class_1814.field_8904;
        return rarity;
    }

    public boolean method_7846() { return maxDamage > 0; }  // isDamageable
    public class_2561 method_7848() { return class_2561.method_43471(method_7876()); }  // getName
    public boolean method_19263() { return food != null; }  // isFood
    public class_4174 method_19264() { return food; }  // getFoodComponent

    // stand-in helpers (used by ItemStack, enchanting and the entity/world flow)
    public int method_7841() { return maxDamage; }  // getMaxDamage
    public class_1792 method_7858() { return recipeRemainder; }  // getRecipeRemainder

    @Override
    public String toString() {
        class_2960 id = registryId();
        return id == null ? "unregistered_item" : id.method_12832();
    }

    public static class class_1793 {
        int maxCount = 64;
        int maxDamage;
        class_4174 food;
        boolean fireproof;
        class_1814 rarity = class_1814.field_8906;
        class_1792 recipeRemainder;

        public class_1793 method_7889(int maxCount) {  // maxCount
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxCount = maxCount;
            return this;
        }
        public class_1793 method_19265(class_4174 food) { this.food = food; return this; }  // food
        public class_1793 method_7894(class_1814 rarity) { this.rarity = rarity; return this; }  // rarity
        public class_1793 method_7895(int maxDamage) { this.maxDamage = maxDamage; this.maxCount = 1; return this; }  // maxDamage
        public class_1793 method_7898(int maxDamage) { return this.maxDamage == 0 ? method_7895(maxDamage) : this; }  // maxDamageIfAbsent
        public class_1793 method_24359() { this.fireproof = true; return this; }  // fireproof
        public class_1793 method_7896(class_1792 remainder) { this.recipeRemainder = remainder; return this; }  // recipeRemainder
    }
}
