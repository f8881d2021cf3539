// Stand-in for Minecraft's DamageType (plain, for running the mod without the game).
package net.minecraft;

/** A damage type: its message id (comp_1242 = msgId) and the exhaustion it causes. */
public record class_8110(String comp_1242, float exhaustion) {
}
