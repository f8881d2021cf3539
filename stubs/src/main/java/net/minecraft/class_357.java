// Stand-in for Minecraft's SliderWidget (plain, for running the mod without the game).
package net.minecraft;

/** A slider holding a value in 0..1; a change applies it (applyValue) and relabels it (updateMessage). */
public abstract class class_357 extends class_339 {
    protected double field_22753;  // value

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(x, y, width, height, text);
        this.field_22753 = value;
    }

    protected abstract void method_25344();  // applyValue

    protected abstract void method_25346();  // updateMessage

    /** Sets the value (clamped to 0..1); applies it if it changed, then relabels. */
    public void setValue(double value) {
        double old = field_22753;
        field_22753 = Math.max(0.0, Math.min(1.0, value));
        if (old != field_22753) method_25344();
        method_25346();
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        setValue((mouseX - (x + 4)) / (double) (width - 8));
    }

    @Override
    public String describe() {
        return "Slider \"" + (getMessage() == null ? "" : getMessage().getString()) + "\" value=" + String.format("%.3f", field_22753);
    }
}
