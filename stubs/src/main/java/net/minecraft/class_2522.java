// Stand-in for Minecraft's StringNbtReader (plain, for running the mod without the game).
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

// SNBT text ({key:value,...}, [a,b], "text", 1b 2s 3 4L 5f 6d, true/false) into NBT
public final class class_2522 {
    private final StringReader r;

    private class_2522(StringReader r) { this.r = r; }

    public static class_2487 method_10718(String text) throws CommandSyntaxException {  // parse
        class_2522 p = new class_2522(new StringReader(text));
        class_2487 nbt = p.compound();
        p.r.skipWhitespace();
        if (p.r.canRead()) throw p.error("Unexpected trailing data");
        return nbt;
    }

    private CommandSyntaxException error(String what) {
        return new SimpleCommandExceptionType(new LiteralMessage(what)).createWithContext(r);
    }

    private void expect(char c) throws CommandSyntaxException {
        r.skipWhitespace();
        if (!r.canRead() || r.peek() != c) throw error("Expected '" + c + "'");
        r.skip();
    }

    private class_2487 compound() throws CommandSyntaxException {
        expect('{');
        class_2487 nbt = new class_2487();
        r.skipWhitespace();
        while (r.canRead() && r.peek() != '}') {
            r.skipWhitespace();
            String key = r.canRead() && (r.peek() == '"' || r.peek() == '\'') ? r.readQuotedString() : r.readUnquotedString();
            if (key.isEmpty()) throw error("Expected key");
            expect(':');
            nbt.method_10566(key, value());
            r.skipWhitespace();
            if (!r.canRead() || r.peek() != ',') break;
            r.skip();
            r.skipWhitespace();
        }
        expect('}');
        return nbt;
    }

    private class_2520 value() throws CommandSyntaxException {
        r.skipWhitespace();
        if (!r.canRead()) throw error("Expected value");
        char c = r.peek();
        if (c == '{') return compound();
        // Only plain lists are read; the game's typed arrays such as [I;1,2] fail to parse here.
        if (c == '[') {
            r.skip();
            class_2499 list = new class_2499();
            r.skipWhitespace();
            while (r.canRead() && r.peek() != ']') {
                list.add(value());
                r.skipWhitespace();
                if (!r.canRead() || r.peek() != ',') break;
                r.skip();
            }
            expect(']');
            return list;
        }
        if (c == '"' || c == '\'') return class_2519.method_23256(r.readQuotedString());
        String s = r.readUnquotedString();
        if (s.isEmpty()) throw error("Expected value");
        if (s.equals("true") || s.equals("false")) return new class_2481((byte) (s.equals("true") ? 1 : 0));
        try {
            // Suffixes are checked by parsing rather than by the game's digit patterns, so words
            // like NaNf or Infinityd become numbers here but stay strings in the game.
            char t = Character.toLowerCase(s.charAt(s.length() - 1));
            String n = s.substring(0, s.length() - 1);
            switch (t) {
                case 'b': return new class_2481(Byte.parseByte(n));
                case 's': return new class_2516(Short.parseShort(n));
                case 'l': return new class_2503(Long.parseLong(n));
                case 'f': return new class_2494(Float.parseFloat(n));
                case 'd': return class_2489.method_23241(Double.parseDouble(n));
                default: return s.contains(".") ? class_2489.method_23241(Double.parseDouble(s)) : new class_2497(Integer.parseInt(s));
            }
        } catch (NumberFormatException e) {
            return class_2519.method_23256(s);  // an unquoted word is a string
        }
    }
}
