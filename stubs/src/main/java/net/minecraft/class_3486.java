// Stand-in for Minecraft's FluidTags (plain, for running the mod without the game).
package net.minecraft;

public class class_3486 {
    private static final class_5321<class_2378<class_3611>> FLUID = class_5321.method_29180(new class_2960("minecraft", "fluid"));

    public static final class_6862<class_3611> field_15517 = class_6862.define(FLUID, "water", p -> p.equals("water") || p.equals("flowing_water"));  // WATER
}
