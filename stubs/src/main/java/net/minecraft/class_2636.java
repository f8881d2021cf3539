// Stand-in for Minecraft's MobSpawnerBlockEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_2636 extends class_2586 {
    private final class_1917 logic = new class_1917();

    public class_2636(class_2338 pos, class_2680 state) { super(class_2591.field_11889, pos, state); }

    public class_1917 method_11390() { return logic; }  // getLogic
    @Override public void method_11014(class_2487 nbt) { super.method_11014(nbt); logic.method_8280(field_11863, field_11867, nbt); }  // readNbt
    @Override protected void method_11007(class_2487 nbt) { super.method_11007(nbt); logic.writeNbt(nbt); }  // writeNbt
    public static void serverTick(class_1937 world, class_2338 pos, class_2680 state, class_2636 be) { be.logic.serverTick(world, pos); }
}
