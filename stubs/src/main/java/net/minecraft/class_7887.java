// Stand-in for Minecraft's BuiltinRegistries (plain, for running the mod without the game).
package net.minecraft;

public class class_7887 {
    public static class_7225.class_7874 method_46817() { return StandInRegistry.WRAPPER_LOOKUP; }  // createWrapperLookup
}
