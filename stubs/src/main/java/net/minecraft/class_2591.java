// Stand-in for Minecraft's BlockEntityType (plain, for running the mod without the game).
package net.minecraft;

import java.util.Set;

// A kind of block entity: its factory and the blocks that may hold it.
public class class_2591<T extends class_2586> {
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {  // BlockEntityFactory
        T create(class_2338 pos, class_2680 state);
    }

    /**
     * Only these twelve of Minecraft's block entity types exist in this stub.
     */
    public static final class_2591<class_3866> field_11903 = create("furnace", class_3866::new, class_2246.field_10181);
    public static final class_2591<class_2595> field_11914 = create("chest", class_2595::new, class_2246.field_10034);
    public static final class_2591<class_2595> field_11891 = create("trapped_chest", class_2595::new, class_2246.field_10380);
    public static final class_2591<class_2601> field_11887 = create("dispenser", class_2601::new, class_2246.field_10200);
    public static final class_2591<class_2601> field_11899 = create("dropper", class_2601::new, class_2246.field_10228);
    public static final class_2591<class_2636> field_11889 = create("mob_spawner", class_2636::new, class_2246.field_10260);
    public static final class_2591<class_2589> field_11894 = create("brewing_stand", class_2589::new, class_2246.field_10333);
    public static final class_2591<class_2614> field_11888 = create("hopper", class_2614::new, class_2246.field_10312);
    /**
     * Unlike Minecraft, where every shulker box block may hold this type, no block is listed.
     */
    public static final class_2591<class_2627> field_11896 = create("shulker_box", class_2627::new);
    public static final class_2591<class_3719> field_16411 = create("barrel", class_3719::new, class_2246.field_16328);
    public static final class_2591<class_3723> field_16414 = create("smoker", class_3723::new, class_2246.field_16334);
    public static final class_2591<class_3720> field_16415 = create("blast_furnace", class_3720::new, class_2246.field_16333);

    private final class_5559<? extends T> factory;
    private final Set<class_2248> blocks;

    /**
     * The data fixer type is ignored here; Minecraft keeps it for its data fixer.
     */
    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks, Object dataFixerType) {
        this.factory = factory;
        this.blocks = Set.copyOf(blocks);
    }

    @SuppressWarnings("unchecked")
    private static <T extends class_2586> class_2591<T> create(String id, class_5559<? extends T> factory, class_2248... blocks) {
        return (class_2591<T>) class_2378.method_10230(class_7923.field_41181, new class_2960(id), new class_2591<>(factory, Set.of(blocks), null));
    }

    public static class_2960 method_11033(class_2591<?> type) { return class_7923.field_41181.method_10221(type); }  // getId
    @Override public String toString() { String id = String.valueOf(method_11033(this)); return "BlockEntityType{" + id + "}"; }
}
