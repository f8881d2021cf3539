// Stand-in for Minecraft's EntityModelLayers (plain, for running the mod without the game).
package net.minecraft;

public class class_5602 {
    public static final class_5601 field_27577 = new class_5601(new class_2960("minecraft", "player"), "main");  // PLAYER
    public static final class_5601 field_27614 = new class_5601(new class_2960("minecraft", "minecart"), "main");  // MINECART
}
