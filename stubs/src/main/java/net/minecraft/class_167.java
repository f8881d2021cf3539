// Stand-in for Minecraft's AdvancementProgress (plain, for running the mod without the game).
package net.minecraft;

public class class_167 {
    public boolean method_740() { return false; }  // isDone
    public java.lang.Iterable method_731() { return null; }  // getUnobtainedCriteria
}
