// Stand-in for Minecraft's ModifiableWorld (plain, for running the mod without the game).
package net.minecraft;

public interface class_1945 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);  // setBlockState
    boolean method_8650(class_2338 pos, boolean move);  // removeBlock
    boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity);  // breakBlock
    boolean method_8649(class_1297 entity);  // spawnEntity
    default boolean method_22352(class_2338 pos, boolean drop) { return method_8651(pos, drop, null); }  // breakBlock
}
