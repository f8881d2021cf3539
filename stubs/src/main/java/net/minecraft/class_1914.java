// Stand-in for Minecraft's TradeOffer (plain, for running the mod without the game).
package net.minecraft;

public class class_1914 {
    private final class_1799 firstBuyItem, secondBuyItem, sellItem;
    private int uses;
    private final int maxUses, merchantExperience;
    private final float priceMultiplier;
    /**
     * Nothing in this stub changes specialPrice or demandBonus, so both stay 0 and method_19272
     * gives the plain clamped count; Minecraft's offers move them with demand and special prices.
     */
    private int specialPrice, demandBonus;

    public class_1914(class_1799 buyItem, class_1799 sellItem, int maxUses, int merchantExperience, float priceMultiplier) {
        this(buyItem, class_1799.field_8037, sellItem, maxUses, merchantExperience, priceMultiplier);
    }

    public class_1914(class_1799 firstBuyItem, class_1799 secondBuyItem, class_1799 sellItem, int maxUses, int merchantExperience, float priceMultiplier) {
        this.firstBuyItem = firstBuyItem;
        this.secondBuyItem = secondBuyItem;
        this.sellItem = sellItem;
        this.maxUses = maxUses;
        this.merchantExperience = merchantExperience;
        this.priceMultiplier = priceMultiplier;
    }

    public class_1799 method_8246() { return firstBuyItem; }  // getOriginalFirstBuyItem

    public class_1799 method_19272() {  // getAdjustedFirstBuyItem
        int base = firstBuyItem.method_7947();
        int extra = Math.max(0, (int) Math.floor(base * demandBonus * priceMultiplier));
        class_1799 s = firstBuyItem.method_7972();
        s.method_7939(Math.max(1, Math.min(base + extra + specialPrice, firstBuyItem.method_7914())));
        return s;
    }

    public class_1799 method_8247() { return secondBuyItem; }  // getSecondBuyItem
    public class_1799 method_8250() { return sellItem; }  // getSellItem
    public class_1799 method_18019() { return sellItem.method_7972(); }  // copySellItem
    public int method_8249() { return uses; }  // getUses
    public int method_8248() { return maxUses; }  // getMaxUses
    public float method_19278() { return priceMultiplier; }  // getPriceMultiplier
    public void method_8244() { uses++; }  // use
    public void method_19275() { uses = 0; }  // resetUses
    public boolean method_8255() { return uses >= maxUses; }  // isDisabled

    public boolean method_16952(class_1799 first, class_1799 second) {  // matchesBuyItems
        return matches(first, method_19272()) && matches(second, secondBuyItem);
    }

    /**
     * Matches on item and count only, whereas Minecraft also requires the stacks' components or
     * NBT to match.
     */
    private static boolean matches(class_1799 given, class_1799 wanted) {
        if (wanted.method_7960() && given.method_7960()) return true;
        return given.method_31574(wanted.method_7909()) && given.method_7947() >= wanted.method_7947();
    }

    public boolean method_8256(class_1799 first, class_1799 second) {  // depleteBuyItems
        if (!method_16952(first, second) || method_8255()) return false;
        first.method_7934(method_19272().method_7947());
        if (!secondBuyItem.method_7960()) second.method_7934(secondBuyItem.method_7947());
        return true;
    }

    /**
     * specialPrice, demand and rewardExp are not saved here, unlike Minecraft's toNbt.
     */
    public class_2487 method_8251() {  // toNbt
        class_2487 n = new class_2487();
        n.method_10566("buy", firstBuyItem.method_7953(new class_2487()));
        n.method_10566("sell", sellItem.method_7953(new class_2487()));
        n.method_10566("buyB", secondBuyItem.method_7953(new class_2487()));
        n.method_10569("uses", uses);
        n.method_10569("maxUses", maxUses);
        n.method_10569("xp", merchantExperience);
        n.method_10548("priceMultiplier", priceMultiplier);
        return n;
    }

    public class_1914(class_2487 n) {
        this(class_1799.method_7915(n.method_10562("buy")), class_1799.method_7915(n.method_10562("buyB")), class_1799.method_7915(n.method_10562("sell")),
            n.method_10550("maxUses"), n.method_10550("xp"), n.method_10583("priceMultiplier"));
        this.uses = n.method_10550("uses");
    }
}
