// Stand-in for Minecraft's IdentifierArgumentType (plain, for running the mod without the game).
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

// An id `namespace:path` (the namespace may be left out: minecraft).
public class class_2232 implements ArgumentType<class_2960> {
    /**
     * Literal message here; Minecraft uses the translatable key argument.id.invalid, which reads
     * the same in English.
     */
    private static final SimpleCommandExceptionType INVALID = new SimpleCommandExceptionType(new LiteralMessage("Invalid ID"));

    public static class_2232 method_9441() { return new class_2232(); }  // identifier
    public static class_2960 method_9443(CommandContext<class_2168> ctx, String name) { return ctx.getArgument(name, class_2960.class); }  // getIdentifier

    @Override public class_2960 parse(StringReader reader) throws CommandSyntaxException {  // Identifier.fromCommandInput
        int start = reader.getCursor();
        while (reader.canRead() && "0123456789abcdefghijklmnopqrstuvwxyz_-.:/".indexOf(reader.peek()) >= 0) reader.skip();
        try {
            return new class_2960(reader.getString().substring(start, reader.getCursor()));
        } catch (IllegalArgumentException e) {
            reader.setCursor(start);
            throw INVALID.createWithContext(reader);
        }
    }
}
