// Stand-in for Minecraft's Merchant (plain, for running the mod without the game).
package net.minecraft;

public interface class_1915 {
    class_1916 method_8264();  // getOffers
}
