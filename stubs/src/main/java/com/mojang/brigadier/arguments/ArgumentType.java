// Stand-in placeholder for com.mojang.brigadier.arguments.ArgumentType (plain, for running the mod without the game).
package com.mojang.brigadier.arguments;
public interface ArgumentType<T> {}
