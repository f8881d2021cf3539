/*
 * Renders class_1308 entities with a class_572 model baked from one model layer, a single texture
 * fixed at construction, and a 0.5 shadow radius. Both label checks cast to class_1308 and defer
 * to the parent's method_4071, so they expect such entities.
 */
package com.renbevo.client;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_909;

public class GenericBipedRenderer<T extends class_1308> extends class_909<T, class_572<T>> {
    private final class_2960 texture;

    public GenericBipedRenderer(class_5617.class_5618 ctx, class_2960 texture) {
        super(ctx, new class_572<>(ctx.method_32167(class_5602.field_27577)), 0.5f);
        this.texture = texture;
    }

    @Override
    public class_2960 method_3931(T entity) {
        return texture;
    }

    @Override
    protected boolean method_4055(class_1309 entity) {
        return super.method_4071((class_1308) entity);
    }

    @Override
    protected boolean method_3921(class_1297 entity) {
        return super.method_4071((class_1308) entity);
    }
}
