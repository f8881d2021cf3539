// Stand-in for Minecraft's DamageTypeTags (plain, for running the mod without the game).
package net.minecraft;

public class class_8103 {
    private static final class_5321<class_2378<class_8110>> DAMAGE_TYPE = class_5321.method_29180(new class_2960("minecraft", "damage_type"));

    public static final class_6862<class_8110> field_42242 = class_6862.define(DAMAGE_TYPE, "bypasses_invulnerability", p -> p.equals("out_of_world") || p.equals("generic_kill"));  // BYPASSES_INVULNERABILITY
}
