/*
 * Registers the mod's food-related items and a magnifying glass in the game's item registry under
 * renbevo ids. Each public final field is built from a single type constant and passed to reg.
 * These 59 items therefore register during static initialisation, in declaration order: 12 cards,
 * 10 rotten foods, 8 burnt items, 7 appetizers, 10 elixirs and 12 magic foods. The magnifying
 * glass is the exception: its field is not final, and it is registered only when register() runs.
 * Because that call first initialises the class, the glass always comes after the 59 static items.
 */
package com.renbevo;

import com.renbevo.item.food.AppetizerItem;
import com.renbevo.item.food.BuffCardItem;
import com.renbevo.item.food.BurntMeatItem;
import com.renbevo.item.food.ElixirItem;
import com.renbevo.item.food.MagicFoodItem;
import com.renbevo.item.food.RottenFoodItem;
import com.renbevo.magnify.item.MagnifyingGlassItem;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * v1.5.1 新增物品注册
 * Buff卡×12 | 腐坏食物×10 | 烤焦肉×8 | 开胃菜×7 | 仙丹×10 | 魔法食物×12
 */
public class ModV151Items {

    /**
     * This is the same helper and the same namespace as in ModV144NewItems, so ids must be unique
     * across both classes.
     */
    private static class_1792 reg(String id, class_1792 item) {
        // The id is used as given for the identifier path, so it must contain only characters
        // identifiers accept, such as lowercase letters, digits and underscores.
        return class_2378.method_10230(class_7923.field_41178, new class_2960("renbevo", id), item);
    }

    // ── Buff卡（12种）────────────────────────────────────────────────────────
    public static final class_1792 CARD_STRENGTH    = reg("card_strength",
        new BuffCardItem(BuffCardItem.CardType.STRENGTH_CARD));
    /**
     * No settings object is built anywhere in this class, unlike ModV144NewItems, so nothing here
     * fixes stack size or rarity; each constructor receives only its type constant.
     */
    public static final class_1792 CARD_SPEED       = reg("card_speed",
        new BuffCardItem(BuffCardItem.CardType.SPEED_CARD));
    public static final class_1792 CARD_REGEN       = reg("card_regen",
        new BuffCardItem(BuffCardItem.CardType.REGEN_CARD));
    public static final class_1792 CARD_RESISTANCE  = reg("card_resistance",
        new BuffCardItem(BuffCardItem.CardType.RESISTANCE_CARD));
    public static final class_1792 CARD_LUCK        = reg("card_luck",
        new BuffCardItem(BuffCardItem.CardType.LUCK_CARD));
    public static final class_1792 CARD_HASTE       = reg("card_haste",
        new BuffCardItem(BuffCardItem.CardType.HASTE_CARD));
    public static final class_1792 CARD_INVISIBILITY = reg("card_invisibility",
        new BuffCardItem(BuffCardItem.CardType.INVISIBILITY_CARD));
    public static final class_1792 CARD_ABSORPTION  = reg("card_absorption",
        new BuffCardItem(BuffCardItem.CardType.ABSORPTION_CARD));
    public static final class_1792 CARD_FIRE_RESIST = reg("card_fire_resist",
        new BuffCardItem(BuffCardItem.CardType.FIRE_RESIST_CARD));
    public static final class_1792 CARD_SATURATION  = reg("card_saturation",
        new BuffCardItem(BuffCardItem.CardType.SATURATION_CARD));
    public static final class_1792 CARD_NIGHT_VISION = reg("card_night_vision",
        new BuffCardItem(BuffCardItem.CardType.NIGHT_VISION_CARD));
    /**
     * GOD_CARD is the twelfth and last card, which matches the count of 12 in the register() log
     * line.
     */
    public static final class_1792 CARD_GOD         = reg("card_god",
        new BuffCardItem(BuffCardItem.CardType.GOD_CARD));

    // ── 腐坏食物（10种）──────────────────────────────────────────────────────
    public static final class_1792 ROTTEN_BEEF      = reg("rotten_beef",
        new RottenFoodItem(RottenFoodItem.RottenType.ROTTEN_BEEF));
    /**
     * Rotten foods map one-to-one from id to RottenType constant, and each constant name is the
     * upper-cased id.
     */
    public static final class_1792 ROTTEN_PORK      = reg("rotten_pork",
        new RottenFoodItem(RottenFoodItem.RottenType.ROTTEN_PORK));
    public static final class_1792 ROTTEN_CHICKEN   = reg("rotten_chicken",
        new RottenFoodItem(RottenFoodItem.RottenType.ROTTEN_CHICKEN));
    public static final class_1792 ROTTEN_FISH      = reg("rotten_fish",
        new RottenFoodItem(RottenFoodItem.RottenType.ROTTEN_FISH));
    public static final class_1792 ROTTEN_CARROT    = reg("rotten_carrot",
        new RottenFoodItem(RottenFoodItem.RottenType.ROTTEN_CARROT));
    public static final class_1792 ROTTEN_POTATO    = reg("rotten_potato",
        new RottenFoodItem(RottenFoodItem.RottenType.ROTTEN_POTATO));
    public static final class_1792 ROTTEN_APPLE     = reg("rotten_apple",
        new RottenFoodItem(RottenFoodItem.RottenType.ROTTEN_APPLE));
    public static final class_1792 ROTTEN_BREAD     = reg("rotten_bread",
        new RottenFoodItem(RottenFoodItem.RottenType.ROTTEN_BREAD));
    public static final class_1792 ROTTEN_MUSHROOM  = reg("rotten_mushroom",
        new RottenFoodItem(RottenFoodItem.RottenType.ROTTEN_MUSHROOM));
    public static final class_1792 ROTTEN_EGG       = reg("rotten_egg",
        new RottenFoodItem(RottenFoodItem.RottenType.ROTTEN_EGG));

    // ── 烤焦肉（8种）─────────────────────────────────────────────────────────
    public static final class_1792 BURNT_STEAK      = reg("burnt_steak",
        new BurntMeatItem(BurntMeatItem.BurntType.BURNT_STEAK));
    /**
     * BurntMeatItem also takes BURNT_POTATO, so this section is not limited to meats; its eight
     * entries match the log count.
     */
    public static final class_1792 BURNT_PORK       = reg("burnt_pork",
        new BurntMeatItem(BurntMeatItem.BurntType.BURNT_PORK));
    public static final class_1792 BURNT_CHICKEN    = reg("burnt_chicken",
        new BurntMeatItem(BurntMeatItem.BurntType.BURNT_CHICKEN));
    public static final class_1792 BURNT_FISH       = reg("burnt_fish",
        new BurntMeatItem(BurntMeatItem.BurntType.BURNT_FISH));
    public static final class_1792 BURNT_POTATO     = reg("burnt_potato",
        new BurntMeatItem(BurntMeatItem.BurntType.BURNT_POTATO));
    public static final class_1792 BURNT_RABBIT     = reg("burnt_rabbit",
        new BurntMeatItem(BurntMeatItem.BurntType.BURNT_RABBIT));
    public static final class_1792 BURNT_MUTTON     = reg("burnt_mutton",
        new BurntMeatItem(BurntMeatItem.BurntType.BURNT_MUTTON));
    public static final class_1792 BURNT_COD        = reg("burnt_cod",
        new BurntMeatItem(BurntMeatItem.BurntType.BURNT_COD));

    // ── 开胃菜（7种）─────────────────────────────────────────────────────────
    public static final class_1792 APPETIZER_OLIVE   = reg("appetizer_olive",
        new AppetizerItem(AppetizerItem.AppetizerType.OLIVE));
    /**
     * Appetizer type constants drop the appetizer_ prefix, so OLIVE pairs with appetizer_olive.
     */
    public static final class_1792 APPETIZER_BRUSCHETTA = reg("appetizer_bruschetta",
        new AppetizerItem(AppetizerItem.AppetizerType.BRUSCHETTA));
    public static final class_1792 APPETIZER_SALAD   = reg("appetizer_salad",
        new AppetizerItem(AppetizerItem.AppetizerType.SALAD));
    public static final class_1792 APPETIZER_ONION_SOUP = reg("appetizer_onion_soup",
        new AppetizerItem(AppetizerItem.AppetizerType.ONION_SOUP));
    public static final class_1792 APPETIZER_SHRIMP_TOAST = reg("appetizer_shrimp_toast",
        new AppetizerItem(AppetizerItem.AppetizerType.SHRIMP_TOAST));
    /**
     * Field name and id diverge here: APPETIZER_FRUIT registers as appetizer_fruit_platter, and
     * APPETIZER_CHEESE below registers as appetizer_cheese_plate.
     */
    public static final class_1792 APPETIZER_FRUIT   = reg("appetizer_fruit_platter",
        new AppetizerItem(AppetizerItem.AppetizerType.FRUIT_PLATTER));
    public static final class_1792 APPETIZER_CHEESE  = reg("appetizer_cheese_plate",
        new AppetizerItem(AppetizerItem.AppetizerType.CHEESE_PLATE));

    // ── 仙丹（10种）─────────────────────────────────────────────────────────
    public static final class_1792 ELIXIR_LIFE      = reg("elixir_life",
        new ElixirItem(ElixirItem.ElixirType.ELIXIR_LIFE));
    /**
     * Elixir type constants repeat the full id, such as ELIXIR_POWER for elixir_power, unlike the
     * appetizer constants.
     */
    public static final class_1792 ELIXIR_POWER     = reg("elixir_power",
        new ElixirItem(ElixirItem.ElixirType.ELIXIR_POWER));
    public static final class_1792 ELIXIR_WISDOM    = reg("elixir_wisdom",
        new ElixirItem(ElixirItem.ElixirType.ELIXIR_WISDOM));
    public static final class_1792 ELIXIR_WIND      = reg("elixir_wind",
        new ElixirItem(ElixirItem.ElixirType.ELIXIR_WIND));
    public static final class_1792 ELIXIR_EARTH     = reg("elixir_earth",
        new ElixirItem(ElixirItem.ElixirType.ELIXIR_EARTH));
    public static final class_1792 ELIXIR_IMMORTAL  = reg("elixir_immortal",
        new ElixirItem(ElixirItem.ElixirType.ELIXIR_IMMORTAL));
    public static final class_1792 ELIXIR_RAINBOW   = reg("elixir_rainbow",
        new ElixirItem(ElixirItem.ElixirType.ELIXIR_RAINBOW));
    public static final class_1792 ELIXIR_DARK      = reg("elixir_dark",
        new ElixirItem(ElixirItem.ElixirType.ELIXIR_DARK));
    public static final class_1792 ELIXIR_VOID      = reg("elixir_void",
        new ElixirItem(ElixirItem.ElixirType.ELIXIR_VOID));
    public static final class_1792 ELIXIR_FLAME     = reg("elixir_flame",
        new ElixirItem(ElixirItem.ElixirType.ELIXIR_FLAME));

    // ── 魔法食物（12种）──────────────────────────────────────────────────────
    public static final class_1792 FOOD_STARLIGHT_CAKE   = reg("food_starlight_cake",
        new MagicFoodItem(MagicFoodItem.MagicFoodType.STARLIGHT_CAKE));
    /**
     * FOOD_DRAGON_FRUIT registers as food_dragon_fruit_dish, which matches the DRAGON_FRUIT_DISH
     * constant rather than the field name.
     */
    public static final class_1792 FOOD_DRAGON_FRUIT     = reg("food_dragon_fruit_dish",
        new MagicFoodItem(MagicFoodItem.MagicFoodType.DRAGON_FRUIT_DISH));
    public static final class_1792 FOOD_MOON_COOKIE      = reg("food_moon_cookie",
        new MagicFoodItem(MagicFoodItem.MagicFoodType.MOON_COOKIE));
    public static final class_1792 FOOD_PHOENIX_WING     = reg("food_phoenix_wing",
        new MagicFoodItem(MagicFoodItem.MagicFoodType.PHOENIX_WING));
    public static final class_1792 FOOD_CLOUD_FLOSS      = reg("food_cloud_floss",
        new MagicFoodItem(MagicFoodItem.MagicFoodType.CLOUD_FLOSS));
    public static final class_1792 FOOD_LAVA_PUDDING     = reg("food_lava_pudding",
        new MagicFoodItem(MagicFoodItem.MagicFoodType.LAVA_PUDDING));
    public static final class_1792 FOOD_VOID_JELLY       = reg("food_void_jelly",
        new MagicFoodItem(MagicFoodItem.MagicFoodType.VOID_JELLY));
    public static final class_1792 FOOD_RAINBOW_SOUP     = reg("food_rainbow_soup",
        new MagicFoodItem(MagicFoodItem.MagicFoodType.RAINBOW_SOUP));
    public static final class_1792 FOOD_ANCIENT_BISCUIT  = reg("food_ancient_biscuit",
        new MagicFoodItem(MagicFoodItem.MagicFoodType.ANCIENT_BISCUIT));
    public static final class_1792 FOOD_CRYSTAL_BERRY    = reg("food_crystal_berry",
        new MagicFoodItem(MagicFoodItem.MagicFoodType.CRYSTAL_BERRY));
    public static final class_1792 FOOD_THUNDER_MUSHROOM = reg("food_thunder_mushroom",
        new MagicFoodItem(MagicFoodItem.MagicFoodType.THUNDER_MUSHROOM));
    /**
     * As the last static field, this is the 59th and final item registered during class
     * initialisation, just before the magnifying glass that register() adds.
     */
    public static final class_1792 FOOD_OBSIDIAN_TRUFFLE = reg("food_obsidian_truffle",
        new MagicFoodItem(MagicFoodItem.MagicFoodType.OBSIDIAN_TRUFFLE));

    // ── 放大镜 ───────────────────────────────────────────────────────────
    public static class_1792 MAGNIFYING_GLASS;

    /**
     * register() is a static method, so calling it first initialises the class, and every field
     * above is registered before the body runs. MAGNIFYING_GLASS stays null until this call.
     * Unlike the static items, it is not guarded by once-only class initialisation: a second call
     * would register the magnifying_glass id again and reassign the field.
     */
    public static void register() {
        // 其余物品已通过上方静态字段初始化注册，此处为入口确保类加载
        // 放大镜在此处注册
        MAGNIFYING_GLASS = reg("magnifying_glass", new MagnifyingGlassItem());
        // The counts in this message are written by hand and match the six sections, 59 items in
        // all. The magnifying glass is not counted, and adding or removing an entry in any section
        // means editing this string too.
        RenbeVoMod.LOGGER.info("v1.5.1 食物系统注册完成: Buff牌×12, 腐坏食物×10, 烤焦肉×8, 开胃菜×7, 仙丹×10, 魔法食物×12");
    }
}
