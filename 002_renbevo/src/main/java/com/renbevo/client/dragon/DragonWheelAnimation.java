/*
 * Eases the wheel's scale by 0.15 per client tick toward DragonWheelInput.open, clamped to 0..1,
 * so opening fully takes seven ticks.
 */
package com.renbevo.client.dragon;

public class DragonWheelAnimation {

    public static float scale = 0.0f; // 0 = cerrado, 1 = abierto

    public static void tick() {
        if (DragonWheelInput.open) {
            scale += 0.15f;
        } else {
            scale -= 0.15f;
        }

        scale = Math.max(0, Math.min(1, scale));
    }

    public static float getScale() {
        return scale;
    }
}
