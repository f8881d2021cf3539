// Stand-in for Minecraft's TradeOutputSlot (plain, for running the mod without the game).
package net.minecraft;

public class class_1727 extends class_1735 {
    private final class_1725 merchantInventory;
    private final class_1915 merchant;

    public class_1727(class_1657 player, class_1915 merchant, class_1725 merchantInventory, int index, int x, int y) {
        super(merchantInventory, index, x, y);
        this.merchant = merchant;
        this.merchantInventory = merchantInventory;
    }

    @Override public boolean method_7680(class_1799 stack) { return false; }

    // taking the result pays the price from the payment slots and counts a use of the offer
    @Override
    public void method_7667(class_1657 player, class_1799 stack) {
        class_1914 offer = merchantInventory.method_7642();
        if (offer == null) return;
        class_1799 a = merchantInventory.method_5438(0), b = merchantInventory.method_5438(1);
        if (offer.method_8256(a, b) || offer.method_8256(b, a)) {
            merchant.method_8262(offer);
            merchantInventory.method_5447(0, a);
            merchantInventory.method_5447(1, b);
        }
    }
}
