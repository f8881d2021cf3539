// Stand-in for Minecraft's BoatEntityRenderer (plain, for running the mod without the game).
package net.minecraft;

public class class_881 extends class_897<class_1690> {
    private final boolean chest;

    public class_881(class_5617.class_5618 ctx, boolean chest) {
        super(ctx);
        this.chest = chest;
        this.shadowRadius = 0.8f;
    }

    public class_2960 method_3891(class_1690 boat) {  // getTexture (override)
        return new class_2960("minecraft", (chest ? "textures/entity/chest_boat/" : "textures/entity/boat/") + "oak.png");
    }

    @Override
    public class_2960 method_3931(class_1690 boat) { return method_3891(boat); }
}
