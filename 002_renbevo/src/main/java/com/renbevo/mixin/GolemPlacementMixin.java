/*
 * Turns a freshly placed head block into a custom golem when it tops a matching body pattern.
 * onInteractBlock runs after the vanilla interaction returns, filters by result, held item and the
 * block at the placed position, and passes that position as the head to trySpawnGolem.
 * trySpawnGolem checks a three-block column of one listed material with a pair of opposite arms on
 * its top block, clears the six blocks and spawns the entity that createGolem builds from the
 * material's type string.
 */
package com.renbevo.mixin;

import com.renbevo.ModEntities;
import com.renbevo.entity.golem.CustomGolems;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1439;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public class GolemPlacementMixin {

    @Shadow protected class_3218 field_14007;
    @Shadow protected class_3222 field_14008;

    /**
     * Built anew on each call; every value must match a case in createGolem, so a new material
     * needs an entry in both places.
     */
    private static Map<class_2248, String> getMaterialMap() {
        Map<class_2248, String> map = new LinkedHashMap<>();
        map.put(class_2246.field_9987, "bedrock");
        map.put(class_2246.field_10201, "diamond");
        map.put(class_2246.field_10234, "emerald");
        map.put(class_2246.field_10205, "gold");
        map.put(class_2246.field_10092, "lava");
        map.put(class_2246.field_10540, "obsidian");
        map.put(class_2246.field_10384, "ice");
        map.put(class_2246.field_22108, "netherite");
        return map;
    }

    /**
     * Injecting at RETURN means the placed block is already in the world when it is read; the hook
     * never alters the returned result.
     */
    @Inject(method = "interactBlock", at = @At("RETURN"))
    private void onInteractBlock(class_3222 player, class_1937 world, class_1799 stack, 
                                  class_1268 hand, class_3965 hitResult, 
                                  CallbackInfoReturnable<class_1269> cir) {
        // Stops unless the returned result reports the interaction as accepted.
        if (!cir.getReturnValue().method_23665()) return;
        
        if (!(world instanceof class_3218)) return;
        class_3218 sw = (class_3218) world;

        class_1792 item = stack.method_7909();
        // Only the two items tested here can start a build. Placing the last one outside creative
        // leaves the stack empty by RETURN, so an empty stack goes on to the block check below.
        if (!stack.method_7960() && item != class_1802.field_17519 && item != class_1802.field_17518) return;

        // The head position is the clicked block moved one step toward the clicked face, the
        // neighbouring cell a placed block lands in; for example, clicking the top face of the
        // block at (0,64,0) gives (0,65,0).
        class_2338 placedPos = hitResult.method_17777().method_10093(hitResult.method_17780());
        class_2680 placed = sw.method_8320(placedPos);
        if (!placed.method_27852(class_2246.field_10147) && !placed.method_27852(class_2246.field_10261)) return;

        trySpawnGolem(sw, placedPos);
    }

    private static void trySpawnGolem(class_3218 world, class_2338 headPos) {
        // The three cells straight below the head; c1 is the top body block that carries the arms.
        class_2338 c1 = headPos.method_10087(1);
        class_2338 c2 = headPos.method_10087(2);
        class_2338 c3 = headPos.method_10087(3);

        class_2248 body = world.method_8320(c1).method_26204();

        // A body block not in the map gives null and ends the check.
        String golemType = getMaterialMap().get(body);
        if (golemType == null) return;

        if (!world.method_8320(c2).method_27852(body)) return;
        if (!world.method_8320(c3).method_27852(body)) return;

        // Index i pairs cells on opposite sides of c1: north with south, then east with west, with
        // the last two entries repeating these pairs reversed. The first filled pair wins, so
        // north–south arms are chosen when both axes are filled.
        class_2338[] neighbors = {c1.method_10095(), c1.method_10072(), c1.method_10078(), c1.method_10067()};
        class_2338[] opposite = {c1.method_10072(), c1.method_10095(), c1.method_10067(), c1.method_10078()};

        class_2338 arm1 = null, arm2 = null;
        for (int i = 0; i < 4; i++) {
            if (world.method_8320(neighbors[i]).method_27852(body)
                    && world.method_8320(opposite[i]).method_27852(body)) {
                arm1 = neighbors[i];
                arm2 = opposite[i];
                break;
            }
        }
        if (arm1 == null) return;

        // The cell above the head must be air, otherwise nothing is removed or spawned.
        if (!world.method_8320(headPos.method_10084()).method_26215()) return;

        // All six pattern cells get the same default block state with update flag 3 before the
        // entity is created.
        world.method_8652(headPos, class_2246.field_10124.method_9564(), 3);
        world.method_8652(c1, class_2246.field_10124.method_9564(), 3);
        world.method_8652(c2, class_2246.field_10124.method_9564(), 3);
        world.method_8652(c3, class_2246.field_10124.method_9564(), 3);
        world.method_8652(arm1, class_2246.field_10124.method_9564(), 3);
        world.method_8652(arm2, class_2246.field_10124.method_9564(), 3);

        class_1439 golem = createGolem(golemType, world);
        if (golem == null) return;

        // Example: with the head at (10,70,10), c2 is (10,68,10) and the golem stands at
        // (10.5,68,10.5), the centre of the middle body cell's floor, with yaw 0 and pitch 0.
        golem.method_5808(c2.method_10263() + 0.5, c2.method_10264(), c2.method_10260() + 0.5, 0, 0);
        golem.method_5971();
        world.method_8649(golem);

        world.method_8396(null, c2, class_3417.field_14833, class_3419.field_15245, 1.5f, 0.6f);
        world.method_14199(class_2398.field_11221,
                c2.method_10263() + 0.5, c2.method_10264() + 1.5, c2.method_10260() + 0.5,
                3, 0.3, 0.3, 0.3, 0.05);

        // Players within squared distance 1024 of c2's corner, which is 32 blocks, get a chat line
        // naming the golem; the bound is inclusive.
        world.method_18456().forEach(player -> {
            if (player.method_5649(c2.method_10263(), c2.method_10264(), c2.method_10260()) <= 1024) {
                player.method_7353(
                        class_2561.method_43470("§e✦ " + golem.method_5477().getString() + " §7已苏醒！"),
                        false);
            }
        });
    }

    /**
     * Every type string in getMaterialMap has a case here, so the null default is not reached from
     * trySpawnGolem.
     */
    private static class_1439 createGolem(String type, class_3218 world) {
        return switch (type) {
            case "bedrock" -> new CustomGolems.BedrockGolem(ModEntities.BEDROCK_GOLEM, world);
            case "diamond" -> new CustomGolems.DiamondGolem(ModEntities.DIAMOND_GOLEM, world);
            case "emerald" -> new CustomGolems.EmeraldGolem(ModEntities.EMERALD_GOLEM, world);
            case "gold" -> new CustomGolems.GoldGolem(ModEntities.GOLD_GOLEM, world);
            case "lava" -> new CustomGolems.LavaGolem(ModEntities.LAVA_GOLEM, world);
            case "obsidian" -> new CustomGolems.ObsidianGolem(ModEntities.OBSIDIAN_GOLEM, world);
            case "ice" -> new CustomGolems.IceGolem(ModEntities.ICE_GOLEM, world);
            case "netherite" -> new CustomGolems.NetheriteGolem(ModEntities.NETHERITE_GOLEM, world);
            default -> null;
        };
    }
}
