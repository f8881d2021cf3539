// Stand-in for Minecraft's DeathScreen (plain, for running the mod without the game).
package net.minecraft;

/** Shown while the client player is dead: "Respawn" asks the server to respawn the player. */
public class class_418 extends class_437 {
    public class_418() { super(class_2561.method_43470("You Died!")); }

    @Override
    protected void method_25426() {  // init
        method_37063(class_4185.method_46430(class_2561.method_43470("Respawn"), b -> {
            if (field_22787.getMirroredPlayer() instanceof class_3222 p) p.field_13987.respawnForStandIn();
            field_22787.method_1507(null);
        }).method_46431());
    }

    @Override public boolean method_25421() { return false; }  // shouldPause
}
