// Stand-in for Minecraft's ButtonWidget (plain, for running the mod without the game).
package net.minecraft;

/** A button: a click runs its press action. */
public class class_4185 extends class_339 {
    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {  // builder
        return new class_7840(message, onPress);
    }

    @Override
    public void onClick(double mouseX, double mouseY) { onPress(); }

    public void onPress() { onPress.onPress(this); }

    @Override
    public String describe() { return "Button \"" + (getMessage() == null ? "" : getMessage().getString()) + "\""; }

    /** PressAction. */
    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    /** Builder. */
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        public class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, onPress); }  // build

        public class_7840 method_46434(int x, int y, int width, int height) {  // dimensions
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }
    }
}
