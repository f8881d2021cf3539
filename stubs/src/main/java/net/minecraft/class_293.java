// Stand-in for Minecraft's VertexFormat (plain, for running the mod without the game).
package net.minecraft;

public class class_293 {
    public static class class_5596 {
        public static net.minecraft.class_293.class_5596 field_27377;  // LINES
    }
}
