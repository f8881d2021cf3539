// Stand-in for Minecraft's ServerWorldAccess (plain, for running the mod without the game).
package net.minecraft;

public interface class_5425 extends class_1936 {
    default void method_30771(class_1297 entity) {  // spawnEntityAndPassengers
        method_8649(entity);
        for (class_1297 p : entity.method_5685()) method_30771(p);
    }
}
