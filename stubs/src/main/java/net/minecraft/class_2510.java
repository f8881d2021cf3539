// Stand-in for Minecraft's StairsBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2510 extends class_2248 implements class_3737 {
    public static final class_2753 field_11571 = class_2383.field_11177;  // FACING
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    public class_2510(class_4970.class_2251 settings) { super(settings); method_9590(method_9564().method_11657(field_11571, class_2350.field_11043).method_11657(WATERLOGGED, false)); }
    /**
     * The base state is ignored; Minecraft's stairs keep it as their base block.
     */
    public class_2510(class_2680 baseState, class_4970.class_2251 settings) { this(settings); }
    /**
     * Minecraft's stairs also have half and shape properties.
     */
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(field_11571, WATERLOGGED); }
    @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(field_11571, class_2248.placerFacing(ctx)); }
    @Override public class_2680 method_9598(class_2680 state, class_2470 rotation) { return state.method_11657(field_11571, class_2248.rotated(state.method_11654(field_11571), rotation)); }
    @Override public class_3610 method_9545(class_2680 state) { return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state); }
}
