// Stand-in for Minecraft's ZombieVillagerEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1641 extends class_1642 implements class_3851 {
    private class_3850 villagerData = new class_3850();
    private int conversionTime = -1;
    private class_2487 offerData;

    public class_1641(class_1299<? extends class_1641> type, class_1937 world) { super(type, world); }

    @Override public class_3850 method_7231() { return villagerData; }  // getVillagerData
    @Override public void method_7195(class_3850 data) { this.villagerData = data; }  // setVillagerData

    /**
     * Unlike Minecraft, villager data is neither saved nor loaded here; only ConversionTime and
     * Offers persist.
     */
    @Override public void method_5652(class_2487 nbt) { super.method_5652(nbt); nbt.method_10569("ConversionTime", conversionTime);
        if (offerData != null) nbt.method_10566("Offers", offerData);
    }
    @Override public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("ConversionTime")) conversionTime = nbt.method_10550("ConversionTime");
        if (nbt.method_10545("Offers")) offerData = nbt.method_10562("Offers");
    }
}
