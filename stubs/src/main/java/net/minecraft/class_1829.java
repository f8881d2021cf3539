// Stand-in for Minecraft's SwordItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1829 {
    public float method_8020() { return 0; }  // getAttackDamage
}
