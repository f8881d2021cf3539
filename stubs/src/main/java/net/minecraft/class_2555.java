// Stand-in for Minecraft's WallTorchBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2555 extends class_2248 {
    public static final class_2753 field_11731 = class_2383.field_11177;  // FACING

    public class_2555(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11731, class_2350.field_11043));
    }
    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> b) { b.method_11667(field_11731); }
}
