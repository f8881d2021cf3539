// Stand-in for Minecraft's BlockRotation (plain, for running the mod without the game).
package net.minecraft;

public enum class_2470 {
    field_11463,  // CLOCKWISE_90
    field_11465;  // COUNTERCLOCKWISE_90

    // rotates a horizontal direction; up/down stay
    public class_2350 method_10503(class_2350 d) {  // rotate
        if (d.method_10166() == class_2350.class_2351.field_11052) return d;
        return this == field_11463 ? d.method_10170() : d.method_10170().method_10170().method_10170();
    }
}
