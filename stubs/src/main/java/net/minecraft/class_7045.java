// Stand-in for Minecraft's StructureTags (plain, for running the mod without the game).
package net.minecraft;

public class class_7045 {
    public static final class_6862<class_3195> field_37040 = class_6862.define(class_7924.field_41246, "eye_of_ender_located", p -> p.equals("stronghold"));  // EYE_OF_ENDER_LOCATED
}
