// Stand-in for Minecraft's MutableText (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.UnaryOperator;

// content is either a literal string or a translation key with its arguments
public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.EMPTY;

    private class_5250(String literal, String key, Object[] args) { this.literal = literal; this.key = key; this.args = args; }

    static class_5250 literal(String s) { return new class_5250(s, null, null); }
    static class_5250 translatable(String key, Object[] args) { return new class_5250(null, key, args == null ? new Object[0] : args); }

    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }  // append
    public class_5250 method_27694(UnaryOperator<class_2583> op) { style = op.apply(style); return this; }  // styled
    public class_5250 method_27692(class_124 f) { style = style.withFormatting(f); return this; }  // formatted
    public class_5250 method_27695(class_124... fs) { for (class_124 f : fs) method_27692(f); return this; }  // formatted

    // the translation is shown as its key, followed by its arguments in brackets
    private String contentString() {
        if (literal != null) return literal;
        // The game looks the key up in the current language and fills the arguments into that
        // text; here key "chat.x" with arguments 3 and "a" gives "chat.x[3, a]".
        if (args.length == 0) return key;
        StringBuilder sb = new StringBuilder(key).append('[');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(args[i] instanceof class_5348 t ? t.getString() : String.valueOf(args[i]));
        }
        return sb.append(']').toString();
    }
    @Override public String getString() {
        StringBuilder sb = new StringBuilder(contentString());
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_5250 t && Objects.equals(literal, t.literal) && Objects.equals(key, t.key)
                && Arrays.equals(args, t.args) && style.equals(t.style) && siblings.equals(t.siblings);
    }
    @Override public int hashCode() { return Objects.hash(literal, key, Arrays.hashCode(args), style, siblings); }
    @Override public String toString() { return getString(); }
}
