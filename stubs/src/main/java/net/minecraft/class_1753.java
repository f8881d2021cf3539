// Stand-in for Minecraft's BowItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(class_1792.class_1793 settings) { super(settings); }

    // how far the bow is drawn after the given use ticks (0..1)
    public static float method_7722(int useTicks) {  // getPullProgress
        float f = useTicks / 20.0f;
        f = (f * f + f * 2.0f) / 3.0f;
        return Math.min(f, 1.0f);
    }

    // the first arrow stack of the player (empty when there is none)
    static class_1799 findArrows(class_1657 player) {
        class_1661 inv = player.method_31548();
        // Scans inventory order only; the game checks the held hands first.
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 s = inv.method_5438(i);
            if (s.method_31574(class_1802.field_8107) || s.method_31574(class_1802.field_8236) || s.method_31574(class_1802.field_8087)) return s;
        }
        return class_1799.field_8037;
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {  // onStoppedUsing: shoot the arrow
        if (!(user instanceof class_1657 player)) return;
        // Infinity makes any arrow free here; in the game it only spares plain arrows, and tipped
        // or spectral ones are still used up.
        boolean free = player.method_31549().field_7477 || class_1890.method_8225(class_1893.field_9125, stack) > 0;
        class_1799 arrows = findArrows(player);
        if (arrows.method_7960() && !free) return;
        float pull = method_7722(method_7881(stack) - remainingUseTicks);
        if (pull < 0.1) return;
        if (!world.field_9236) {
            stack.method_7956(1, player, p -> p.method_20236(p.method_6058()));
            class_1667 arrow = new class_1667(world, player);
            arrow.method_24919(player, player.method_36455(), player.method_36454(), 0.0f, pull * 3.0f, 1.0f);
            world.method_8649(arrow);
        }
        if (!free && !arrows.method_7960()) {
            arrows.method_7934(1);
        }
    }

    @Override public int method_7881(class_1799 stack) { return 72000; }  // getMaxUseTime
    @Override public class_1839 method_7853(class_1799 stack) { return class_1839.field_8953; }  // getUseAction

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {  // use: start drawing
        class_1799 stack = user.method_5998(hand);
        if (!user.method_31549().field_7477 && findArrows(user).method_7960()) return class_1271.method_22431(stack);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }
}
