// Stand-in for Fabric API's WorldRenderContext (plain, for running the mod without the game).
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.*;

/** What a world-render listener gets: the matrices and the camera of the frame. */
public interface WorldRenderContext {
    class_4587 matrixStack();
    class_4184 camera();
}
