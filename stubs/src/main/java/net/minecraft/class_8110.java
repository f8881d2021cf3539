// Stand-in for Minecraft's DamageType (plain, for running the mod without the game).
package net.minecraft;

public class class_8110 {
}
