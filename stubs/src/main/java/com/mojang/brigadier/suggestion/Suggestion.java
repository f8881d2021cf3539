// Stand-in for brigadier's Suggestion (plain, for running the mod without the game).
package com.mojang.brigadier.suggestion;

/** One completion text replacing the input from start. */
public class Suggestion {
    private final int start;
    private final String text;

    public Suggestion(int start, String text) {
        this.start = start;
        this.text = text;
    }

    @Override public String toString() { return text; }
}
