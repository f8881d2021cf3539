// Stand-in for Minecraft's FlowableFluid (plain, for running the mod without the game).
package net.minecraft;

// Water or lava: a still source and its flowing variant.
public class class_3609 extends class_3611 {
    private final String kind;  // "water" or "lava"
    private final boolean still;

    class_3609(String kind, boolean still) {
        super(still ? kind : "flowing_" + kind, 8, still);
        this.kind = kind;
        this.still = still;
    }
    public class_3611 method_15750() { return "water".equals(kind) ? class_3612.field_15910 : class_3612.field_15908; }  // getStill
    public class_3611 method_15751() { return "water".equals(kind) ? class_3612.field_15909 : class_3612.field_15907; }  // getFlowing
    public class_3610 method_15729(boolean falling) { return ((class_3609) method_15750()).method_15785(); }  // getStill
    @Override public boolean method_15780(class_3611 other) { return other == method_15750() || other == method_15751(); }  // matchesType
}
