// Stand-in for Minecraft's EndermanEntity (plain, for running the mod without the game).
package net.minecraft;

public class class_1560 extends class_1588 {
    private class_2680 carried;

    public class_1560(class_1299<? extends class_1560> type, class_1937 world) { super(type, world); }

    public class_2680 method_7027() { return carried; }  // getCarriedBlock
}
