// Stand-in for Minecraft's HungerManager (plain, for running the mod without the game).
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;
    private float saturationLevel = 5.0f;
    private float exhaustion;
    private int foodTickTimer;

    public int method_7586() { return foodLevel; }  // getFoodLevel
    public void method_7580(int foodLevel) { this.foodLevel = foodLevel; }  // setFoodLevel
    public float method_7589() { return saturationLevel; }  // getSaturationLevel
    public void method_7581(float v) { this.saturationLevel = v; }  // setSaturationLevel
    public float method_35219() { return exhaustion; }  // getExhaustion

    /** Eats food: adds hunger and saturation (food * saturationModifier * 2), capped by the food level. */
    public void method_7585(int food, float saturationModifier) {  // add
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0f, foodLevel);
    }
    public void method_7579(class_1792 item, class_1799 stack) {  // eat: a food item's hunger and saturation
        class_4174 food = item.method_19264();
        if (food != null) method_7585(food.method_19230(), food.method_19231());
    }
    public void addExhaustionForStandIn(float v) { exhaustion = Math.min(exhaustion + v, 40.0f); }

    /** Per tick: exhaustion eats saturation then food; a full bar heals, an empty one starves. */
    public void method_7588(class_1657 player) {  // update
        if (exhaustion > 4.0f) {
            exhaustion -= 4.0f;
            if (saturationLevel > 0) saturationLevel = Math.max(saturationLevel - 1.0f, 0f);
            else foodLevel = Math.max(foodLevel - 1, 0);
        }
        if (foodLevel >= 18 && player.method_6032() > 0 && player.method_6032() < player.method_6063()) {
            if (++foodTickTimer >= 80) { player.method_6025(1.0f); addExhaustionForStandIn(6.0f); foodTickTimer = 0; }
        } else if (foodLevel <= 0) {
            if (++foodTickTimer >= 80) { if (player.method_6032() > 10.0f) player.method_5643(player.method_48923().starveForStandIn(), 1.0f); foodTickTimer = 0; }
        } else foodTickTimer = 0;
    }

    public void method_7584(class_2487 nbt) {  // readNbt
        if (nbt.method_10573("foodLevel", 99)) {
            foodLevel = nbt.method_10550("foodLevel");
            foodTickTimer = nbt.method_10550("foodTickTimer");
            saturationLevel = nbt.method_10583("foodSaturationLevel");
            exhaustion = nbt.method_10583("foodExhaustionLevel");
        }
    }
    public void method_7582(class_2487 nbt) {  // writeNbt
        nbt.method_10569("foodLevel", foodLevel);
        nbt.method_10569("foodTickTimer", foodTickTimer);
        nbt.method_10548("foodSaturationLevel", saturationLevel);
        nbt.method_10548("foodExhaustionLevel", exhaustion);
    }
}
