// Stand-in for Minecraft's DrawContext (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.joml.Vector3f;

/** A frame's drawing target: records every text drawn (string, screen position, colour) instead of pixels. */
public class class_332 {
    /** One recorded draw: the text as shown (with § codes), its screen position after the matrices, colour, shadow. */
    public record Drawn(String text, int x, int y, int color, boolean shadow) {
        /** The text without § formatting codes. */
        public String plain() { return text.replaceAll("\u00a7.", ""); }

        @Override public String toString() { return "(" + x + "," + y + ") " + plain(); }
    }

    private final int width;
    private final int height;
    private final class_4587 matrices = new class_4587();
    private final List<Drawn> drawn = new ArrayList<>();

    public class_332(class_310 client) {
        this(client.getScaledWidth(), client.getScaledHeight());
    }

    public class_332(int scaledWidth, int scaledHeight) {
        this.width = scaledWidth;
        this.height = scaledHeight;
    }

    public int method_51421() { return width; }  // getScaledWindowWidth

    public int method_51443() { return height; }  // getScaledWindowHeight

    public class_4587 method_51448() { return matrices; }  // getMatrices

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {  // drawCenteredTextWithShadow
        method_51439(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color, true);
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {  // drawText
        String s = text == null ? "" : text.getString();
        Vector3f at = matrices.method_23760().method_23761().transformPosition(new Vector3f(x, y, 0));
        drawn.add(new Drawn(s, Math.round(at.x), Math.round(at.y), color, shadow));
        return x + textRenderer.method_1727(s) + (shadow ? 1 : 0);
    }


    /** The texts drawn, without § codes, in order; a text drawn several times in a row at nearby spots (shadow passes, scaled up to 1.5x) once. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        Drawn prev = null;
        for (Drawn d : drawn) {
            boolean repeat = prev != null && prev.text().equals(d.text()) && Math.abs(prev.x() - d.x()) <= 3 && Math.abs(prev.y() - d.y()) <= 3;
            if (!repeat) out.add(d.plain());
            prev = d;
        }
        return out;
    }
}
