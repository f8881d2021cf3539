// Stand-in placeholder for com.mojang.authlib.GameProfile (plain, for running the mod without the game).
package com.mojang.authlib;
public class GameProfile {}
