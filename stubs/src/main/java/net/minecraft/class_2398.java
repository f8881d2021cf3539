// Stand-in for Minecraft's ParticleTypes (plain, for running the mod without the game).
package net.minecraft;

// Each constant is registered in the particle type registry under its id (particles have no visible effect).
public class class_2398 {
    public static final class_2400 field_11248 = reg("firework");
    public static final class_2400 field_11240 = reg("flame");
    public static final class_2400 field_38002 = reg("sculk_soul");
    public static final class_2400 field_38004 = reg("sculk_charge_pop");
    public static final class_2400 field_22246 = reg("soul_fire_flame");
    public static final class_2400 field_23114 = reg("soul");
    public static final class_2400 field_17909 = reg("flash");
    public static final class_2400 field_11211 = reg("happy_villager");
    public static final class_2400 field_17741 = reg("composter");
    public static final class_2400 field_11201 = reg("heart");
    public static final class_2400 field_11237 = reg("large_smoke");
    public static final class_2400 field_11239 = reg("lava");
    public static final class_2400 field_11224 = reg("note");
    public static final class_2400 field_11203 = reg("poof");
    public static final class_2400 field_11214 = reg("portal");
    public static final class_2400 field_11251 = reg("smoke");
    public static final class_2400 field_23190 = reg("reverse_portal");
    public static final class_2400 field_28013 = reg("snowflake");
    public static final class_2400 field_28076 = reg("dripping_dripstone_lava");
    public static final class_2400 field_28479 = reg("glow");
    public static final class_2400 field_29642 = reg("wax_on");
    public static final class_2400 field_29644 = reg("electric_spark");
    public static final class_2400 field_11227 = reg("sweep_attack");
    public static final class_2400 field_11220 = reg("totem_of_undying");
    public static final class_2400 field_11202 = reg("splash");
    public static final class_2400 field_11249 = reg("witch");
    public static final class_2400 field_17430 = reg("campfire_cosy_smoke");
    public static final class_2400 field_11231 = reg("angry_villager");
    public static final class_2400 field_11204 = reg("cloud");
    public static final class_2400 field_11205 = reg("crit");
    public static final class_2400 field_11216 = reg("dragon_breath");
    public static final class_2400 field_11232 = reg("dripping_water");
    public static final class_2400 field_18306 = reg("falling_water");
    public static final class_2400 field_11208 = reg("enchanted_hit");
    public static final class_2400 field_11215 = reg("enchant");
    public static final class_2400 field_11207 = reg("end_rod");
    public static final class_2400 field_11221 = reg("explosion_emitter");
    public static final class_2400 field_11236 = reg("explosion");
    public static final class_2400 field_38908 = reg("sonic_boom");

    private static class_2400 reg(String id) {
        // Unlike the game's particle types, no always-show flag is kept; each type carries only
        // its id.
        return class_2378.method_10230(StandInRegistry.PARTICLE_TYPE, new class_2960("minecraft", id), new class_2400(id));
    }
}
