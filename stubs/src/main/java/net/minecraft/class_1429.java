// Stand-in for Minecraft's AnimalEntity (plain, for running the mod without the game).
package net.minecraft;

import java.util.UUID;

public abstract class class_1429 extends class_1314 {
    private int loveTicks;
    private UUID lovingPlayer;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) { super(type, world); }

    public void method_6480(class_1657 player) {  // lovePlayer
        loveTicks = 600;
        if (player != null) lovingPlayer = player.method_5667();
        method_37908().method_8421(this, (byte) 18);
    }
    public boolean method_6479() { return loveTicks > 0; }  // isInLove

    @Override
    public void method_5773() {  // tick
        // Counts love down here; unlike the game, love is never cleared by breeding age, and no
        // heart particles appear.
        if (loveTicks > 0) loveTicks--;
        super.method_5773();
    }
    @Override
    public void method_5652(class_2487 nbt) {  // writeCustomDataToNbt
        super.method_5652(nbt);
        nbt.method_10569("InLove", loveTicks);
        if (lovingPlayer != null) nbt.method_25927("LoveCause", lovingPlayer);
    }
    @Override
    public void method_5749(class_2487 nbt) {  // readCustomDataFromNbt
        super.method_5749(nbt);
        loveTicks = nbt.method_10550("InLove");
        lovingPlayer = nbt.method_25928("LoveCause") ? nbt.method_25926("LoveCause") : null;
    }
}
