// Stand-in for brigadier's CommandExceptionType (plain, for running the mod without the game).
package com.mojang.brigadier.exceptions;

/** Marker for the kinds of command errors. */
public interface CommandExceptionType {
}
