// Stand-in placeholder for com.mojang.serialization.Codec (plain, for running the mod without the game).
package com.mojang.serialization;
public interface Codec<A> {}
