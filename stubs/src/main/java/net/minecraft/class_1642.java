// Stand-in for Minecraft's ZombieEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1642 extends class_1588 {
    public class_1642(class_1299<? extends class_1642> type, class_1937 world) { super(type, world); }
    @Override protected void method_5959() { class_1588.plainHostileGoals(this); field_6185.method_6277(3, new class_1400<>(this, class_1646.class, false)); }  // initGoals: players, then villagers

    @SuppressWarnings({"unchecked", "rawtypes"})
    public class_1642(class_1937 world) { this((class_1299) class_1299.field_6051, world); }

    // ZombieData: what initialize is told of the zombie; the stand-in spawns no baby zombies, so it keeps nothing
    public static class class_1644 implements class_1315 {
        public class_1644(boolean baby, boolean tryChickenJockey) { }
    }
}
