// Stand-in for Minecraft's RegistryKeys (plain, for running the mod without the game).
package net.minecraft;

public class class_7924 {
    public static final class_5321<class_2378<class_1937>> field_41223 = key("dimension");  // WORLD
    public static final class_5321<class_2378<class_1959>> field_41236 = key("worldgen/biome");  // BIOME
    public static final class_5321<class_2378<class_3195>> field_41246 = key("worldgen/structure");  // STRUCTURE
    public static final class_5321<class_2378<class_2248>> field_41254 = key("block");  // BLOCK
    public static final class_5321<class_2378<class_1761>> field_44688 = key("item_group");  // ITEM_GROUP

    private static <T> class_5321<class_2378<T>> key(String id) { return class_5321.method_29180(new class_2960("minecraft", id)); }
}
