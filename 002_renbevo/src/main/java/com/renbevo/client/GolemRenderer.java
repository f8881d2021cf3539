/*
 * Reuses class_913 for class_1439 entities but returns a texture fixed at construction.
 * method_3931 forwards to method_3987, so both give that texture. Both label checks cast to
 * class_1308 before calling the parent's method_4071, so any other entity type there throws a
 * ClassCastException.
 */
package com.renbevo.client;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1439;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_913;

public class GolemRenderer<T extends class_1439> extends class_913 {
    private final class_2960 customTexture;

    public GolemRenderer(class_5617.class_5618 ctx, class_2960 texture) {
        super(ctx);
        this.customTexture = texture;
    }

    public class_2960 method_3987(class_1439 entity) {
        return customTexture;
    }

    @Override
    protected boolean method_4055(class_1309 entity) {
        return super.method_4071((class_1308) entity);
    }

    public class_2960 method_3931(class_1297 entity) {
        return method_3987((class_1439) entity);
    }

    @Override
    protected boolean method_3921(class_1297 entity) {
        return super.method_4071((class_1308) entity);
    }
}
