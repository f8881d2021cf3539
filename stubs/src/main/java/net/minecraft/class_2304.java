// Stand-in for Minecraft's CraftingTableBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2304 extends class_2248 {
    public class_2304(class_4970.class_2251 settings) { super(settings); }
    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.method_29236(world.method_8608());
    }
}
