// Stand-in for Minecraft's DamageSources (plain, for running the mod without the game).
package net.minecraft;

public class class_8109 {
    /** Used by entities whose world has no DamageSources of its own. */
    static final class_8109 DEFAULT = new class_8109();

    public class_8109() { }
    public class_8109(class_5455 registryManager) { }

    private static class_1282 of(class_5321<class_8110> key) { return new class_1282(key, null, null); }

    public class_1282 method_48800(class_1297 projectile, class_1309 attacker) { return new class_1282(class_8111.MOB_PROJECTILE, projectile, attacker); }  // mobProjectile
    public class_1282 method_48802(class_1657 attacker) { return new class_1282(class_8111.PLAYER_ATTACK, attacker, attacker); }  // playerAttack
    public class_1282 method_48812(class_1309 attacker) { return new class_1282(class_8111.MOB_ATTACK, attacker, attacker); }  // mobAttack
    public class_1282 method_48817() { return of(class_8111.LAVA); }  // lava
    public class_1282 method_48819(class_1297 source, class_1297 attacker) {  // explosion
        return new class_1282(attacker != null && source != null ? class_8111.field_42332 : class_8111.field_42331, source, attacker);
    }
    public class_1282 method_48820() { return of(class_8111.HOT_FLOOR); }  // hotFloor
    public class_1282 method_48829() { return of(class_8111.OUT_OF_WORLD); }  // outOfWorld
    public class_1282 method_48830() { return of(class_8111.GENERIC); }  // generic
    public class_1282 method_48831() { return of(class_8111.field_42349); }  // magic
    public class_1282 method_48836() { return of(class_8111.FREEZE); }  // freeze
    // the other sources the stand-in's own flow needs
    public class_1282 onFireForStandIn() { return of(class_8111.field_42337); }
    public class_1282 witherForStandIn() { return of(class_8111.WITHER); }
    public class_1282 fallForStandIn() { return of(class_8111.FALL); }
    public class_1282 starveForStandIn() { return of(class_8111.STARVE); }
}
