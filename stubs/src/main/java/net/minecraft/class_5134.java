// Stand-in for Minecraft's EntityAttributes (plain, for running the mod without the game).
package net.minecraft;

public class class_5134 {
    public static net.minecraft.class_1320 field_23716;  // "generic.max_health"
    public static net.minecraft.class_1320 field_23717;  // "generic.follow_range"
    public static net.minecraft.class_1320 field_23718;  // "generic.knockback_resistance"
    public static net.minecraft.class_1320 field_23719;  // "generic.movement_speed"
    public static net.minecraft.class_1320 field_23721;  // "generic.attack_damage"
    public static net.minecraft.class_1320 field_23723;  // "generic.attack_speed"
    public static net.minecraft.class_1320 field_23724;  // "generic.armor"
    public static net.minecraft.class_1320 field_23725;  // "generic.armor_toughness"
}
