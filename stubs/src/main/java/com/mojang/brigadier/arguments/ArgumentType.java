// Stand-in for brigadier's ArgumentType (plain, for running the mod without the game).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Reads one typed value from the reader's cursor on (leaving the cursor after it). */
public interface ArgumentType<T> {
    T parse(StringReader reader) throws CommandSyntaxException;
}
