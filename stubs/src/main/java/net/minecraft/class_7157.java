// Stand-in for Minecraft's CommandRegistryAccess (plain, for running the mod without the game).
package net.minecraft;

// what argument types may look up while commands register; the stand-in's types use the static registries
public class class_7157 {
}
