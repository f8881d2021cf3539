package com.renbevo.client.dragon;

import com.renbevo.entity.dragon.TamedEnderDragonEntity;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class DragonWheelInput {

    public static boolean open = false;

    public static void register() {
        // The open flag is recomputed every tick. The skill runs on the first tick the wheel is
        // closed with a selection, then the selection is cleared so it runs only once.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.field_1724 == null) return;

            // Abierta solo si la tecla está pulsada y el jugador va montado en un dragón
            if (client.field_1690.field_1832.method_1434() &&
                    client.field_1724.method_5854() instanceof TamedEnderDragonEntity) {

                open = true;

            } else {
                open = false;
            }

            // Al cerrarse la rueda → ejecutar habilidad seleccionada
            if (!open && DragonWheelMenu.selected != null) {

                DragonWheelMenu.execute(client.field_1724, DragonWheelMenu.selected);

                DragonWheelMenu.selected = null;
            }
        });
    }
}
