// Stand-in for Minecraft's ShaderProgram (plain, for running the mod without the game).
package net.minecraft;

public class class_5944 {
    private final String name;

    public class_5944(String name) { this.name = name; }

    public String getName() { return name; }

    @Override public String toString() { return name; }
}
