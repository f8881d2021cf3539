// Stand-in for Minecraft's ItemPlacementContext (plain, for running the mod without the game).
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    private final boolean replacing;

    public class_1750(class_1838 context) {
        this(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.hitResult());
    }

    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        class_2338 clicked = hit.method_17777();
        // a replaceable block (air, grass, water...) is placed into; otherwise next to the clicked face
        this.replacing = world.method_8320(clicked).method_45474();
        this.placementPos = replacing ? clicked : clicked.method_10093(hit.method_17780());
    }

    @Override
    public class_2338 method_8037() { return placementPos; }  // getBlockPos
    public boolean method_7716() { return replacing || method_8045().method_8320(placementPos).method_45474(); }  // canPlace
}
