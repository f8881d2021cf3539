// Stand-in for Minecraft's Enchantment (plain, for running the mod without the game).
package net.minecraft;

public class class_1887 {
    private final class_1887.class_1888 rarity;
    public final class_1886 field_9083;  // target
    private final class_1304[] slotTypes;
    private String translationKey;

    protected class_1887(class_1887.class_1888 rarity, class_1886 target, class_1304[] slotTypes) {
        this.rarity = rarity;
        this.field_9083 = target;
        this.slotTypes = slotTypes;
    }

    public class_1887.class_1888 method_8186() { return rarity; }  // getRarity

    public int method_8187() { return 1; }  // getMinLevel
    public int method_8183() { return 1; }  // getMaxLevel
    public int method_8182(int level) { return 1 + level * 10; }  // getMinPower
    public int method_20742(int level) { return method_8182(level) + 5; }  // getMaxPower
    protected boolean method_8180(class_1887 other) { return this != other; }  // canAccept
    public final boolean method_8188(class_1887 other) { return method_8180(other) && other.method_8180(this); }  // canCombine
    public boolean method_8192(class_1799 stack) { return field_9083.method_8177(stack.method_7909()); }  // isAcceptableItem
    public boolean method_8193() { return false; }  // isTreasure
    public boolean method_8195() { return false; }  // isCursed
    public boolean method_25949() { return true; }  // isAvailableForEnchantedBookOffer
    public boolean method_25950() { return true; }  // isAvailableForRandomSelection

    public String method_8184() {  // getTranslationKey
        if (translationKey == null) {
            class_2960 id = class_7923.field_41176 == null ? null : class_7923.field_41176.method_10221(this);
            // Without an id this stub returns enchantment.unregistered and caches nothing; the
            // game's key then ends in unregistered_sadface.
            if (id == null) return "enchantment.unregistered";
            String s = id.toString();
            translationKey = "enchantment." + s.replace(':', '.');
        }
        return translationKey;
    }

    public class_2561 method_8179(int level) {  // getName
        class_5250 t = class_2561.method_43471(method_8184());
        t.method_27692(method_8195() ? class_124.field_1061 : class_124.field_1080);
        if (level != 1 || method_8183() != 1) {
            t.method_10852(class_2561.method_43470(" "));
            // Levels outside 1 to 10 show as plain digits here; the game always uses the
            // translatable enchantment.level key with the number appended.
            t.method_10852(level >= 1 && level <= 10 ? class_2561.method_43471("enchantment.level." + level) : class_2561.method_43470(String.valueOf(level)));
        }
        return t;
    }

    @Override public String toString() { return method_8184(); }

    public enum class_1888 {
        field_9087(10),  // COMMON
        field_9090(5),  // UNCOMMON
        field_9088(2),  // RARE
        field_9091(1);  // VERY_RARE

        private final int weight;
        class_1888(int weight) { this.weight = weight; }
    }
}
