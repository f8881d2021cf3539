// Stand-in for Fabric API's FabricItemGroup (plain, for running the mod without the game).
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.*;

public final class FabricItemGroup {
    private FabricItemGroup() {}

    /** A builder for a mod item group (register the built group in Registries.ITEM_GROUP). */
    public static class_1761.class_7913 builder() { return new class_1761.class_7913(); }
}
