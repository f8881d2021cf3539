// Stand-in for Minecraft's PlayerAdvancementTracker (plain, for running the mod without the game).
package net.minecraft;

public class class_2985 {
    public boolean method_12878(net.minecraft.class_161 arg0, java.lang.String arg1) { return false; }  // grantCriterion
    public net.minecraft.class_167 method_12882(net.minecraft.class_161 arg0) { return null; }  // getProgress
}
