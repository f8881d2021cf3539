// Stand-in for Minecraft's NbtHelper (plain, for running the mod without the game).
package net.minecraft;

// block states as {Name:"ns:path"} (the block's default state is restored)
public class class_2512 {
    public static class_2487 method_10686(class_2680 state) {  // fromBlockState
        class_2487 nbt = new class_2487();
        nbt.method_10582("Name", String.valueOf(class_7923.field_41175.method_10221(state.method_26204())));
        return nbt;
    }
    public static class_2680 method_10681(class_7871 blockLookup, class_2487 nbt) {  // toBlockState
        class_2960 id = nbt.method_10573("Name", 8) ? class_2960.method_12829(nbt.method_10558("Name")) : null;
        Object block = id == null ? null : class_7923.field_41175.method_10223(id);
        return block instanceof class_2248 b ? b.method_9564() : class_2246.field_10124.method_9564();
    }
}
