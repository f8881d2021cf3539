// Stand-in for Minecraft's AbstractHorseEntity (plain, for running the mod without the game).
package net.minecraft;

public abstract class class_1496 extends class_1429 {
    private boolean tame;

    protected class_1496(class_1299<? extends class_1496> type, class_1937 world) { super(type, world); }

    public boolean method_6727() { return tame; }  // isTame
    public void method_6766(boolean tame) { this.tame = tame; }  // setTame

    @Override public void method_5652(class_2487 nbt) { super.method_5652(nbt); nbt.method_10556("Tame", tame); }
    @Override public void method_5749(class_2487 nbt) { super.method_5749(nbt); tame = nbt.method_10577("Tame"); }
}
