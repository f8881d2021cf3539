/*
 * Keeps the skill name the player has aimed at on the dragon wheel and sends it to the server.
 * While the wheel is open, updateMouseSelection turns the mouse angle around the wheel center into
 * one entry of skills. When DragonWheelInput sees the wheel closed with a selection, it calls
 * execute and then clears selected.
 */
package com.renbevo.client.dragon;

import com.renbevo.ModNetworking;
import com.renbevo.entity.dragon.TamedEnderDragonEntity;
import com.renbevo.network.DragonSkillPacket;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;

public class DragonWheelMenu {

    public static String selected = null;

    public static final List<String> skills = new ArrayList<>();

    static {
        skills.add("FIRE_BREATH");
        skills.add("DASH");
        skills.add("APOCALYPSE");
    }

    // --- MOVIMIENTO DEL MOUSE ---
    public static void updateMouseSelection(double mouseX, double mouseY, int centerX, int centerY) {

        // Mouse movement leaves the selection unchanged while the wheel is closed.
        if (!DragonWheelInput.open) return;

        double dx = mouseX - centerX;
        double dy = mouseY - centerY;

        double angle = Math.toDegrees(Math.atan2(dy, dx));

        if (angle < 0) angle += 360;

        // The circle is split into equal sectors in list order. With three skills each sector
        // spans 120 degrees, so an angle of 150 gives 150 / 360 × 3 = 1.25, which is index 1,
        // DASH.
        int index = (int)(angle / 360 * skills.size());

        if (index >= 0 && index < skills.size()) {
            selected = skills.get(index);
        }
    }

    // --- EJECUTAR HABILIDAD ---
    public static void execute(class_1657 player, String skill) {

        // SOLO dragón domado
        if (player.method_5854() instanceof TamedEnderDragonEntity) {
            // Nothing happens unless the player is riding a tamed dragon. The skill runs on the server's dragon.
            ClientPlayNetworking.send(ModNetworking.DRAGON_SKILL_ID, DragonSkillPacket.create(skill));
            return;
        }

    }
}
