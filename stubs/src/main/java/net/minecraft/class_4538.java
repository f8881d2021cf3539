// Stand-in for Minecraft's WorldView (plain, for running the mod without the game).
package net.minecraft;

public interface class_4538 extends class_1920, class_8235 {
    class_2791 method_8402(int chunkX, int chunkZ, class_2806 status, boolean create);  // getChunk
    boolean method_8608();  // isClient
    class_5455 method_30349();  // getRegistryManager
    class_6880<class_1959> method_23753(class_2338 pos);  // getBiome

    default boolean method_22340(class_2338 pos) {  // isChunkLoaded
        return method_8402(pos.method_10263() >> 4, pos.method_10260() >> 4, class_2806.field_12803, false) != null;
    }
    default <T> class_7225<T> method_45448(class_5321<? extends class_2378<? extends T>> registryRef) {  // createCommandRegistryWrapper
        return StandInRegistry.of(registryRef);
    }
    // top y (first free block above the highest matching block) of column x,z
    default int method_8624(class_2902.class_2903 heightmap, int x, int z) {  // getTopY
        for (int y = method_31600() - 1; y >= method_31607(); y--)
            if (heightmap.matches(method_8320(new class_2338(x, y, z)))) return y + 1;
        return method_31607();
    }
    default int method_8594() { return 0; }  // getAmbientDarkness
    // light: sky light (15 under open sky, less the ambient darkness) or block light (a luminance less 1 per block away), the brighter
    default int method_22339(class_2338 pos) {  // getLightLevel
        int light = method_8311(pos) ? 15 - method_8594() : 0;
        for (int dx = -14; dx <= 14; dx++)
            for (int dy = Math.abs(dx) - 14; dy <= 14 - Math.abs(dx); dy++)
                for (int dz = Math.abs(dx) + Math.abs(dy) - 14; dz <= 14 - Math.abs(dx) - Math.abs(dy); dz++)
                    light = Math.max(light, method_8320(pos.method_10069(dx, dy, dz)).method_26213() - Math.abs(dx) - Math.abs(dy) - Math.abs(dz));
        return light;
    }
}
