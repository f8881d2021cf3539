// Stand-in for Minecraft's TradeOffer (plain, for running the mod without the game).
package net.minecraft;

public class class_1914 {
    public net.minecraft.class_1799 method_8246() { return null; }  // getOriginalFirstBuyItem
    public void method_19275() {  }  // resetUses
    public float method_19278() { return 0; }  // getPriceMultiplier
}
