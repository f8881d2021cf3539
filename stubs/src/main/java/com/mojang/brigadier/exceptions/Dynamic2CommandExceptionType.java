// Stand-in for brigadier's Dynamic2CommandExceptionType (plain, for running the mod without the game).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.ImmutableStringReader;
import com.mojang.brigadier.Message;

public class Dynamic2CommandExceptionType implements CommandExceptionType {
    @FunctionalInterface
    public interface Function { Message apply(Object a, Object b); }

    private final Function function;

    public Dynamic2CommandExceptionType(Function function) { this.function = function; }

    /**
     * Brigadier also has create(a, b) without context; this stub lacks it.
     */
    public CommandSyntaxException createWithContext(ImmutableStringReader reader, Object a, Object b) {
        return new CommandSyntaxException(this, function.apply(a, b), reader.getString(), reader.getCursor());
    }
}
