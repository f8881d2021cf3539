/*
 * Draws outline boxes around nearby blocks of chosen kinds while class_1890.method_8225 gives a
 * value above zero for ModEnchantments.XRAY on the player's main-hand stack. register() adds a
 * listener to Fabric's WorldRenderEvents.AFTER_ENTITIES, so the work repeats every rendered frame.
 * Each frame it scans a cube around the player and keeps positions accepted by isHighlightBlock,
 * then writes twelve colored segments per position through drawLine into one buffer, with the
 * color from getColor. Render state and the matrix stack are changed before the draw and restored
 * after it.
 */
package com.renbevo.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.renbevo.enchantment.ModEnchantments;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_3481;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_757;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class OreVisionRenderer {

    /**
     * Half-width of the scanned cube: offsets run from -16 to 16 on each axis, so 33 × 33 × 33 =
     * 35937 positions are read per frame unless the cap stops the scan early.
     */
    private static final int SCAN_RADIUS = 16;
    /**
     * Cap on collected positions. Because the loops run x, then y, then z, reaching the cap drops
     * every position not yet visited: the rest of the current x slice and all higher x offsets.
     */
    private static final int MAX_HIGHLIGHTS = 256;

    /**
     * Accepts a state if it matches any of eight class_3481 tags or is one of seventeen listed
     * class_2246 blocks. Tags are checked first, and the first match returns true.
     */
    private static boolean isHighlightBlock(class_2680 state) {
        class_2248 block = state.method_26204();

        if (state.method_26164(class_3481.field_29193)) return true;
        if (state.method_26164(class_3481.field_28988)) return true;
        if (state.method_26164(class_3481.field_23062)) return true;
        if (state.method_26164(class_3481.field_28989)) return true;
        if (state.method_26164(class_3481.field_29194)) return true;
        if (state.method_26164(class_3481.field_28991)) return true;
        if (state.method_26164(class_3481.field_28990)) return true;
        if (state.method_26164(class_3481.field_29195)) return true;

        if (block == class_2246.field_10213
                || block == class_2246.field_23077
                || block == class_2246.field_22109) return true;

        if (block == class_2246.field_10085
                || block == class_2246.field_10205
                || block == class_2246.field_10201
                || block == class_2246.field_10234
                || block == class_2246.field_22108
                || block == class_2246.field_27119
                || block == class_2246.field_10441
                || block == class_2246.field_10381
                || block == class_2246.field_10002
                || block == class_2246.field_27159) return true;

        if (block == class_2246.field_9980
                || block == class_2246.field_10181
                || block == class_2246.field_16333
                || block == class_2246.field_16334) return true;

        return false;
    }

    /**
     * Maps a block to RGBA values in the range 0 to 1, and the first matching group wins. Accepted
     * blocks not named here, such as field_10213, field_27119, field_10381 and field_27159, fall
     * through to the pale yellow default.
     */
    private static float[] getColor(class_2248 block) {
        if (block == class_2246.field_10442
                || block == class_2246.field_29029
                || block == class_2246.field_10201) {
            return new float[]{0.2f, 0.9f, 1.0f, 0.9f};
        }
        if (block == class_2246.field_10013
                || block == class_2246.field_29220
                || block == class_2246.field_10234) {
            return new float[]{0.2f, 1.0f, 0.4f, 0.9f};
        }
        if (block == class_2246.field_10212
                || block == class_2246.field_29027
                || block == class_2246.field_10085) {
            return new float[]{0.9f, 0.7f, 0.5f, 0.8f};
        }
        if (block == class_2246.field_10571
                || block == class_2246.field_29026
                || block == class_2246.field_10205
                || block == class_2246.field_23077) {
            return new float[]{1.0f, 0.85f, 0.1f, 0.9f};
        }
        if (block == class_2246.field_22109
                || block == class_2246.field_22108) {
            return new float[]{0.8f, 0.4f, 0.2f, 1.0f};
        }
        if (block == class_2246.field_10080
                || block == class_2246.field_29030
                || block == class_2246.field_10002) {
            return new float[]{1.0f, 0.1f, 0.1f, 0.9f};
        }
        if (block == class_2246.field_10090
                || block == class_2246.field_29028
                || block == class_2246.field_10441) {
            return new float[]{0.2f, 0.3f, 1.0f, 0.9f};
        }
        if (block == class_2246.field_9980) {
            return new float[]{0.8f, 0.5f, 0.1f, 0.8f};
        }
        if (block == class_2246.field_10181
                || block == class_2246.field_16333
                || block == class_2246.field_16334) {
            return new float[]{0.6f, 0.6f, 0.6f, 0.8f};
        }
        return new float[]{1.0f, 1.0f, 0.5f, 0.8f};
    }

    public static void register() {
        WorldRenderEvents.AFTER_ENTITIES.register(context -> {
            class_310 mc = class_310.method_1551();
            // Without a player or world there is nothing to scan or draw, so the frame is skipped.
            if (mc.field_1724 == null || mc.field_1687 == null) return;

            class_1657 player = mc.field_1724;
            class_1799 mainHand = player.method_6047();
            // An empty main hand ends the frame before the enchantment lookup.
            if (mainHand.method_7960()) return;

            if (class_1890.method_8225(ModEnchantments.XRAY, mainHand) <= 0) return;

            class_638 world = mc.field_1687;
            class_2338 playerPos = player.method_24515();
            List<class_2338> highlights = new ArrayList<>();

            // The label lets the cap check in the innermost loop leave all three loops at once; a
            // plain break would only end the z loop, and scanning would go on.
            outer:
            for (int x = -SCAN_RADIUS; x <= SCAN_RADIUS; x++) {
                for (int y = -SCAN_RADIUS; y <= SCAN_RADIUS; y++) {
                    for (int z = -SCAN_RADIUS; z <= SCAN_RADIUS; z++) {
                        class_2338 p = playerPos.method_10069(x, y, z);
                        class_2680 state = world.method_8320(p);
                        if (isHighlightBlock(state)) {
                            highlights.add(p.method_10062());
                            if (highlights.size() >= MAX_HIGHLIGHTS) break outer;
                        }
                    }
                }
            }

            // With no hits the frame ends before any render state is changed, so there is nothing
            // to restore.
            if (highlights.isEmpty()) return;

            class_4587 matrices = context.matrixStack();
            class_4184 camera = context.camera();
            class_243 camPos = camera.method_19326();

            class_289 tessellator = class_289.method_1348();
            class_287 buf = tessellator.method_1349();

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            // Depth testing is off so outlines show through whatever lies between the camera and
            // the block; it is turned back on once the buffer is drawn.
            RenderSystem.disableDepthTest();
            RenderSystem.lineWidth(2.0f);
            RenderSystem.setShader(class_757::method_34535);
            // The buffer is begun once for all boxes, so every highlight is flushed by the single
            // tessellator.method_1350() call after the loop.
            buf.method_1328(class_293.class_5596.field_27377, class_290.field_29337);

            matrices.method_22903();
            // Vertices are given in absolute block coordinates, and shifting by the negated camera
            // position makes them camera-relative; a block at x = 100 seen from camera x = 98.5
            // ends up at 1.5.
            matrices.method_22904(-camPos.field_1352, -camPos.field_1351, -camPos.field_1350);

            // Both matrices are read once after the translation and reused for every vertex, since
            // the stack is not changed inside the loop.
            Matrix4f mat = matrices.method_23760().method_23761();
            Matrix3f normal = matrices.method_23760().method_23762();

            for (class_2338 bp : highlights) {
                // The state is read again rather than kept from the scan, so the color matches the
                // block at this position when drawing.
                class_2248 block = world.method_8320(bp).method_26204();
                float[] color = getColor(block);

                float x0 = bp.method_10263();
                float y0 = bp.method_10264();
                float z0 = bp.method_10260();
                // Each box spans exactly one block, from its minimum corner to that corner plus 1
                // on every axis.
                float x1 = x0 + 1.0f;
                float y1 = y0 + 1.0f;
                float z1 = z0 + 1.0f;
                float r = color[0], g = color[1], blue = color[2], alpha = color[3];

                // Twelve edges: four along x, four along y and four along z, one for each min/max
                // pairing of the other two coordinates.
                drawLine(buf, mat, normal, x0, y0, z0, x1, y0, z0, r, g, blue, alpha);
                drawLine(buf, mat, normal, x0, y1, z0, x1, y1, z0, r, g, blue, alpha);
                drawLine(buf, mat, normal, x0, y0, z1, x1, y0, z1, r, g, blue, alpha);
                drawLine(buf, mat, normal, x0, y1, z1, x1, y1, z1, r, g, blue, alpha);
                drawLine(buf, mat, normal, x0, y0, z0, x0, y1, z0, r, g, blue, alpha);
                drawLine(buf, mat, normal, x1, y0, z0, x1, y1, z0, r, g, blue, alpha);
                drawLine(buf, mat, normal, x0, y0, z1, x0, y1, z1, r, g, blue, alpha);
                drawLine(buf, mat, normal, x1, y0, z1, x1, y1, z1, r, g, blue, alpha);
                drawLine(buf, mat, normal, x0, y0, z0, x0, y0, z1, r, g, blue, alpha);
                drawLine(buf, mat, normal, x1, y0, z0, x1, y0, z1, r, g, blue, alpha);
                drawLine(buf, mat, normal, x0, y1, z0, x0, y1, z1, r, g, blue, alpha);
                drawLine(buf, mat, normal, x1, y1, z0, x1, y1, z1, r, g, blue, alpha);
            }

            // After the buffer is drawn, the pop and the state resets undo the push, blend and
            // depth changes made before the loop.
            tessellator.method_1350();
            matrices.method_22909();
            RenderSystem.enableDepthTest();
            RenderSystem.disableBlend();
        });
    }

    /**
     * Appends one segment as two vertices that share the color and a normal equal to the unit
     * direction from start to end. An edge from (3,5,7) to (3,6,7) has length 1, so its normal is
     * (0,1,0).
     */
    private static void drawLine(class_287 buf, Matrix4f mat, Matrix3f normal,
                                  float x0, float y0, float z0,
                                  float x1, float y1, float z1,
                                  float r, float g, float blue, float alpha) {
        float dx = x1 - x0, dy = y1 - y0, dz = z1 - z0;
        float len = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        // A zero-length segment would divide by zero during normalizing, so it is dropped; the box
        // edges above are always length 1.
        if (len == 0) return;
        buf.method_22918(mat, x0, y0, z0)
                .method_22915(r, g, blue, alpha)
                .method_23763(normal, dx / len, dy / len, dz / len)
                .method_1344();
        buf.method_22918(mat, x1, y1, z1)
                .method_22915(r, g, blue, alpha)
                .method_23763(normal, dx / len, dy / len, dz / len)
                .method_1344();
    }
}
