// Stand-in for Minecraft's CrossbowItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1764 extends class_1792 {
    public class_1764(class_1792.class_1793 settings) { super(settings); }

    public static boolean method_7781(class_1799 stack) {  // isCharged
        return stack.method_7985() && stack.method_7969().method_10577("Charged");
    }

    public static void method_7782(class_1799 stack, boolean charged) { stack.method_7948().method_10556("Charged", charged); }  // setCharged

    public static int method_7775(class_1799 stack) {  // getPullTime
        int q = class_1890.method_8225(class_1893.field_9098, stack);
        return q == 0 ? 25 : 25 - 5 * q;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {  // use: shoot when charged, else start charging
        class_1799 stack = user.method_5998(hand);
        if (method_7781(stack)) {
            // Firing here only clears the flag and wears the crossbow by one; unlike Minecraft, no
            // arrow or firework is launched and no sound plays.
            method_7782(stack, false);
            stack.method_7956(1, user, p -> p.method_20236(hand));
            return class_1271.method_22428(stack);
        }
        if (!user.method_31549().field_7477 && class_1753.findArrows(user).method_7960()) return class_1271.method_22431(stack);
        user.method_6019(hand);
        return class_1271.method_22428(stack);
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {  // onStoppedUsing: charge if drawn long enough
        if (method_7881(stack) - remainingUseTicks < method_7775(stack) || method_7781(stack)) return;
        if (user instanceof class_1657 player && !player.method_31549().field_7477) {
            class_1799 arrows = class_1753.findArrows(player);
            if (arrows.method_7960()) return;
            arrows.method_7934(1);
        }
        method_7782(stack, true);
    }

    @Override public int method_7881(class_1799 stack) { return method_7775(stack) + 3; }  // getMaxUseTime
    @Override public class_1839 method_7853(class_1799 stack) { return class_1839.field_8947; }  // getUseAction
}
