// Stand-in for Minecraft's StructureWorldAccess (plain, for running the mod without the game).
package net.minecraft;

public interface class_5281 extends class_5425 {
    long method_8412();  // getSeed
}
