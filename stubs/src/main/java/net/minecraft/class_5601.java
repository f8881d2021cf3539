// Stand-in for Minecraft's EntityModelLayer (plain, for running the mod without the game).
package net.minecraft;

/** Names one model part tree: an entity id plus a layer name ("minecraft:player#main"). */
public class class_5601 {
    private final class_2960 id;
    private final String name;

    public class_5601(class_2960 id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override public boolean equals(Object o) { return o instanceof class_5601 l && l.id.equals(id) && l.name.equals(name); }
    @Override public int hashCode() { return 31 * id.hashCode() + name.hashCode(); }
    @Override public String toString() { return id + "#" + name; }
}
