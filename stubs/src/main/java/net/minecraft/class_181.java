// Stand-in for Minecraft's LootContextParameters (plain, for running the mod without the game).
package net.minecraft;

public class class_181 {
    public static final class_169<class_1297> field_1226 = of("this_entity");  // THIS_ENTITY
    public static final class_169<class_243> field_24424 = of("origin");  // ORIGIN
    public static final class_169<class_2586> field_1228 = of("block_entity");  // BLOCK_ENTITY
    public static final class_169<class_1799> field_1229 = of("tool");  // TOOL

    private static <T> class_169<T> of(String id) { return new class_169<>(new class_2960("minecraft", id)); }
}
