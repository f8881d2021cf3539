// Stand-in for brigadier's StringArgumentType (plain, for running the mod without the game).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    public enum StringType { SINGLE_WORD, QUOTABLE_PHRASE, GREEDY_PHRASE }

    /**
     * The type can't be read back, as brigadier's getType() and escapeIfRequired are absent from
     * this stub.
     */
    private final StringType type;

    private StringArgumentType(StringType type) { this.type = type; }

    /** One word of [0-9A-Za-z_-.+]. */
    public static StringArgumentType word() { return new StringArgumentType(StringType.SINGLE_WORD); }
    /** A word, or a "quoted phrase". */
    public static StringArgumentType string() { return new StringArgumentType(StringType.QUOTABLE_PHRASE); }
    /** The rest of the line. */
    public static StringArgumentType greedyString() { return new StringArgumentType(StringType.GREEDY_PHRASE); }

    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        switch (type) {
            case GREEDY_PHRASE: {
                String text = reader.getRemaining();
                reader.setCursor(reader.getTotalLength());
                return text;
            }
            case SINGLE_WORD: return reader.readUnquotedString();
            default: return reader.readString();
        }
    }

    @Override public String toString() { return "string()"; }
}
