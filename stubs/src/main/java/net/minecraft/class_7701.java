// Stand-in for Minecraft's FeatureFlags (plain, for running the mod without the game).
package net.minecraft;

public class class_7701 {
    public static net.minecraft.class_7699 field_40182;  // VANILLA_FEATURES
}
