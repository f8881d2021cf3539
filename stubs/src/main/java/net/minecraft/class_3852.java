// Stand-in for Minecraft's VillagerProfession (plain, for running the mod without the game).
package net.minecraft;

public final class class_3852 {
    public static final class_3852 field_17051 = new class_3852("none");  // NONE
    public static final class_3852 field_17062 = new class_3852("nitwit");  // NITWIT

    private final String id;
    public class_3852(String id) { this.id = id; }

    public String comp_818() { return id; }  // id
    @Override public String toString() { return id; }
}
