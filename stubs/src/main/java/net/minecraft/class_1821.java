// Stand-in for Minecraft's ShovelItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1821 extends class_1766 {
    public class_1821(class_1832 material, float attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(attackDamage, attackSpeed, material, blockTag("mineable/shovel"), settings);
    }
}
