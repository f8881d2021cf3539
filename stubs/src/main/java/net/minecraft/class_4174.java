// Stand-in for Minecraft's FoodComponent (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4174 {
    // one status effect the food may give, with its chance
    public record Effect(class_1293 effect, float chance) { }

    private final int hunger;
    private final float saturationModifier;
    /**
     * The meat flag is stored, but no getter reads it in this stub, unlike the game's
     * FoodComponent, which exposes it through isMeat.
     */
    private final boolean meat, alwaysEdible, snack;
    private final List<Effect> effects;

    class_4174(int hunger, float saturationModifier, boolean meat, boolean alwaysEdible, boolean snack, List<Effect> effects) {
        this.hunger = hunger;
        this.saturationModifier = saturationModifier;
        this.meat = meat;
        this.alwaysEdible = alwaysEdible;
        this.snack = snack;
        this.effects = List.copyOf(effects);
    }

    public int method_19230() { return hunger; }  // getHunger
    public float method_19231() { return saturationModifier; }  // getSaturationModifier
    public boolean method_19233() { return alwaysEdible; }  // isAlwaysEdible
    public boolean method_19234() { return snack; }  // isSnack
    public List<Effect> effects() { return effects; }

    public static class class_4175 {
        private int hunger;
        private float saturationModifier;
        private boolean meat, alwaysEdible, snack;
        private final List<Effect> effects = new ArrayList<>();

        public class_4175 method_19238(int hunger) { this.hunger = hunger; return this; }  // hunger
        public class_4175 method_19237(float saturationModifier) { this.saturationModifier = saturationModifier; return this; }  // saturationModifier
        public class_4175 method_19236() { this.meat = true; return this; }  // meat
        public class_4175 method_19240() { this.alwaysEdible = true; return this; }  // alwaysEdible
        public class_4175 method_19241() { this.snack = true; return this; }  // snack
        public class_4175 method_19239(class_1293 effect, float chance) { effects.add(new Effect(effect, chance)); return this; }  // statusEffect
        public class_4174 method_19242() { return new class_4174(hunger, saturationModifier, meat, alwaysEdible, snack, effects); }  // build
    }
}
