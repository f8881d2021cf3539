// Stand-in for brigadier's ParsedArgument (plain, for running the mod without the game).
package com.mojang.brigadier.context;

/** A value read from the input between start and end. */
public class ParsedArgument<S, T> {
    private final int start, end;
    private final T result;

    public ParsedArgument(int start, int end, T result) {
        this.start = start;
        this.end = end;
        this.result = result;
    }

    public T getResult() { return result; }
}
