// Stand-in for Fabric API's FabricBlockSettings (plain, for running the mod without the game).
package net.fabricmc.fabric.api.object.builder.v1.block;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.ToIntFunction;
import net.minecraft.*;

/** AbstractBlock.Settings with Fabric's chainable names. */
public class FabricBlockSettings extends class_4970.class_2251 {
    protected FabricBlockSettings() {}

    public static FabricBlockSettings create() { return new FabricBlockSettings(); }

    /** A copy of the settings the block was made with. */
    public static FabricBlockSettings copyOf(class_4970 block) { return copyOf(class_4970.class_2251.method_9630(block)); }

    public static FabricBlockSettings copyOf(class_4970.class_2251 settings) {
        FabricBlockSettings s = new FabricBlockSettings();
        for (Class<?> c = class_4970.class_2251.class; c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                try {
                    f.setAccessible(true);
                    f.set(s, f.get(settings));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot copy block setting " + f.getName(), e);
                }
            }
        }
        return s;
    }

    public FabricBlockSettings strength(float strength) { method_9632(strength); return this; }
    public FabricBlockSettings strength(float hardness, float resistance) { method_9629(hardness, resistance); return this; }
    public FabricBlockSettings sounds(class_2498 group) { method_9626(group); return this; }
    public FabricBlockSettings requiresTool() { method_29292(); return this; }
    public FabricBlockSettings nonOpaque() { method_22488(); return this; }
    public FabricBlockSettings mapColor(class_3620 color) { method_31710(color); return this; }
    public FabricBlockSettings luminance(int level) { method_9631(state -> level); return this; }
    public FabricBlockSettings luminance(ToIntFunction<class_2680> levelFunction) { method_9631(levelFunction); return this; }
    /** Entities pass through (and it is not opaque). */
    public FabricBlockSettings noCollision() { this.collidable = false; this.opaque = false; return this; }
    public FabricBlockSettings breakInstantly() { method_9632(0.0f); return this; }
}
