// Stand-in for Minecraft's Properties (plain, for running the mod without the game).
package net.minecraft;

/**
 * Holds only four block-state properties, unlike the game's Properties class, which defines many
 * more.
 */
public class class_2741 {
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");  // WATERLOGGED
    public static final class_2753 field_12525 = class_2753.method_11845("facing",
            class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039, class_2350.field_11036, class_2350.field_11033);  // FACING
    public static final class_2754<class_2768> field_12542 = class_2754.method_11851("shape",
            class_2768.class, class_2768.field_12665, class_2768.field_12674, class_2768.field_12667,
            class_2768.field_12666, class_2768.field_12670, class_2768.field_12668);  // STRAIGHT_RAIL_SHAPE
    public static final class_2746 field_12484 = class_2746.method_11825("powered");  // POWERED
}
