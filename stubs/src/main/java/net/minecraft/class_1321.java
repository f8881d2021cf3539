// Stand-in for Minecraft's TameableEntity (plain, for running the mod without the game).
package net.minecraft;

import java.util.UUID;

public abstract class class_1321 extends class_1429 {
    private boolean tamed;
    private UUID ownerUuid;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) { super(type, world); }

    public boolean method_6181() { return tamed; }  // isTamed
    public void method_6173(boolean tamed) { this.tamed = tamed; }  // setTamed
    public class_1309 method_35057() {  // getOwner
        if (ownerUuid == null || method_37908() == null) return null;
        for (class_1657 p : method_37908().method_18456()) if (p.method_5667().equals(ownerUuid)) return p;
        return null;
    }

    @Override
    public void method_5652(class_2487 nbt) {  // writeCustomDataToNbt
        super.method_5652(nbt);
        // Only the owner is saved here; Minecraft's tameable entities also save a Sitting flag.
        if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
    }
    @Override
    public void method_5749(class_2487 nbt) {  // readCustomDataFromNbt
        super.method_5749(nbt);
        if (nbt.method_25928("Owner")) { ownerUuid = nbt.method_25926("Owner"); tamed = true; }
    }
}
