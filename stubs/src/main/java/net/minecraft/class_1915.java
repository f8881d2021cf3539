// Stand-in for Minecraft's Merchant (plain, for running the mod without the game).
package net.minecraft;

public interface class_1915 {
    class_1916 method_8264();  // getOffers
    default void method_8262(class_1914 offer) { offer.method_8244(); }  // trade: the offer is used once
}
