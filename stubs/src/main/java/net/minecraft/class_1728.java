// Stand-in for Minecraft's MerchantScreenHandler (plain, for running the mod without the game).
package net.minecraft;

public class class_1728 extends class_1703 {
    private final class_1915 merchant;
    private final class_1725 merchantInventory;

    public class_1728(int syncId, class_1661 playerInventory, class_1915 merchant) {
        super(class_3917.field_17340, syncId);
        this.merchant = merchant;
        this.merchantInventory = new class_1725(merchant);
        method_7621(new class_1735(merchantInventory, 0, 136, 37));
        method_7621(new class_1735(merchantInventory, 1, 162, 37));
        method_7621(new class_1727(playerInventory.field_7546, merchant, merchantInventory, 2, 220, 37));
        class_1723.addPlayerSlots(this, playerInventory, 108, 84);
    }

    public class_1916 method_17438() { return merchant.method_8264(); }  // getRecipes

    /**
     * Returns true for any player, where the game checks that the player is the merchant's current
     * customer.
     */
    @Override public boolean method_7597(class_1657 player) { return true; }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {  // quickMove
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 copy = stack.method_7972();
        if (index == 2) {
            if (!method_7616(stack, 3, 39, true)) return class_1799.field_8037;
            slot.method_7670(stack, copy);
        } else if (index != 0 && index != 1) {
            if (index < 30 ? !method_7616(stack, 30, 39, false) : !method_7616(stack, 3, 30, false)) return class_1799.field_8037;
        } else if (!method_7616(stack, 3, 39, false)) return class_1799.field_8037;
        if (stack.method_7960()) slot.method_48931(class_1799.field_8037); else slot.method_7668();
        if (stack.method_7947() == copy.method_7947()) return class_1799.field_8037;
        slot.method_7667(player, stack);
        return copy;
    }

    @Override
    public void method_7595(class_1657 player) {  // onClosed: the payment goes back to the player
        // Unlike the game, the merchant's customer is not cleared here.
        super.method_7595(player);
        class_1799 a = merchantInventory.method_5441(0), b = merchantInventory.method_5441(1);
        for (class_1799 s : new class_1799[]{a, b})
            if (!s.method_7960() && !player.method_31548().method_7394(s)) player.method_7328(s, false);
    }
}
