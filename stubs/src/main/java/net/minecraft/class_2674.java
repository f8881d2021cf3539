// Stand-in for Minecraft's PistonHandler (plain, for running the mod without the game).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

// Works out which blocks a piston moves: the line of blocks in front, up to the push limit of 12.
public class class_2674 {
    private final class_1937 world;
    private final class_2338 posFrom;
    private final boolean retracted;
    private final class_2338 posTo;
    private final class_2350 motionDirection;
    private final List<class_2338> movedBlocks = new ArrayList<>();
    private final List<class_2338> brokenBlocks = new ArrayList<>();

    public class_2674(class_1937 world, class_2338 pos, class_2350 dir, boolean retracted) {
        this.world = world;
        this.posFrom = pos;
        this.retracted = retracted;
        this.motionDirection = retracted ? dir : class_2248.opposite(dir);
        this.posTo = retracted ? pos.method_10093(dir) : pos.method_10093(dir).method_10093(dir);
    }

    // true when the blocks can move; fills the moved and broken lists
    public boolean method_11538() {  // calculatePush
        movedBlocks.clear();
        brokenBlocks.clear();
        class_2338 p = posTo;
        while (true) {
            class_2680 s = world.method_8320(p);
            if (s.method_26215() || s.method_51176()) return true;
            if (!movable(s, world, p)) return false;
            if (s.method_45474()) { brokenBlocks.add(p); return true; }
            if (movedBlocks.size() >= 12) return false;
            movedBlocks.add(p);
            p = p.method_10093(motionDirection);
        }
    }
    public List<class_2338> method_11541() { return movedBlocks; }  // getMovedBlocks
    public List<class_2338> method_11536() { return brokenBlocks; }  // getBrokenBlocks

    // obsidian, unbreakable blocks and blocks with block entities stay put
    static boolean movable(class_2680 s, class_1937 world, class_2338 p) {
        if (s.method_27852(class_2246.field_10540) || s.method_27852(class_2246.field_22423) || s.method_27852(class_2246.field_9987)) return false;
        if (s.method_26214(world, p) < 0) return false;
        return !s.method_31709();
    }
}
