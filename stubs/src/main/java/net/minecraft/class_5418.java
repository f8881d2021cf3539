// Stand-in for Minecraft's AbstractPiglinEntity (plain, for running the mod without the game).
package net.minecraft;

public abstract class class_5418 extends class_1588 {
    private boolean immuneToZombification;

    protected class_5418(class_1299<? extends class_5418> type, class_1937 world) { super(type, world); }

    public void method_30240(boolean immune) { this.immuneToZombification = immune; }  // setImmuneToZombification
}
