// Stand-in for Minecraft's VertexFormat (plain, for running the mod without the game).
package net.minecraft;

public class class_293 {
    private final String name;

    public class_293(String name) { this.name = name; }

    @Override public String toString() { return name; }

    /** DrawMode: how vertices form primitives. */
    public enum class_5596 {
        field_27377(2);  // LINES

        public final int verticesPerPrimitive;

        class_5596(int verticesPerPrimitive) { this.verticesPerPrimitive = verticesPerPrimitive; }
    }
}
