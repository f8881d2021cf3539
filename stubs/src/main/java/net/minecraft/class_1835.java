// Stand-in for Minecraft's TridentItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1835 extends class_1792 {
    public class_1835(class_1792.class_1793 settings) { super(settings); }

    @Override public class_1839 method_7853(class_1799 stack) { return class_1839.field_8951; }  // getUseAction
    @Override public int method_7881(class_1799 stack) { return 72000; }  // getMaxUseTime

    /**
     * Riptide is ignored here: the trident is always thrown, with no sound, statistic or
     * creative-only pickup, whereas the game launches a riptide user instead.
     */
    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {  // onStoppedUsing: throw
        if (!(user instanceof class_1657 player) || method_7881(stack) - remainingUseTicks < 10) return;
        if (world.field_9236) return;
        stack.method_7956(1, player, p -> p.method_20236(user.method_6058()));
        class_1685 trident = new class_1685(world, player, stack.method_7972());
        trident.method_24919(player, player.method_36455(), player.method_36454(), 0.0f, 2.5f, 1.0f);
        world.method_8649(trident);
        if (!player.method_31549().field_7477) stack.method_7934(1);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (stack.method_7919() >= stack.method_7936() - 1) return class_1271.method_22431(stack);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {  // postHit
        stack.method_7956(1, attacker, e -> e.method_20235(class_1304.field_6173));
        return true;
    }
}
