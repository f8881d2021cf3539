// Stand-in for Fabric API's ClientModInitializer (plain, for running the mod without the game).
package net.fabricmc.api;

/** Client entrypoint ("client" in fabric.mod.json). */
@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
