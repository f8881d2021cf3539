// Stand-in for Minecraft's DamageSource (plain, for running the mod without the game).
package net.minecraft;

public class class_1282 {
    private final class_5321<class_8110> key;
    private final class_8110 type;
    private final class_1297 source;
    private final class_1297 attacker;

    public class_1282(class_5321<class_8110> key, class_1297 source, class_1297 attacker) {
        this.key = key;
        this.type = class_8111.typeForStandIn(key);
        this.source = source;
        this.attacker = attacker;
    }

    public boolean method_49708(class_5321<class_8110> key) { return this.key == key || this.key.equals(key); }  // isOf
    public boolean method_48789(class_6862<class_8110> tag) { return class_6862.matches(tag, key.method_29177()); }  // isIn
    public class_1297 method_5529() { return attacker; }  // getAttacker
    public class_1297 sourceForStandIn() { return source; }
    public class_8110 method_48792() { return type; }  // getType
    public String getNameForStandIn() { return type != null ? type.comp_1242() : key.method_29177().method_12832(); }

    /**
     * A fixed list of four keys here, unlike Minecraft, which reads the is_fire damage type tag.
     */
    boolean isFireForStandIn() { return method_49708(class_8111.field_42335) || method_49708(class_8111.field_42337) || method_49708(class_8111.LAVA) || method_49708(class_8111.HOT_FLOOR); }
    /**
     * Likewise a fixed key list, where Minecraft reads the bypasses_armor tag.
     */
    boolean bypassesArmorForStandIn() { return method_49708(class_8111.field_42349) || method_49708(class_8111.OUT_OF_WORLD) || method_49708(class_8111.GENERIC) || method_49708(class_8111.WITHER) || method_49708(class_8111.FALL) || method_49708(class_8111.STARVE) || method_49708(class_8111.field_42337) || method_49708(class_8111.FREEZE); }
    boolean bypassesInvulnerabilityForStandIn() { return method_49708(class_8111.OUT_OF_WORLD); }

    @Override public String toString() { return "DamageSource (" + getNameForStandIn() + ")"; }
}
