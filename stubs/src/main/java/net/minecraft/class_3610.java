// Stand-in for Minecraft's FluidState (plain, for running the mod without the game).
package net.minecraft;

public final class class_3610 {
    private final class_3611 fluid;
    private final int level;
    private final boolean still;

    class_3610(class_3611 fluid, int level, boolean still) { this.fluid = fluid; this.level = level; this.still = still; }

    public class_3611 method_15772() { return fluid; }  // getFluid
    public boolean method_15769() { return fluid == class_3612.field_15906; }  // isEmpty
    public boolean method_39360(class_3611 f) { return fluid == f; }  // isOf
    public boolean method_15767(class_6862<class_3611> tag) { return !method_15769() && class_6862.matches(tag, fluid.id); }  // isIn
    @Override public String toString() { return fluid.toString(); }
}
