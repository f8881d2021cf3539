// Stand-in for Minecraft's TradeOfferList (plain, for running the mod without the game).
package net.minecraft;

public class class_1916 {
}
