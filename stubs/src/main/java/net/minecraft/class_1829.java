// Stand-in for Minecraft's SwordItem (plain, for running the mod without the game).
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

public class class_1829 extends class_1831 {
    private final float attackDamage;
    private final Multimap<class_1320, class_1322> modifiers;

    public class_1829(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, settings);
        this.attackDamage = attackDamage + material.method_8028();
        this.modifiers = weaponModifiers(this.attackDamage, attackSpeed);
    }

    // main-hand attack damage / attack speed modifiers of a weapon
    static Multimap<class_1320, class_1322> weaponModifiers(float damage, float speed) {
        ImmutableMultimap.Builder<class_1320, class_1322> b = ImmutableMultimap.builder();
        b.put(class_5134.field_23721, new class_1322(field_8006, "Weapon modifier", damage, class_1322.class_1323.field_6328));
        b.put(class_5134.field_23723, new class_1322(field_8001, "Weapon modifier", speed, class_1322.class_1323.field_6328));
        return b.build();
    }

    public float method_8020() { return attackDamage; }  // getAttackDamage

    @Override
    public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) { return !miner.method_7337(); }  // canMine

    @Override
    public float method_7865(class_1799 stack, class_2680 state) {  // getMiningSpeedMultiplier
        // Unlike Minecraft, where plants, leaves and gourds are mined at 1.5 with a sword, this
        // stub gives 1.0 for every block except cobweb.
        return state.method_27852(class_2246.field_10343) ? 15.0f : 1.0f;
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {  // postHit
        stack.method_7956(1, attacker, e -> e.method_20235(class_1304.field_6173));
        return true;
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {  // postMine
        if (state.method_26214(world, pos) != 0.0f) stack.method_7956(2, miner, e -> e.method_20235(class_1304.field_6173));
        return true;
    }

    @Override
    public boolean method_7856(class_2680 state) { return state.method_27852(class_2246.field_10343); }  // isSuitableFor

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {  // getAttributeModifiers
        return slot == class_1304.field_6173 ? modifiers : super.method_7844(slot);
    }
}
