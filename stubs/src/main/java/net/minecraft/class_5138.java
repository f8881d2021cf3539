// Stand-in for Minecraft's StructureAccessor (plain, for running the mod without the game).
package net.minecraft;

// StructureAccessor: the stand-in places no structures
public class class_5138 {
}
