// Stand-in for brigadier's BuiltInExceptions (plain, for running the mod without the game).
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

/** The error kinds of the reader, the number types and the dispatcher, with brigadier's English texts. */
public final class BuiltInExceptions {
    /**
     * Brigadier reaches these types through instance methods of a BuiltInExceptions object held by
     * CommandSyntaxException; this stub makes them public static fields and forbids instances.
     */
    private BuiltInExceptions() {}

    private static Dynamic2CommandExceptionType two(String fmt) { return new Dynamic2CommandExceptionType((a, b) -> new LiteralMessage(String.format(fmt, a, b))); }
    private static DynamicCommandExceptionType one(String fmt) { return new DynamicCommandExceptionType(a -> new LiteralMessage(String.format(fmt, a))); }
    private static SimpleCommandExceptionType simple(String s) { return new SimpleCommandExceptionType(new LiteralMessage(s)); }

    public static final Dynamic2CommandExceptionType DOUBLE_TOO_LOW = two("Double must not be less than %2$s, found %1$s");
    public static final Dynamic2CommandExceptionType DOUBLE_TOO_HIGH = two("Double must not be more than %2$s, found %1$s");
    public static final Dynamic2CommandExceptionType FLOAT_TOO_LOW = two("Float must not be less than %2$s, found %1$s");
    public static final Dynamic2CommandExceptionType FLOAT_TOO_HIGH = two("Float must not be more than %2$s, found %1$s");
    public static final Dynamic2CommandExceptionType INTEGER_TOO_LOW = two("Integer must not be less than %2$s, found %1$s");
    public static final Dynamic2CommandExceptionType INTEGER_TOO_HIGH = two("Integer must not be more than %2$s, found %1$s");
    public static final Dynamic2CommandExceptionType LONG_TOO_LOW = two("Long must not be less than %2$s, found %1$s");
    public static final Dynamic2CommandExceptionType LONG_TOO_HIGH = two("Long must not be more than %2$s, found %1$s");
    public static final DynamicCommandExceptionType LITERAL_INCORRECT = one("Expected literal %s");
    public static final SimpleCommandExceptionType READER_EXPECTED_START_OF_QUOTE = simple("Expected quote to start a string");
    public static final SimpleCommandExceptionType READER_EXPECTED_END_OF_QUOTE = simple("Unclosed quoted string");
    public static final DynamicCommandExceptionType READER_INVALID_ESCAPE = one("Invalid escape sequence '%s' in quoted string");
    public static final DynamicCommandExceptionType READER_INVALID_BOOL = one("Invalid bool, expected true or false but found '%s'");
    public static final DynamicCommandExceptionType READER_INVALID_INT = one("Invalid integer '%s'");
    public static final SimpleCommandExceptionType READER_EXPECTED_INT = simple("Expected integer");
    public static final DynamicCommandExceptionType READER_INVALID_LONG = one("Invalid long '%s'");
    public static final SimpleCommandExceptionType READER_EXPECTED_LONG = simple("Expected long");
    public static final DynamicCommandExceptionType READER_INVALID_DOUBLE = one("Invalid double '%s'");
    public static final SimpleCommandExceptionType READER_EXPECTED_DOUBLE = simple("Expected double");
    public static final DynamicCommandExceptionType READER_INVALID_FLOAT = one("Invalid float '%s'");
    public static final SimpleCommandExceptionType READER_EXPECTED_FLOAT = simple("Expected float");
    public static final SimpleCommandExceptionType READER_EXPECTED_BOOL = simple("Expected bool");
    public static final DynamicCommandExceptionType READER_EXPECTED_SYMBOL = one("Expected '%s'");
    public static final SimpleCommandExceptionType DISPATCHER_UNKNOWN_COMMAND = simple("Unknown command");
    public static final SimpleCommandExceptionType DISPATCHER_UNKNOWN_ARGUMENT = simple("Incorrect argument for command");
    public static final SimpleCommandExceptionType DISPATCHER_EXPECTED_ARGUMENT_SEPARATOR = simple("Expected whitespace to end one argument, but found trailing data");
    public static final DynamicCommandExceptionType DISPATCHER_PARSE_EXCEPTION = one("Could not parse command: %s");
}
