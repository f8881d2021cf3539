// Stand-in for brigadier's LiteralMessage (plain, for running the mod without the game).
package com.mojang.brigadier;

public class LiteralMessage implements Message {
    private final String str;
    public LiteralMessage(String str) { this.str = str; }
    @Override public String getString() { return str; }
    @Override public String toString() { return str; }
}
