// Stand-in for Minecraft's FishingRodItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1787 extends class_1792 {
    public class_1787(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {  // use: cast / reel in
        class_1799 stack = user.method_5998(hand);
        // Unlike Minecraft, casting and reeling play no sound and count no use stat.
        if (user.field_7513 != null) {
            if (!world.field_9236) stack.method_7956(user.field_7513.method_6957(stack), user, p -> p.method_20236(hand));
        } else if (!world.field_9236) {
            world.method_8649(new class_1536(user, world, class_1890.method_8225(class_1893.field_9114, stack), class_1890.method_8225(class_1893.field_9100, stack)));
        }
        user.method_6104(hand);
        return class_1271.method_29237(stack, world.field_9236);
    }
}
