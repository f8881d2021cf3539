// Stand-in for Minecraft's EnchantmentTarget (plain, for running the mod without the game).
package net.minecraft;

import java.util.function.Predicate;

public enum class_1886 {
    field_9068(i -> i instanceof class_1738),  // ARMOR
    field_9079(i -> i instanceof class_1738 a && a.method_7685() == class_1304.field_6166),  // ARMOR_FEET
    field_9076(i -> i instanceof class_1738 a && a.method_7685() == class_1304.field_6172),  // ARMOR_LEGS
    field_9071(i -> i instanceof class_1738 a && a.method_7685() == class_1304.field_6174),  // ARMOR_CHEST
    field_9080(i -> i instanceof class_1738 a && a.method_7685() == class_1304.field_6169),  // ARMOR_HEAD
    field_9074(i -> i instanceof class_1829),  // WEAPON
    field_9069(i -> i instanceof class_1766),  // DIGGER
    field_9072(i -> i instanceof class_1787),  // FISHING_ROD
    field_9073(i -> i instanceof class_1835),  // TRIDENT
    field_9082(class_1792::method_7846),  // BREAKABLE
    field_9070(i -> i instanceof class_1753),  // BOW
    /**
     * Block items count as wearable here by an id ending in head, skull or carved_pumpkin, whereas
     * the game checks whether the item's block is itself wearable.
     */
    field_9078(i -> i instanceof class_5151 || (i instanceof class_1747 b && String.valueOf(class_7923.field_41178.method_10221(b)).matches(".*(head|skull|carved_pumpkin)"))),  // WEARABLE
    field_9081(i -> i instanceof class_1764),  // CROSSBOW
    field_23747(i -> i instanceof class_1835 || i instanceof class_1753 || i instanceof class_1764 || i instanceof class_1787
        || i instanceof class_1738 || i instanceof class_1766 || i instanceof class_1829 || i instanceof class_1819 || i instanceof class_1770
        || i instanceof class_1820 || i instanceof class_1786 || i instanceof class_5151 || i.method_7846());  // VANISHABLE

    private final Predicate<class_1792> accepts;
    class_1886(Predicate<class_1792> accepts) { this.accepts = accepts; }

    public boolean method_8177(class_1792 item) { return accepts.test(item); }  // isAcceptableItem
}
