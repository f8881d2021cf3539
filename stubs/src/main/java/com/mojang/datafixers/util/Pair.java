// Stand-in placeholder for com.mojang.datafixers.util.Pair (plain, for running the mod without the game).
package com.mojang.datafixers.util;
public class Pair<F, S> {}
