// Stand-in for Minecraft's Style (plain, for running the mod without the game).
package net.minecraft;

import java.util.Objects;

// immutable: colour, bold and underlined flags, click and hover events
public class class_2583 {
    static final class_2583 EMPTY = new class_2583(null, null, null, null, null);

    private final class_124 color;
    private final Boolean bold, underlined;
    private final class_2558 clickEvent;
    private final class_2568 hoverEvent;

    private class_2583(class_124 color, Boolean bold, Boolean underlined, class_2558 click, class_2568 hover) {
        this.color = color; this.bold = bold; this.underlined = underlined; this.clickEvent = click; this.hoverEvent = hover;
    }

    public class_2583 method_10977(class_124 c) { return new class_2583(c != null && !c.isModifier() ? c : null, bold, underlined, clickEvent, hoverEvent); }  // withColor
    public class_2583 method_10958(class_2558 e) { return new class_2583(color, bold, underlined, e, hoverEvent); }  // withClickEvent
    public class_2583 method_10949(class_2568 e) { return new class_2583(color, bold, underlined, clickEvent, e); }  // withHoverEvent
    public class_2583 method_30938(Boolean u) { return new class_2583(color, bold, u, clickEvent, hoverEvent); }  // withUnderline

    class_2583 withFormatting(class_124 f) {
        if (!f.isModifier()) return method_10977(f);
        if (f == class_124.field_1067) return new class_2583(color, true, underlined, clickEvent, hoverEvent);
        return this;
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_2583 s && s.color == color && Objects.equals(s.bold, bold) && Objects.equals(s.underlined, underlined) && Objects.equals(s.clickEvent, clickEvent) && Objects.equals(s.hoverEvent, hoverEvent);
    }
    @Override public int hashCode() { return Objects.hash(color, bold, underlined, clickEvent, hoverEvent); }
    @Override public String toString() {
        return "Style{color=" + (color == null ? null : color.formattingName()) + ", bold=" + bold + ", underlined=" + underlined
                + ", clickEvent=" + clickEvent + ", hoverEvent=" + hoverEvent + "}";
    }
}
