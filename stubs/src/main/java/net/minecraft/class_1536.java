// Stand-in for Minecraft's FishingBobberEntity (plain, for running the mod without the game).
package net.minecraft;

// A fishing hook: cast from the rod it flies, floats once in water and waits for a fish (wait, the fish swimming up,
// then a short time on the hook); reeled in while a fish is on the hook it hands out a catch and an XP orb.
public class class_1536 extends class_1676 {
    private int luckOfTheSeaLevel, lureLevel;
    private int waitCountdown, fishTravelCountdown, hookCountdown;

    public class_1536(class_1299<? extends class_1536> type, class_1937 world) { super(type, world); }
    public class_1536(class_1657 thrower, class_1937 world, int luckOfTheSeaLevel, int lureLevel) {
        this(StandInRegistry.<class_1536>entityType("fishing_bobber"), world);
        this.luckOfTheSeaLevel = luckOfTheSeaLevel;
        this.lureLevel = lureLevel;
        method_7432(thrower);
        method_5808(thrower.method_23317(), thrower.method_23320(), thrower.method_23321(), thrower.method_36454(), thrower.method_36455());
        method_24919(thrower, thrower.method_36455(), thrower.method_36454(), 0f, 0.6f, 1f);
    }

    @Override public void method_7432(class_1297 owner) {  // setOwner: the player holds this as its hook
        super.method_7432(owner);
        if (owner instanceof class_1657 p) p.field_7513 = this;
    }
    @Override public void method_31472() {  // discard: the player no longer has a hook out
        super.method_31472();
        if (method_24921() instanceof class_1657 p && p.field_7513 == this) p.field_7513 = null;
    }

    // gone when its player is, holds no rod, or is more than 32 blocks away
    private boolean removeIfInvalid(class_1657 player) {
        boolean rod = player.method_6047().method_7909() instanceof class_1787 || player.method_6079().method_7909() instanceof class_1787;
        if (!player.method_31481() && player.method_5805() && rod && method_5858(player) <= 1024.0) return false;
        method_31472();
        return true;
    }

    @Override public void method_5773() {  // tick
        class_1657 owner = method_24921() instanceof class_1657 p ? p : null;
        if (!method_37908().field_9236 && (owner == null || removeIfInvalid(owner))) { if (owner == null) method_31472(); return; }
        if (!method_5799()) { super.method_5773(); return; }
        method_18800(0, 0, 0);  // floating
        if (!method_37908().field_9236) tickFishingLogic();
    }

    private void tickFishingLogic() {
        if (hookCountdown > 0) {
            if (--hookCountdown <= 0) { waitCountdown = 0; fishTravelCountdown = 0; }  // the fish got away
        } else if (fishTravelCountdown > 0) {
            if (--fishTravelCountdown <= 0) hookCountdown = 20 + field_5974.method_43048(21);  // a bite
        } else if (waitCountdown > 0) {
            if (--waitCountdown <= 0) fishTravelCountdown = 20 + field_5974.method_43048(61);
        } else {
            waitCountdown = 100 + field_5974.method_43048(501) - lureLevel * 20 * 5;
        }
    }

    public int method_6957(class_1799 usedItem) {  // use: reels in; 1 when a catch was handed out
        class_1657 player = method_24921() instanceof class_1657 p ? p : null;
        if (method_37908().field_9236 || player == null || removeIfInvalid(player)) return 0;
        int i = 0;
        if (hookCountdown > 0) {
            double dx = player.method_23317() - method_23317(), dy = player.method_23318() - method_23318(), dz = player.method_23321() - method_23321();
            method_37908().method_8649(new class_1542(method_37908(), method_23317(), method_23318(), method_23321(), catchForStandIn(),
                dx * 0.1, dy * 0.1 + Math.sqrt(Math.sqrt(dx * dx + dy * dy + dz * dz)) * 0.08, dz * 0.1));
            player.method_37908().method_8649(new class_1303(player.method_37908(), player.method_23317(), player.method_23318() + 0.5, player.method_23321() + 0.5, field_5974.method_43048(6) + 1));
            i = 1;
        }
        if (method_24828()) i = 2;
        method_31472();
        return i;
    }

    // the fishing loot's fish pool by its weights (cod 60, salmon 25, pufferfish 13; no tropical fish in the stand-in)
    private class_1799 catchForStandIn() {
        int r = field_5974.method_43048(98);
        return new class_1799(r < 60 ? class_1802.field_8429 : r < 85 ? class_1802.field_8209 : class_1802.field_8323);
    }
}
