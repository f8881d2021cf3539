/*
 * Holds five shared class_1741 materials. Each is a stateless anonymous class answering the same
 * eight queries: durability and protection per armor type through a switch, then an int, a sound,
 * an ingredient that class_1856.method_8091 builds from one class_1802 item, a string id and two
 * floats. All are created once in static fields, so every item built on one reads identical
 * values. EnderArmorItem uses ENDER. The switches have no default branch, so they compile only
 * while they list every constant of class_1738.class_8051.
 */
package com.renbevo.item.armor;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

/** 自定义护甲套属性 */
public class CustomArmorMaterials {

    /**
     * BLAZE, ENDER and OCEAN share the durability table 481/555/592/407 and the protection table
     * 4/7/9/4; they are copied, not shared, so editing one material's table leaves the others
     * unchanged.
     */
    public static final class_1741 BLAZE = new class_1741() {
        // Worked case: for field_41935 this material yields durability 592 and protection 9.
        @Override public int method_48402(class_1738.class_8051 type) { return switch (type) { case field_41937 -> 481; case field_41936 -> 555; case field_41935 -> 592; case field_41934 -> 407; }; }
        @Override public int method_48403(class_1738.class_8051 type) { return switch (type) { case field_41937 -> 4; case field_41936 -> 7; case field_41935 -> 9; case field_41934 -> 4; }; }
        @Override public int method_7699() { return 18; }
        @Override public class_3414 method_7698() { return class_3417.field_21866; }
        @Override public class_1856 method_7695() { return class_1856.method_8091(class_1802.field_8894); }
        @Override public String method_7694() { return "blaze"; }
        @Override public float method_7700() { return 3.5f; }
        @Override public float method_24355() { return 0.1f; }
    };

    /**
     * ENDER differs from BLAZE only in the int (20 against 18), the item passed to method_8091 and
     * the string id; sound and both floats are identical.
     */
    public static final class_1741 ENDER = new class_1741() {
        @Override public int method_48402(class_1738.class_8051 type) { return switch (type) { case field_41937 -> 481; case field_41936 -> 555; case field_41935 -> 592; case field_41934 -> 407; }; }
        @Override public int method_48403(class_1738.class_8051 type) { return switch (type) { case field_41937 -> 4; case field_41936 -> 7; case field_41935 -> 9; case field_41934 -> 4; }; }
        @Override public int method_7699() { return 20; }
        @Override public class_3414 method_7698() { return class_3417.field_21866; }
        @Override public class_1856 method_7695() { return class_1856.method_8091(class_1802.field_8634); }
        @Override public String method_7694() { return "ender"; }
        @Override public float method_7700() { return 3.5f; }
        @Override public float method_24355() { return 0.1f; }
    };

    /**
     * TITAN has the largest values of the five: durability 520 to 750 per type, protection up to
     * 10, 4.0 for method_7700 and 0.2 for method_24355.
     */
    public static final class_1741 TITAN = new class_1741() {
        @Override public int method_48402(class_1738.class_8051 type) { return switch (type) { case field_41937 -> 600; case field_41936 -> 700; case field_41935 -> 750; case field_41934 -> 520; }; }
        @Override public int method_48403(class_1738.class_8051 type) { return switch (type) { case field_41937 -> 5; case field_41936 -> 8; case field_41935 -> 10; case field_41934 -> 5; }; }
        @Override public int method_7699() { return 15; }
        @Override public class_3414 method_7698() { return class_3417.field_21866; }
        @Override public class_1856 method_7695() { return class_1856.method_8091(class_1802.field_22020); }
        @Override public String method_7694() { return "titan"; }
        @Override public float method_7700() { return 4.0f; }
        @Override public float method_24355() { return 0.2f; }
    };

    /**
     * GHOST has the smallest tables of the five: durability 330 to 460 and protection 3/6/8/3. It
     * pairs them with 2.0 and 0.0 for the floats and a sound other than the field_21866 used by
     * BLAZE, ENDER and TITAN.
     */
    public static final class_1741 GHOST = new class_1741() {
        @Override public int method_48402(class_1738.class_8051 type) { return switch (type) { case field_41937 -> 370; case field_41936 -> 430; case field_41935 -> 460; case field_41934 -> 330; }; }
        @Override public int method_48403(class_1738.class_8051 type) { return switch (type) { case field_41937 -> 3; case field_41936 -> 6; case field_41935 -> 8; case field_41934 -> 3; }; }
        @Override public int method_7699() { return 22; }
        @Override public class_3414 method_7698() { return class_3417.field_14581; }
        @Override public class_1856 method_7695() { return class_1856.method_8091(class_1802.field_8614); }
        @Override public String method_7694() { return "ghost"; }
        @Override public float method_7700() { return 2.0f; }
        @Override public float method_24355() { return 0.0f; }
    };

    /**
     * OCEAN pairs the shared 481/555/592/407 and 4/7/9/4 tables with its own sound, 18 for the
     * int, and 3.0 and 0.15 for the floats.
     */
    public static final class_1741 OCEAN = new class_1741() {
        @Override public int method_48402(class_1738.class_8051 type) { return switch (type) { case field_41937 -> 481; case field_41936 -> 555; case field_41935 -> 592; case field_41934 -> 407; }; }
        @Override public int method_48403(class_1738.class_8051 type) { return switch (type) { case field_41937 -> 4; case field_41936 -> 7; case field_41935 -> 9; case field_41934 -> 4; }; }
        @Override public int method_7699() { return 18; }
        @Override public class_3414 method_7698() { return class_3417.field_14684; }
        @Override public class_1856 method_7695() { return class_1856.method_8091(class_1802.field_8207); }
        @Override public String method_7694() { return "ocean"; }
        @Override public float method_7700() { return 3.0f; }
        @Override public float method_24355() { return 0.15f; }
    };
}
