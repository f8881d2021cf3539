// Stand-in for Minecraft's VillagerData (plain, for running the mod without the game).
package net.minecraft;

public class class_3850 {
    private final class_3852 profession;
    private final int level;

    public class_3850() { this(class_3852.field_17051, 1); }

    public class_3850(class_3852 profession, int level) {
        this.profession = profession;
        this.level = Math.max(1, level);
    }

    public class_3852 method_16924() { return profession; }  // getProfession
    public int method_16925() { return level; }  // getLevel
}
