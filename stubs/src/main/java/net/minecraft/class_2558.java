// Stand-in for Minecraft's ClickEvent (plain, for running the mod without the game).
package net.minecraft;

public class class_2558 {
    public static class class_2559 {
        public static net.minecraft.class_2558.class_2559 field_11750;  // RUN_COMMAND
        public static net.minecraft.class_2558.class_2559 field_11745;  // SUGGEST_COMMAND
    }
}
