// Stand-in for Minecraft's ExperienceDroppingBlock (plain, for running the mod without the game).
package net.minecraft;

// An ore that also drops experience when a player mines it.
public class class_2431 extends class_2248 {
    private final class_6019 experience;

    public class_2431(class_4970.class_2251 settings, class_6019 experience) { super(settings); this.experience = experience; }
    public class_2431(class_4970.class_2251 settings) { this(settings, class_6019.method_35017(0, 0)); }

    @Override public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {  // afterBreak
        super.method_9556(world, player, pos, state, blockEntity, tool);
        if (world.method_8608()) return;
        int xp = experience.method_35008(world.field_9229);
        if (xp > 0) world.method_8649(new class_1303(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, xp));
    }
}
