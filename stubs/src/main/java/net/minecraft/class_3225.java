// Stand-in for Minecraft's ServerPlayerInteractionManager (plain, for running the mod without the game).
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;

/** A server player's hands: game mode, using items, using blocks, breaking blocks. */
public class class_3225 {
    protected class_3218 field_14007;  // world
    protected class_3222 field_14008;  // player
    private class_1934 gameMode = class_1934.field_9215;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
        this.field_14007 = (class_3218) player.method_37908();
    }

    public void setWorldForStandIn(class_3218 world) { this.field_14007 = world; }

    public class_1934 method_14257() { return gameMode; }  // getGameMode
    public boolean method_30118(class_1934 mode) {  // changeGameMode
        if (mode == gameMode) return false;
        gameMode = mode;
        class_1656 ab = field_14008.method_31549();
        ab.field_7477 = mode == class_1934.field_9220;
        ab.field_7478 = mode == class_1934.field_9220 || mode == class_1934.field_9219;
        ab.field_7480 = mode == class_1934.field_9220 || mode == class_1934.field_9219;
        ab.field_7476 = mode == class_1934.field_9215 || mode == class_1934.field_9220;
        if (!ab.field_7478) ab.field_7479 = false;
        if (mode == class_1934.field_9219) ab.field_7479 = true;
        field_14008.method_7355();
        return true;
    }

    /** Right-click with an item in the air: Fabric's UseItemCallback, then Item.use; the hand gets the resulting stack. */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {  // interactItem
        if (gameMode == class_1934.field_9219) return class_1269.field_5811;
        class_1271<class_1799> event = UseItemCallback.EVENT.invoker().interact(player, world, hand);
        if (event.method_5467() != class_1269.field_5811) {
            if (event.method_5466() != stack) player.method_6122(hand, event.method_5466());
            return event.method_5467();
        }
        if (stack.method_7960() || player.method_7357().method_7904(stack.method_7909())) return class_1269.field_5811;
        int count = stack.method_7947();
        class_1271<class_1799> result = stack.method_7909().method_7836(world, player, hand);
        class_1799 out = result.method_5466();
        if (out == stack && out.method_7947() == count && !player.method_6115()) return result.method_5467();
        if (result.method_5467() == class_1269.field_5814) return result.method_5467();
        if (gameMode == class_1934.field_9220 && out == stack) out.method_7939(count);
        player.method_6122(hand, out == null || out.method_7960() ? class_1799.field_8037 : out);
        return result.method_5467();
    }

    /** Right-click on a block: Fabric's UseBlockCallback, then the block's onUse, then the item's useOnBlock. */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {  // interactBlock
        if (gameMode == class_1934.field_9219) return class_1269.field_5811;
        class_1269 event = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        if (event != class_1269.field_5811) return event;
        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        boolean handsBusy = !player.method_6047().method_7960() || !player.method_6079().method_7960();
        if (!(player.method_21823() && handsBusy)) {
            class_1269 r = state.method_26174(world, player, hand, hit);
            if (r.method_23665()) return r;
        }
        if (stack.method_7960() || player.method_7357().method_7904(stack.method_7909())) return class_1269.field_5811;
        class_1838 ctx = new class_1838(player, hand, hit);
        int count = stack.method_7947();
        class_1269 r = stack.method_7909().method_7884(ctx);
        if (gameMode == class_1934.field_9220) stack.method_7939(count);
        return r;
    }

    /** Breaks the block as this player: Fabric's BEFORE event, Block.onBreak, World.removeBlock, Block.afterBreak (drops in survival), AFTER event. */
    public boolean method_14266(class_2338 pos) {  // tryBreakBlock
        class_2680 state = field_14007.method_8320(pos);
        if (state.method_26215()) return false;
        if (gameMode == class_1934.field_9219 || gameMode == class_1934.field_9216) return false;
        class_1799 tool = field_14008.method_6047();
        if (!tool.method_7909().method_7885(state, field_14007, pos, field_14008)) return false;
        class_2586 be = field_14007.method_8321(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(field_14007, field_14008, pos, state, be)) {
            PlayerBlockBreakEvents.CANCELED.invoker().onBlockBreakCanceled(field_14007, field_14008, pos, state, be);
            return false;
        }
        state.method_26204().method_9576(field_14007, pos, state, field_14008);
        boolean broken = field_14007.method_8650(pos, false);  // removeBlock
        if (broken && gameMode != class_1934.field_9220) {  // survival: the tool wears, and afterBreak drops the stacks (and XP) when the player can harvest
            class_1799 used = tool.method_7972();
            boolean harvest = !state.method_29291() || (!tool.method_7960() && tool.method_7909().method_7856(state));
            if (!tool.method_7960()) tool.method_7909().method_7879(tool, field_14007, state, pos, field_14008);
            if (harvest) state.method_26204().method_9556(field_14007, field_14008, pos, state, be, used);
        }
        if (broken) PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(field_14007, field_14008, pos, state, be);
        return broken;
    }

    /** Mining a block to the end (the console's `break`): creative breaks at once; in survival a block whose breaking delta is 0 (e.g. bedrock) cannot be mined. */
    public boolean breakBlockForStandIn(class_2338 pos) {
        class_2680 state = field_14007.method_8320(pos);
        if (gameMode != class_1934.field_9220 && state.method_26165(field_14008, field_14007, pos) <= 0f) return false;
        return method_14266(pos);
    }
}
