// Stand-in for Minecraft's Camera (plain, for running the mod without the game).
package net.minecraft;

/** The viewpoint of a frame: the focused entity's eye position. */
public class class_4184 {
    private class_243 pos = new class_243(0, 0, 0);

    public class_243 method_19326() { return pos; }  // getPos

    /** Moves the camera to the entity's eyes. */
    public void update(class_1297 focused) {
        if (focused != null) pos = focused.method_33571();
    }
}
