/*
 * Client entry point that registers the dragon wheel's input and HUD hooks, then advances
 * DragonWheelAnimation at the end of every client tick.
 */
package com.renbevo.client;

import com.renbevo.client.dragon.DragonWheelAnimation;
import com.renbevo.client.dragon.DragonWheelHud;
import com.renbevo.client.dragon.DragonWheelInput;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class RenbeVoClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        DragonWheelInput.register();
        DragonWheelHud.register();

        // Animación de apertura/cierre de la rueda
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Registered after DragonWheelInput's tick listener, so the scale follows the open
            // flag set earlier in the same tick.
            DragonWheelAnimation.tick();
        });
    }
}
