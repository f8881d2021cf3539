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

    // right-click: a villager with offers opens its trade screen (sneaking skips it)
    @Override protected class_1269 method_5992(class_1657 player, class_1268 hand) {  // interactMob
        if (player.method_5715()) return super.method_5992(player, hand);
        if (!offers.isEmpty() && !method_37908().field_9236)
            player.method_17355(new class_747((id, inv, p) -> new class_1728(id, inv, this), method_5476()));
        return class_1269.method_29236(method_37908().field_9236);
    }

    @Override public void method_6078(class_1282 source) { super.method_6078(source); }  // onDeath (mixin target)

    @Override public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        class_2487 data = new class_2487();
        data.method_10582("profession", "minecraft:" + villagerData.method_16924());
        data.method_10569("level", villagerData.method_16925());
        nbt.method_10566("VillagerData", data);
        if (!offers.isEmpty()) nbt.method_10566("Offers", offers.method_8268());
    }
    @Override public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10573("VillagerData", 10)) {
            class_2487 data = nbt.method_10562("VillagerData");
            String id = data.method_10558("profession").replace("minecraft:", "");
            class_3852 p = id.equals(class_3852.field_17062.comp_818()) ? class_3852.field_17062 : id.isEmpty() || id.equals(class_3852.field_17051.comp_818()) ? class_3852.field_17051 : new class_3852(id);
            villagerData = new class_3850(p, data.method_10550("level"));
        }
        if (nbt.method_10545("Offers")) { offers.clear(); offers.addAll(new class_1916(nbt.method_10562("Offers"))); }
    }
}
