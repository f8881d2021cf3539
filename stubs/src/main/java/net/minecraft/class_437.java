// Stand-in for Minecraft's Screen (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A screen: a title and widgets; init() builds the widgets, render draws them, clicks go to the widget under the mouse. */
public abstract class class_437 implements class_364, class_4068 {
    public final class_2561 field_22785;  // title
    public class_310 field_22787;  // client
    public int field_22789;  // width
    protected int height;
    public class_327 field_22793;  // textRenderer
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Opened by the client: takes the client and the scaled size, clears the widgets and calls init(). */
    public final void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.height = height;
        children.clear();
        drawables.clear();
        method_25426();
    }

    protected void method_25426() {}  // init

    protected <T extends class_364 & class_4068> T method_37063(T child) {  // addDrawableChild
        drawables.add(child);
        children.add(child);
        return child;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {  // render
        for (class_4068 d : drawables) d.method_25394(context, mouseX, mouseY, delta);
    }

    /** Darkens the world behind the screen; nothing to record. */
    public void method_25420(class_332 context) {}  // renderBackground

    public boolean method_25421() { return true; }  // shouldPause

    /** Closes the screen (back to the game). */
    public void close() {
        if (field_22787 != null) field_22787.method_1507(null);
    }

    public void removed() {}

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (class_364 c : children) if (c.mouseClicked(mouseX, mouseY, button)) return true;
        return false;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) { close(); return true; }  // escape
        for (class_364 c : children) if (c.keyPressed(keyCode, scanCode, modifiers)) return true;
        return false;
    }

    /** The widgets (buttons, sliders) in the order they were added. */
    public List<class_339> widgets() {
        List<class_339> out = new ArrayList<>();
        for (class_364 c : children) if (c instanceof class_339 w) out.add(w);
        return out;
    }

    /** The widget whose message equals LABEL (ignoring case and § codes), else the first that contains it; null if none. */
    public class_339 findWidget(String label) {
        String want = label.trim().toLowerCase(Locale.ROOT);
        class_339 partial = null;
        for (class_339 w : widgets()) {
            String m = w.getMessage() == null ? "" : w.getMessage().getString().replaceAll("\u00a7.", "").toLowerCase(Locale.ROOT);
            if (m.equals(want)) return w;
            if (partial == null && m.contains(want)) partial = w;
        }
        return partial;
    }

    /** The console's `click LABEL`: a left click at the centre of that widget; false if there is no such widget or it ignored the click. */
    public boolean click(String label) {
        class_339 w = findWidget(label);
        return w != null && mouseClicked(w.getX() + w.getWidth() / 2.0, w.getY() + w.getHeight() / 2.0, 0);
    }
}
