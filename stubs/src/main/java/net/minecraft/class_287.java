// Stand-in for Minecraft's BufferBuilder (plain, for running the mod without the game).
package net.minecraft;

/** Collects vertices between begin() and the tessellator's draw(); keeps only counts, draws nothing. */
public class class_287 implements class_4588 {
    private boolean building;
    private class_293.class_5596 drawMode;
    private class_293 format;
    private int vertexCount;
    private int lastDrawnVertices;

    public void method_1328(class_293.class_5596 drawMode, class_293 format) {  // begin
        if (building) throw new IllegalStateException("Already building!");
        this.building = true;
        this.drawMode = drawMode;
        this.format = format;
        this.vertexCount = 0;
    }

    @Override public class_4588 method_22918(org.joml.Matrix4f matrix, float x, float y, float z) { check(); return this; }
    @Override public class_4588 method_22915(float r, float g, float b, float a) { check(); return this; }
    @Override public class_4588 method_23763(org.joml.Matrix3f matrix, float x, float y, float z) { check(); return this; }
    @Override public void method_1344() { check(); vertexCount++; }

    private void check() {
        if (!building) throw new IllegalStateException("Not building!");
    }

    /** Ends the batch (called by the tessellator's draw); returns the number of vertices. */
    int end() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
        lastDrawnVertices = vertexCount;
        drawnTotal += vertexCount;
        vertexCount = 0;
        return lastDrawnVertices;
    }

    private long drawnTotal;
    /** Vertices drawn through this buffer so far (the console shows a frame's share). */
    public long getDrawnTotal() { return drawnTotal; }
}
