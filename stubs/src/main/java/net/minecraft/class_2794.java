// Stand-in for Minecraft's ChunkGenerator (plain, for running the mod without the game).
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

// Fills a chunk when the world first uses it: populateNoise, then buildSurface, carve and populateEntities.
public abstract class class_2794 {
    public final class_1966 field_12761;  // biomeSource

    public class_2794(class_1966 biomeSource) { this.field_12761 = biomeSource; }

    protected abstract Codec<? extends class_2794> method_28506();  // getCodec
    public abstract void method_12108(class_3233 region, long seed, class_7138 noiseConfig, class_4543 biomeAccess, class_5138 structureAccessor, class_2791 chunk, class_2893.class_2894 carverStep);  // carve
    public abstract void method_12110(class_3233 region, class_5138 structures, class_7138 noiseConfig, class_2791 chunk);  // buildSurface
    public abstract void method_12107(class_3233 region);  // populateEntities
    public abstract int method_12104();  // getWorldHeight
    public abstract CompletableFuture<class_2791> method_12088(Executor executor, class_6748 blender, class_7138 noiseConfig, class_5138 structureAccessor, class_2791 chunk);  // populateNoise
    public abstract int method_16398();  // getSeaLevel
    public abstract int method_33730();  // getMinimumY
    public abstract int method_16397(int x, int z, class_2902.class_2903 heightmap, class_5539 world, class_7138 noiseConfig);  // getHeight
    public abstract class_4966 method_26261(int x, int z, class_5539 world, class_7138 noiseConfig);  // getColumnSample
    public abstract void method_40450(List<String> text, class_7138 noiseConfig, class_2338 pos);  // getDebugHudText

    // locateStructure: the stand-in places no structures, so nothing is found
    public Pair<class_2338, class_6880<class_3195>> method_12103(class_3218 world, class_6885<class_3195> structures, class_2338 center, int radius, boolean skipReferencedStructures) {
        return null;
    }
}
