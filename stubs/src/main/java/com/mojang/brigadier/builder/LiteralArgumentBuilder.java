// Stand-in placeholder for com.mojang.brigadier.builder.LiteralArgumentBuilder (plain, for running the mod without the game).
package com.mojang.brigadier.builder;
public class LiteralArgumentBuilder<S> {}
