// Stand-in for Minecraft's HorizontalFacingBlock (plain, for running the mod without the game).
package net.minecraft;

public abstract class class_2383 extends class_2248 {
    public static final class_2753 field_11177 = class_2753.method_11845("facing", class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);  // FACING

    protected class_2383(class_4970.class_2251 settings) { super(settings); }

    @Override public class_2680 method_9598(class_2680 state, class_2470 rotation) {  // rotate
        return state.method_28498(field_11177) ? state.method_11657(field_11177, class_2248.rotated(state.method_11654(field_11177), rotation)) : state;
    }
}
