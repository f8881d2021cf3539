// Stand-in for Minecraft's TextRenderer (plain, for running the mod without the game).
package net.minecraft;

/** Measures text with the default font's plain per-character advances; draws nothing itself. */
public class class_327 {
    public int method_27525(class_5348 text) {  // getWidth
        if (text == null) return 0;
        return method_1727(text instanceof class_2561 t ? t.getString() : text.toString());
    }

    public int method_1727(String text) {  // getWidth
        if (text == null) return 0;
        int width = 0;
        boolean bold = false;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            if (cp == '\u00a7' && i < text.length()) {  // formatting code: no width
                char f = Character.toLowerCase(text.charAt(i++));
                if (f == 'l') bold = true;
                else if (f == 'r' || (f >= '0' && f <= '9') || (f >= 'a' && f <= 'f')) bold = false;
                continue;
            }
            width += advance(cp) + (bold ? 1 : 0);
        }
        return width;
    }

    /** Advance of one character in pixels (glyph width plus one pixel of spacing). */
    static int advance(int cp) {
        switch (cp) {
            case '!': case '\'': case ',': case '.': case ':': case ';': case 'i': case '|': return 2;
            case '`': case 'l': return 3;
            case ' ': case '"': case '(': case ')': case '*': case 'I': case '[': case ']': case 't': case '{': case '}': case '<': case '>': return 4;
            case 'f': case 'k': return 5;
            case '@': case '~': return 7;
            default:
                if (cp < 0x80) return 6;
                // wide glyphs (CJK, symbols from the unicode font)
                return Character.isIdeographic(cp) || cp >= 0x2E80 ? 9 : 6;
        }
    }
}
