// Stand-in for Minecraft's AnvilBlock (plain, for running the mod without the game).
package net.minecraft;

public class class_2199 extends class_2248 {
    public class_2199(class_4970.class_2251 settings) { super(settings); }

    // using the anvil opens its screen (repair & name) on the server
    @Override public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (world.method_8608()) return class_1269.field_5812;
        player.method_17355(new class_747((id, inv, p) -> new class_1706(id, inv, class_3914.method_17392(world, pos)), class_2561.method_43471("container.repair")));
        return class_1269.field_21466;
    }
}
