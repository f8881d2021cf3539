// Stand-in for Fabric API's FabricItemSettings (plain, for running the mod without the game).
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.*;

/** Item.Settings with Fabric's chainable names. */
public class FabricItemSettings extends class_1792.class_1793 {
    public FabricItemSettings() {}

    public FabricItemSettings maxCount(int maxCount) { method_7889(maxCount); return this; }
    public FabricItemSettings maxDamage(int maxDamage) { method_7895(maxDamage); return this; }
    public FabricItemSettings rarity(class_1814 rarity) { method_7894(rarity); return this; }
    public FabricItemSettings food(class_4174 food) { method_19265(food); return this; }
    public FabricItemSettings fireproof() { method_24359(); return this; }
}
