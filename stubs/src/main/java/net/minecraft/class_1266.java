// Stand-in for Minecraft's LocalDifficulty (plain, for running the mod without the game).
package net.minecraft;

public class class_1266 {
    private final class_1267 difficulty;
    private final float localDifficulty;

    public class_1266(class_1267 difficulty, long timeOfDay, long inhabitedTime, float moonSize) {
        this.difficulty = difficulty;
        // plain: base by difficulty, a little more as days pass
        float base = difficulty == class_1267.field_5801 ? 0f : difficulty.ordinal() * 0.75f + 0.75f;
        this.localDifficulty = base + Math.min(1f, timeOfDay / 1_440_000f) * moonSize;
    }
}
