// Stand-in for Minecraft's MilkBucketItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1805 extends class_1792 {
    public class_1805(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {  // finishUsing: clears effects, leaves a bucket
        // Unlike Minecraft, drinking milk here triggers no consume-item advancement criterion and
        // counts no item-use statistic.
        if (!world.field_9236) user.method_6012();
        if (user instanceof class_1657 p && !p.method_31549().field_7477) stack.method_7934(1);
        return stack.method_7960() ? new class_1799(class_1802.field_8550) : stack;
    }

    @Override public int method_7881(class_1799 stack) { return 32; }
    @Override public class_1839 method_7853(class_1799 stack) { return class_1839.field_8946; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }
}
