// Stand-in for Minecraft's WitherEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1528 extends class_1588 {
    private final class_3213 bossBar;

    public class_1528(class_1299<? extends class_1528> type, class_1937 world) {
        super(type, world);
        bossBar = new class_3213(method_5476(), class_1259.class_1260.field_5783, class_1259.class_1261.field_5791);
    }

    // the bar follows the wither's health; players in the same world within 64 blocks see it
    @Override public void method_5773() {
        super.method_5773();
        bossBar.method_5408(method_6032() / Math.max(1f, method_6063()));
        if (method_37908() instanceof class_3218 w) {
            for (Object o : w.method_18456())
                if (o instanceof class_3222 p) { if (p.method_5858(this) < 64 * 64) bossBar.method_14088(p); else bossBar.method_14089(p); }
        }
        if (method_31481() || !method_5805()) bossBar.method_14094();
    }
}
