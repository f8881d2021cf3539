// Stand-in for Minecraft's ItemUsageContext (plain, for running the mod without the game).
package net.minecraft;

/**
 * Unlike the game's class, this stub offers no hit position, player facing or sneak check.
 */
public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1268 hand;
    private final class_1799 stack;
    private final class_3965 hit;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.method_37908(), player, hand, player.method_5998(hand), hit);
    }

    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    protected final class_3965 hitResult() { return hit; }
    public class_2338 method_8037() { return hit.method_17777(); }  // getBlockPos
    public class_2350 method_8038() { return hit.method_17780(); }  // getSide
    public class_1799 method_8041() { return stack; }  // getStack
    public class_1657 method_8036() { return player; }  // getPlayer
    public class_1268 method_20287() { return hand; }  // getHand
    public class_1937 method_8045() { return world; }  // getWorld
}
