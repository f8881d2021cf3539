/*
 * Renders the stone boat by reusing its parent renderer, built from the given context and false,
 * and supplying one fixed texture.
 */
package com.renbevo.client.renderer;

import net.minecraft.class_1690;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_881;

public class StoneBoatRenderer extends class_881 {

    private static final class_2960 STONE_TEXTURE =
            new class_2960("renbevo", "textures/entity/boat/stone.png");

    public StoneBoatRenderer(class_5617.class_5618 context) {
        super(context, false);
    }

    @Override
    public class_2960 method_3891(class_1690 entity) {
        // The same texture is returned for every entity; the argument is never read.
        return STONE_TEXTURE;
    }
}
