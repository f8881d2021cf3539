// Stand-in for Minecraft's RegistryEntry (plain, for running the mod without the game).
package net.minecraft;

public interface class_6880 {
    public default java.util.Optional method_40230() { return null; }  // getKey
    public static class class_6883 {
    }
}
