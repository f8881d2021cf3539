// Stand-in for Minecraft's EntityPose (plain, for running the mod without the game).
package net.minecraft;

public class class_4050 {
}
