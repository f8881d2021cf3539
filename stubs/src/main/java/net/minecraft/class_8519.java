// Stand-in for Minecraft's SplashTextRenderer (plain, for running the mod without the game).
package net.minecraft;

/** The yellow splash text of the title screen. */
public class class_8519 {
    private final String text;

    public class_8519(String text) { this.text = text; }

    @Override public String toString() { return text; }
}
