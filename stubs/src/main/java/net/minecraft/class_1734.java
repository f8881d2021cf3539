// Stand-in for Minecraft's CraftingResultSlot (plain, for running the mod without the game).
package net.minecraft;

public class class_1734 extends class_1735 {
    private final class_1715 input;
    private final class_1657 player;

    public class_1734(class_1657 player, class_1715 input, class_1263 result, int index, int x, int y) {
        super(result, index, x, y);
        this.player = player;
        this.input = input;
    }

    @Override public boolean method_7680(class_1799 stack) { return false; }

    // taking the result uses up one of each ingredient (leaving container items such as buckets)
    @Override
    public void method_7667(class_1657 player, class_1799 stack) {
        for (int i = 0; i < input.method_5439(); i++) {
            class_1799 s = input.method_5438(i);
            if (s.method_7960()) continue;
            class_1792 remainder = s.method_7909().method_7858();
            input.method_5434(i, 1);
            if (remainder != null) {
                class_1799 rest = new class_1799(remainder);
                if (input.method_5438(i).method_7960()) input.method_5447(i, rest);
                else if (!player.method_31548().method_7394(rest)) player.method_7328(rest, false);
            }
        }
        method_7668();
    }
}
