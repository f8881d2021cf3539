// Stand-in for Minecraft's DamageTypes (plain, for running the mod without the game).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the damage type keys along with a static map from each key to its type, a map the game's
 * DamageTypes does not have.
 */
public class class_8111 {
    private static final class_5321<class_2378<class_8110>> REGISTRY = class_5321.method_29180(new class_2960("minecraft", "damage_type"));
    private static final Map<class_5321<class_8110>, class_8110> TYPES = new HashMap<>();

    public static final class_5321<class_8110> field_42331 = key("explosion", "explosion", 0.1f);  // EXPLOSION
    public static final class_5321<class_8110> field_42332 = key("player_explosion", "explosion.player", 0.1f);  // PLAYER_EXPLOSION
    public static final class_5321<class_8110> field_42335 = key("in_fire", "inFire", 0.1f);  // IN_FIRE
    public static final class_5321<class_8110> field_42337 = key("on_fire", "onFire", 0.0f);  // ON_FIRE
    public static final class_5321<class_8110> field_42349 = key("magic", "magic", 0.0f);  // MAGIC
    // the other types the stand-in's DamageSources hand out
    static final class_5321<class_8110> LAVA = key("lava", "lava", 0.1f);
    static final class_5321<class_8110> HOT_FLOOR = key("hot_floor", "hotFloor", 0.1f);
    static final class_5321<class_8110> OUT_OF_WORLD = key("out_of_world", "outOfWorld", 0.0f);
    static final class_5321<class_8110> GENERIC = key("generic", "generic", 0.0f);
    static final class_5321<class_8110> FREEZE = key("freeze", "freeze", 0.0f);
    static final class_5321<class_8110> PLAYER_ATTACK = key("player_attack", "player", 0.1f);
    static final class_5321<class_8110> MOB_ATTACK = key("mob_attack", "mob", 0.1f);
    static final class_5321<class_8110> MOB_PROJECTILE = key("mob_projectile", "mob", 0.1f);
    static final class_5321<class_8110> WITHER = key("wither", "wither", 0.0f);
    static final class_5321<class_8110> FALL = key("fall", "fall", 0.0f);
    static final class_5321<class_8110> STARVE = key("starve", "starve", 0.0f);

    /**
     * Each new key also puts its type, a message id and an exhaustion, into that map. In the game,
     * types come from the damage_type registry instead.
     */
    private static class_5321<class_8110> key(String id, String msgId, float exhaustion) {
        class_5321<class_8110> k = class_5321.method_29179(REGISTRY, new class_2960("minecraft", id));
        TYPES.put(k, new class_8110(msgId, exhaustion));
        return k;
    }

    static class_8110 typeForStandIn(class_5321<class_8110> key) { return TYPES.get(key); }
}
