// Stand-in placeholder for com.mojang.brigadier.builder.RequiredArgumentBuilder (plain, for running the mod without the game).
package com.mojang.brigadier.builder;
public class RequiredArgumentBuilder<S, T> {}
