// Stand-in for Minecraft's Direction (plain, for running the mod without the game).
package net.minecraft;

public enum class_2350 {
    field_11033("down", 0, -1, 0),   // DOWN
    field_11036("up", 0, 1, 0),      // UP
    field_11043("north", 0, 0, -1),  // NORTH
    field_11035("south", 0, 0, 1),   // SOUTH
    field_11039("west", -1, 0, 0),   // WEST
    field_11034("east", 1, 0, 0);    // EAST

    private final String name;
    private final int dx, dy, dz;

    class_2350(String name, int dx, int dy, int dz) { this.name = name; this.dx = dx; this.dy = dy; this.dz = dz; }

    public int method_10148() { return dx; }  // getOffsetX
    public int method_10165() { return dz; }  // getOffsetZ
    /**
     * Unlike the game's public getOffsetY, this is package-private, so code outside the package
     * cannot read a direction's y offset.
     */
    int offsetY() { return dy; }
    public String method_10151() { return name; }  // getName
    public class_2351 method_10166() { return dx != 0 ? class_2351.field_11048 : dy != 0 ? class_2351.field_11052 : class_2351.field_11051; }  // getAxis

    public class_2350 method_10170() {  // rotateYClockwise
        switch (this) {
            case field_11043: return field_11034;
            case field_11034: return field_11035;
            case field_11035: return field_11039;
            case field_11039: return field_11043;
            default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        }
    }

    public class_2350 method_10153() {  // getOpposite
        return switch (this) {
            case field_11033 -> field_11036; case field_11036 -> field_11033;
            case field_11043 -> field_11035; case field_11035 -> field_11043;
            case field_11039 -> field_11034; case field_11034 -> field_11039;
        };
    }

    @Override public String toString() { return name; }

    public enum class_2351 {
        field_11048,  // X
        field_11052,  // Y
        field_11051;  // Z
        public boolean method_10179() { return this != field_11052; }  // isHorizontal
        @Override public String toString() { return this == field_11048 ? "x" : this == field_11052 ? "y" : "z"; }
    }
}
