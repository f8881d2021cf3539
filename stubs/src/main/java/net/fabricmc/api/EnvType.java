// Stand-in for Fabric API's EnvType (plain, for running the mod without the game).
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
