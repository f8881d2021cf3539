/*
 * Draws a radial skill wheel on every HUD frame and uses the camera's rotation since the wheel
 * opened as a pointer for selection. While DragonWheelInput.open is true, the yaw and pitch
 * captured on the first open frame are subtracted from the current ones, scaled by 4, and passed
 * to DragonWheelMenu.updateMouseSelection once the offset leaves the dead zone. The wheel is then
 * drawn at DragonWheelAnimation's current scale, with one label per entry in
 * DragonWheelMenu.skills.
 */
package com.renbevo.client.dragon;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class DragonWheelHud {

    /**
     * This is the label distance in pixels at scale 1; at scale 0.5 the labels sit 25 pixels from
     * the centre.
     */
    private static final int RADIUS = 50;
    // Zona muerta: sin mover la cámara no se selecciona nada
    private static final double DEAD_ZONE = 10;

    /**
     * This holds the open flag from the previous frame, so the start angles are captured exactly
     * once for each opening.
     */
    private static boolean wasOpen = false;
    private static float startYaw;
    private static float startPitch;

    public static void register() {
        HudRenderCallback.EVENT.register(DragonWheelHud::render);
    }

    private static void render(class_332 ctx, float tickDelta) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;

        int centerX = ctx.method_51421() / 2;
        int centerY = ctx.method_51443() / 2;

        // --- SELECCIÓN: el giro de la cámara desde que se abrió hace de ratón ---
        if (DragonWheelInput.open) {
            if (!wasOpen) {
                startYaw = mc.field_1724.method_36454();
                startPitch = mc.field_1724.method_36455();
            }
            // Degrees become pixels at a factor of 4. Turning 5° of yaw gives dx = 20, and with dy
            // = 0 that already passes the 10-pixel dead zone.
            double dx = (mc.field_1724.method_36454() - startYaw) * 4;
            double dy = (mc.field_1724.method_36455() - startPitch) * 4;
            // The squared distance is compared with the squared limit, so no square root is
            // needed; inside the circle, updateMouseSelection is not called at all.
            if (dx * dx + dy * dy > DEAD_ZONE * DEAD_ZONE) {
                DragonWheelMenu.updateMouseSelection(centerX + dx, centerY + dy, centerX, centerY);
            }
        }
        // This is updated on every frame, even while the wheel is closed, so the next opening is
        // seen as new and gets fresh start angles.
        wasOpen = DragonWheelInput.open;

        // --- DIBUJO: la rueda crece con la animación ---
        float scale = DragonWheelAnimation.getScale();
        // Selection above has already run, so a zero or negative scale only skips the drawing.
        if (scale <= 0) return;

        int n = DragonWheelMenu.skills.size();
        for (int i = 0; i < n; i++) {
            String skill = DragonWheelMenu.skills.get(i);
            // Centro de cada sector, en el mismo sentido que updateMouseSelection
            double angle = Math.toRadians((i + 0.5) * 360.0 / n);
            int x = centerX + (int) (Math.cos(angle) * RADIUS * scale);
            int y = centerY + (int) (Math.sin(angle) * RADIUS * scale);
            boolean selected = skill.equals(DragonWheelMenu.selected);
            ctx.method_27534(mc.field_1772, class_2561.method_43470((selected ? "§e§l> " : "§7") + skill),
                x, y, selected ? 0xFFFF55 : 0xAAAAAA);
        }
        ctx.method_27534(mc.field_1772, class_2561.method_43470("§5✦"), centerX, centerY, 0xAA00AA);
    }
}
