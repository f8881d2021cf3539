// Stand-in for Fabric API's CommandRegistrationCallback (plain, for running the mod without the game).
package net.fabricmc.fabric.api.command.v2;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

import com.mojang.brigadier.CommandDispatcher;

@FunctionalInterface
public interface CommandRegistrationCallback {
    /** Fired by CommandManager when it builds its dispatcher. environment: the stand-in passes a String
     *  ("ALL"/"DEDICATED"/"INTEGRATED"); Minecraft's RegistrationEnvironment is not part of the stand-in. */
    Event<CommandRegistrationCallback> EVENT = new Event<>(l -> (d, a, e) -> { for (CommandRegistrationCallback c : Event.copy(l)) c.register(d, a, e); });

    void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, Object environment);
}
