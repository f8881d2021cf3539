// Stand-in for Fabric API's FabricEntityTypeBuilder (plain, for running the mod without the game).
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.*;

/** Builds an EntityType: factory, spawn group, size, tracking range (forceTrackedVelocityUpdates has no effect in-process). */
public class FabricEntityTypeBuilder<T extends class_1297> {
    private final class_1311 spawnGroup;
    private final class_1299.class_4049<T> factory;
    private class_4048 dimensions = class_4048.method_18385(0.6f, 1.8f);
    private int trackRangeChunks = 5;
    private boolean forceTrackedVelocityUpdates = true;

    protected FabricEntityTypeBuilder(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        this.spawnGroup = spawnGroup;
        this.factory = factory;
    }

    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        return new FabricEntityTypeBuilder<>(spawnGroup, factory);
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) { this.dimensions = dimensions; return this; }
    public FabricEntityTypeBuilder<T> trackRangeChunks(int range) { this.trackRangeChunks = range; return this; }
    public FabricEntityTypeBuilder<T> forceTrackedVelocityUpdates(boolean force) { this.forceTrackedVelocityUpdates = force; return this; }

    /**
     * build never reads forceTrackedVelocityUpdates and always passes false as the third
     * constructor argument, so that setter only changes a field; each call makes a new class_1299
     * from the builder's current factory, group, size and range.
     */
    public class_1299<T> build() {
        return new class_1299<T>(factory, spawnGroup, false, dimensions, trackRangeChunks);
    }
}
