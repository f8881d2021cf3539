// Stand-in for brigadier's CommandSyntaxException (plain, for running the mod without the game).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

/** A bad command line: the message, plus where in the input it went wrong. */
public class CommandSyntaxException extends Exception {
    public static final int CONTEXT_AMOUNT = 10;

    private final CommandExceptionType type;
    private final Message message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(CommandExceptionType type, Message message) {
        this(type, message, null, -1);
    }

    public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
        super(message.getString(), null, false, false);
        this.type = type;
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    /** e.g. "Integer must not be more than 10, found 12 at position 9: give me 12<--[HERE]". */
    @Override
    public String getMessage() {
        String m = message.getString();
        String ctx = getContext();
        return ctx == null ? m : m + " at position " + cursor + ": " + ctx;
    }

    public String getContext() {
        if (input == null || cursor < 0) return null;
        int c = Math.min(input.length(), cursor);
        StringBuilder sb = new StringBuilder();
        if (c > CONTEXT_AMOUNT) sb.append("...");
        sb.append(input, Math.max(0, c - CONTEXT_AMOUNT), c).append("<--[HERE]");
        return sb.toString();
    }

    public int getCursor() { return cursor; }
}
