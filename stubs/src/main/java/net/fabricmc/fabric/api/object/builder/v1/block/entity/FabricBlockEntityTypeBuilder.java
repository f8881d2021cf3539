// Stand-in for Fabric API's FabricBlockEntityTypeBuilder (plain, for running the mod without the game).
package net.fabricmc.fabric.api.object.builder.v1.block.entity;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.*;

/** Builds a BlockEntityType from a factory and the blocks that hold it. */
public final class FabricBlockEntityTypeBuilder<T extends class_2586> {
    private final Factory<? extends T> factory;
    private final Set<class_2248> blocks = new LinkedHashSet<>();

    private FabricBlockEntityTypeBuilder(Factory<? extends T> factory, class_2248... blocks) {
        this.factory = factory;
        for (class_2248 b : blocks) this.blocks.add(b);
    }

    public static <T extends class_2586> FabricBlockEntityTypeBuilder<T> create(Factory<? extends T> factory, class_2248... blocks) {
        return new FabricBlockEntityTypeBuilder<>(factory, blocks);
    }

    public class_2591<T> build() { return build(null); }

    public class_2591<T> build(Object dataFixerType) {
        return new class_2591<T>(factory::create, blocks, dataFixerType);
    }

    @FunctionalInterface
    public interface Factory<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
