// Stand-in for Minecraft's BossBar (plain, for running the mod without the game).
package net.minecraft;

import java.util.UUID;

public abstract class class_1259 {
    private final UUID uuid;
    protected class_2561 field_5777;  // name
    protected float field_5774;  // percent
    protected class_1260 field_5778;  // color
    protected class_1261 field_5779;  // style

    public class_1259(UUID uuid, class_2561 name, class_1260 color, class_1261 style) {
        this.uuid = uuid; this.field_5777 = name; this.field_5778 = color; this.field_5779 = style; this.field_5774 = 1.0F;
    }

    public void method_5408(float percent) { this.field_5774 = percent; }  // setPercent
    public void method_5416(class_1260 color) { this.field_5778 = color; }  // setColor
    public void method_5413(class_2561 name) { this.field_5777 = name; }  // setName

    public class_2561 method_5414() { return field_5777; }  // getName
    public float method_5412() { return field_5774; }  // getPercent

    /**
     * Colors here lack pink and styles hold only two notched kinds, unlike Minecraft's BossBar,
     * whose styles also include progress, notched 6 and notched 12.
     */
    public static enum class_1260 {
        field_5780("blue"),  // BLUE
        field_5784("red"),  // RED
        field_5785("green"),  // GREEN
        field_5782("yellow"),  // YELLOW
        field_5783("purple"),  // PURPLE
        field_5786("white");  // WHITE
        private final String name;
        class_1260(String name) { this.name = name; }
        @Override public String toString() { return name; }
    }

    public static enum class_1261 {
        field_5791("notched_10"),  // NOTCHED_10
        field_5790("notched_20");  // NOTCHED_20
        private final String name;
        class_1261(String name) { this.name = name; }
        @Override public String toString() { return name; }
    }
}
