// Stand-in for Minecraft's VillagerDataContainer (plain, for running the mod without the game).
package net.minecraft;

public interface class_3851 {
    void method_7195(class_3850 data);  // setVillagerData
    class_3850 method_7231();  // getVillagerData
}
