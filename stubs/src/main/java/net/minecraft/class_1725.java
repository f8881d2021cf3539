// Stand-in for Minecraft's MerchantInventory (plain, for running the mod without the game).
package net.minecraft;

// the trade screen's payment slots (0, 1) and the result slot (2), which shows the offer the payment matches
public class class_1725 implements class_1263 {
    private final class_1915 merchant;
    private final class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);
    private class_1914 tradeOffer;

    public class_1725(class_1915 merchant) { this.merchant = merchant; }

    @Override public int method_5439() { return 3; }
    @Override public boolean method_5442() {
        for (class_1799 s : inventory) if (!s.method_7960()) return false;
        return true;
    }
    @Override public class_1799 method_5438(int slot) { return inventory.get(slot); }
    @Override public class_1799 method_5434(int slot, int amount) {
        class_1799 s = inventory.get(slot);
        if (slot == 2 && !s.method_7960()) return class_1262.method_5430(inventory, slot, s.method_7947());
        class_1799 taken = class_1262.method_5430(inventory, slot, amount);
        if (!taken.method_7960() && slot != 2) method_7650();
        return taken;
    }
    @Override public class_1799 method_5441(int slot) { return class_1262.method_5428(inventory, slot); }
    @Override public void method_5447(int slot, class_1799 stack) {
        inventory.set(slot, stack);
        if (slot != 2) method_7650();
    }
    @Override public void method_5431() { method_7650(); }  // markDirty
    /**
     * Any player may use it here; the game requires the merchant's current customer.
     */
    @Override public boolean method_5443(class_1657 player) { return true; }
    @Override public void method_5448() { for (int i = 0; i < 3; i++) inventory.set(i, class_1799.field_8037); }

    public class_1914 method_7642() { return tradeOffer; }  // getTradeOffer

    public void method_7650() {  // updateOffers: the offer the payment pays for goes to the result slot
        tradeOffer = null;
        class_1799 a = inventory.get(0).method_7960() ? inventory.get(1) : inventory.get(0);
        class_1799 b = inventory.get(0).method_7960() ? class_1799.field_8037 : inventory.get(1);
        if (a.method_7960()) { inventory.set(2, class_1799.field_8037); return; }
        class_1916 offers = merchant.method_8264();
        if (offers.isEmpty()) return;
        // Always looks up offer 0, where the game uses the offer index chosen on the trade screen.
        class_1914 offer = offers.method_8267(a, b, 0);
        if (offer == null || offer.method_8255()) { tradeOffer = offer; offer = offers.method_8267(b, a, 0); }
        if (offer != null && !offer.method_8255()) { tradeOffer = offer; inventory.set(2, offer.method_18019()); }
        else inventory.set(2, class_1799.field_8037);
    }
}
