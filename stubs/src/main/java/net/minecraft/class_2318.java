// Stand-in for Minecraft's FacingBlock (plain, for running the mod without the game).
package net.minecraft;

public abstract class class_2318 extends class_2248 {
    public static final class_2753 field_10927 = class_2741.field_12525;  // FACING

    protected class_2318(class_4970.class_2251 settings) { super(settings); }

    @Override public class_2680 method_9598(class_2680 state, class_2470 rotation) {  // rotate
        return state.method_28498(field_10927) ? state.method_11657(field_10927, class_2248.rotated(state.method_11654(field_10927), rotation)) : state;
    }
}
