// Stand-in for Minecraft's ElytraItem (plain, for running the mod without the game).
package net.minecraft;

public class class_1770 extends class_1792 implements class_5151 {
    public class_1770(class_1792.class_1793 settings) { super(settings); }

    @Override public boolean method_7878(class_1799 stack, class_1799 ingredient) { return ingredient.method_31574(class_1802.field_8614); }
    @Override public class_1304 method_7685() { return class_1304.field_6174; }  // getSlotType

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {  // use: put it on
        class_1799 held = user.method_5998(hand);
        class_1799 worn = user.method_6118(class_1304.field_6174);
        // Unlike Minecraft, this stub does not refuse when the worn chest item has the binding
        // curse, so it swaps that item off.
        if (class_1799.method_7973(held, worn)) return class_1271.method_22431(held);
        user.method_5673(class_1304.field_6174, held.method_7972());
        class_1799 back = worn.method_7960() ? class_1799.field_8037 : worn.method_7972();
        if (!user.method_7337()) held.method_7939(0);
        return class_1271.method_29237(back.method_7960() ? held : back, world.field_9236);
    }
}
