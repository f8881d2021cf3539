// Stand-in for Minecraft's ScreenHandlerType (plain, for running the mod without the game).
package net.minecraft;

public class class_3917<T extends class_1703> {
    public static final class_3917<class_1707> field_17327 = register("generic_9x6", class_1707::method_19247);  // GENERIC_9X6
    public static final class_3917<class_1714> field_17333 = register("crafting", class_1714::new);  // CRAFTING
    public static final class_3917<class_1706> field_17335 = register("anvil", class_1706::new);  // ANVIL
    public static final class_3917<class_1728> field_17340 = register("merchant", (id, inv) -> new class_1728(id, inv, class_1916::new));  // MERCHANT (the client's merchant: no offers until they are sent)

    private final class_3918<T> factory;
    private final class_7699 requiredFeatures;

    public class_3917(class_3918<T> factory, class_7699 requiredFeatures) {
        this.factory = factory;
        this.requiredFeatures = requiredFeatures;
    }

    private static <T extends class_1703> class_3917<T> register(String id, class_3918<T> factory) {
        class_3917<T> type = new class_3917<>(factory, class_7701.field_40182);
        class_2378.method_10230(class_7923.field_41187, new class_2960(id), type);
        return type;
    }

    @FunctionalInterface
    public interface class_3918<T extends class_1703> {  // Factory
        T create(int syncId, class_1661 playerInventory);
    }
}
