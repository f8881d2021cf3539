// Stand-in for Minecraft's WallSignBlock (plain, for running the mod without the game).
package net.minecraft;

/**
 * Unlike Minecraft's wall sign, this stub has no facing property.
 */
public class class_2551 extends class_2248 implements class_3737 {
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    public class_2551(class_4970.class_2251 settings) { super(settings); method_9590(method_9564().method_11657(WATERLOGGED, false)); }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(WATERLOGGED); }
    @Override public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) { return class_259.method_1073(); }
    @Override public class_3610 method_9545(class_2680 state) { return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state); }
}
