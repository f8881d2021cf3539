// Stand-in for Minecraft's VillagerEntity (plain, for running the mod without the game).
package net.minecraft;

// A villager: its data (profession) and trade offers; offers restock twice a day.
public class class_1646 extends class_1314 implements class_1915, class_3851 {
    private class_3850 villagerData = new class_3850();
    private final class_1916 offers = new class_1916();

    public class_1646(class_1299<? extends class_1646> type, class_1937 world) { super(type, world); }

    @Override public class_1916 method_8264() { return offers; }  // getOffers
    @Override public class_3850 method_7231() { return villagerData; }  // getVillagerData
    @Override public void method_7195(class_3850 data) { this.villagerData = data; }  // setVillagerData

    // restock: every offer can be used again (mixin target)
    public void method_21723() { for (class_1914 offer : offers) offer.method_19275(); }

    @Override public void method_5773() {
        super.method_5773();
        if (method_37908() != null && !method_37908().field_9236 && field_6012 > 0 && field_6012 % 12000 == 0) method_21723();
    }

    @Override public void method_6078(class_1282 source) { super.method_6078(source); }  // onDeath (mixin target)

    @Override public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        class_2487 data = new class_2487();
        data.method_10582("profession", String.valueOf(villagerData.method_16924()));
        data.method_10569("level", villagerData.method_16925());
        nbt.method_10566("VillagerData", data);
        if (!offers.isEmpty()) nbt.method_10566("Offers", offers.method_8268());
    }
    @Override public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("Offers")) { offers.clear(); offers.addAll(new class_1916(nbt.method_10562("Offers"))); }
    }
}
