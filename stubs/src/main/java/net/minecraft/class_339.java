// Stand-in for Minecraft's ClickableWidget (plain, for running the mod without the game).
package net.minecraft;

/** A rectangle with a message that can be clicked with the left button while active and visible. */
public abstract class class_339 implements class_4068, class_364 {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    private class_2561 message;
    public boolean active = true;
    public boolean visible = true;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) { this.message = message; }  // setMessage

    public class_2561 getMessage() { return message; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {  // render
        if (!visible) return;
        class_327 tr = class_310.method_1551().field_1772;
        int color = active ? 0xFFFFFF : 0xA0A0A0;
        context.method_27534(tr, message, x + width / 2, y + (height - 8) / 2, color);
    }

    @Override
    public boolean isMouseOver(double mouseX, double mouseY) {
        return active && visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (!active || !visible || button != 0 || !isMouseOver(mouseX, mouseY)) return false;
        onClick(mouseX, mouseY);
        return true;
    }

    public void onClick(double mouseX, double mouseY) {}

    /** What the console shows for this widget. */
    public String describe() {
        return getClass().getSimpleName() + " \"" + (message == null ? "" : message.getString()) + "\"";
    }
}
