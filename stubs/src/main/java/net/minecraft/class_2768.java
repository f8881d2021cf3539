// Stand-in for Minecraft's RailShape (plain, for running the mod without the game).
package net.minecraft;

public enum class_2768 {
    field_12665("north_south"),  // NORTH_SOUTH
    field_12674("east_west"),  // EAST_WEST
    field_12667("ascending_east"),  // ASCENDING_EAST
    field_12666("ascending_west"),  // ASCENDING_WEST
    field_12670("ascending_north"),  // ASCENDING_NORTH
    field_12668("ascending_south"),  // ASCENDING_SOUTH
    field_12664("south_east"),  // SOUTH_EAST
    field_12671("south_west"),  // SOUTH_WEST
    field_12672("north_west"),  // NORTH_WEST
    field_12663("north_east");  // NORTH_EAST

    private final String name;
    class_2768(String name) { this.name = name; }
    public boolean method_11897() { return name.startsWith("ascending"); }  // isAscending
    @Override public String toString() { return name; }
}
