// Stand-in for Minecraft's BlockSoundGroup (plain, for running the mod without the game).
package net.minecraft;

public class class_2498 {
    public static final class_2498 field_22150 = of("netherite_block", 1.0F, 1.0F);  // NETHERITE
    public static final class_2498 field_27197 = of("amethyst", 1.0F, 1.0F);  // AMETHYST_BLOCK
    public static final class_2498 field_11547 = of("wood", 1.0F, 1.0F);  // WOOD
    public static final class_2498 field_11535 = of("grass", 1.0F, 1.0F);  // GRASS
    public static final class_2498 field_11537 = of("glass", 1.0F, 1.0F);  // GLASS
    public static final class_2498 field_11543 = of("wool", 1.0F, 1.0F);  // WOOL

    public final float field_11540;  // volume
    public final float field_11539;  // pitch
    private final class_3414 breakSound, stepSound, placeSound, hitSound, fallSound;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound, class_3414 placeSound, class_3414 hitSound, class_3414 fallSound) {
        this.field_11540 = volume; this.field_11539 = pitch;
        this.breakSound = breakSound; this.stepSound = stepSound; this.placeSound = placeSound; this.hitSound = hitSound; this.fallSound = fallSound;
    }
    private static class_2498 of(String material, float volume, float pitch) {
        return new class_2498(volume, pitch, sound(material, "break"), sound(material, "step"), sound(material, "place"), sound(material, "hit"), sound(material, "fall"));
    }
    private static class_3414 sound(String material, String what) {
        class_2960 id = new class_2960("minecraft", "block." + material + "." + what);
        class_3414 s = StandInRegistry.SOUND_EVENT.getOrNull(id);
        // For an id not in this registry a fresh unregistered event is made; Minecraft's groups
        // hold registered sound-event constants.
        return s != null ? s : new class_3414(id);
    }
}
