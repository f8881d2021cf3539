// Stand-in for Minecraft's PickaxeItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1810 extends class_1766 {
    public class_1810(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super((float) attackDamage, attackSpeed, material, class_3481.field_33715, settings);
    }
}
