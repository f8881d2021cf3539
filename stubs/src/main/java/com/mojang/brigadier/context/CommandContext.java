// Stand-in placeholder for com.mojang.brigadier.context.CommandContext (plain, for running the mod without the game).
package com.mojang.brigadier.context;
public class CommandContext<S> {}
