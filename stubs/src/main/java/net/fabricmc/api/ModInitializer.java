// Stand-in for Fabric API's ModInitializer (plain, for running the mod without the game).
package net.fabricmc.api;

/** Common entrypoint ("main" in fabric.mod.json). */
@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
