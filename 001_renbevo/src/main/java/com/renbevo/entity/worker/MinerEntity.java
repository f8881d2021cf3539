/*
 * Runs a mob that can be claimed by one player and then breaks blocks of a single chosen type
 * around a fixed work center, counting them instead of dropping them. Server-side ticks alternate
 * between scanning the area for a matching block and spending ticks breaking the block that was
 * found. Right-click interactions are the only way to change state: claiming, setting the center,
 * upgrading, picking the target type, and collecting the count. The owner and level live in synced
 * tracked data, while the center, target and count are plain fields saved to and restored from
 * NBT.
 */
package com.renbevo.entity.worker;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1374;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7923;

/**
 * 矿工实体 - 自动挖矿型
 * 右键 + 钻石 = 升级矿工（1-5级）
 */
public class MinerEntity extends class_1314 {
    /**
     * Empty until the first player to right-click claims the miner; isOwner compares against it,
     * and it is written under the Owner UUID tag.
     */
    private static final class_2940<Optional<UUID>> OWNER = 
        class_2945.method_12791(MinerEntity.class, class_2943.field_13313);
    
    /**
     * Starts at 1 and is raised by diamonds up to 5; mineBlock reads it to set how many ticks each
     * block takes.
     */
    private static final class_2940<Integer> LEVEL = 
        class_2945.method_12791(MinerEntity.class, class_2943.field_13327);
    
    /**
     * Stays null until the owner sneak-clicks with an empty hand, and tick does nothing while it
     * is null, so a freshly spawned or claimed miner never mines.
     */
    private class_2338 workCenter;
    /**
     * Only blocks of exactly this type are mined; it defaults to stone and falls back to stone
     * when a saved id cannot be loaded.
     */
    private class_2248 targetBlockType = class_2246.field_10340;
    /**
     * Horizontal half-width of the scan; the vertical range is fixed at two blocks above and below
     * the center.
     */
    private int workRadius = 8;
    /**
     * Block currently being worked on, or null; it is cleared after a break or when a scan finds
     * nothing, and is not saved, so after a reload the miner rescans.
     */
    private class_2338 miningPos;
    /**
     * Ticks spent on miningPos so far; it is reset to 0 when a new block is picked and after each
     * break.
     */
    private int miningProgress = 0;
    /**
     * Count of blocks mined but not yet handed over. It holds no block type, so it is handed over
     * before the target type changes.
     */
    private int inventory = 0;
    
    public MinerEntity(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
    }
    
    /**
     * Base attributes for this entity type: 20 max health and 0.3 movement speed, on top of the
     * path-aware mob defaults.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1314.method_26828()
            .method_26868(class_5134.field_23716, 20.0)
            .method_26868(class_5134.field_23719, 0.3);
    }
    
    /**
     * Lower numbers are higher priority: swim, flee danger at 1.5 speed, wander at 0.6, look at
     * players within 8 blocks, look around. No goal walks toward miningPos, so blocks are broken
     * from wherever the miner happens to stand.
     */
    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1374(this, 1.5));
        this.field_6201.method_6277(5, new class_1394(this, 0.6));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(7, new class_1376(this));
    }
    
    @Override
    protected void method_5693() {
        // The tracked values get defaults here so later reads never miss a key; loading from NBT
        // overwrites them afterwards.
        super.method_5693();
        this.field_6011.method_12784(OWNER, Optional.empty());
        this.field_6011.method_12784(LEVEL, 1);
    }
    
    @Override
    public void method_5773() {
        super.method_5773();
        
        // Mining runs only on the server side and only once a work center exists.
        if (!this.method_37908().field_9236 && workCenter != null) {
            // The current block is re-checked every tick, so if someone breaks or replaces it the
            // miner rescans instead of finishing a block that changed.
            if (miningPos != null && canMineBlock(miningPos)) {
                mineBlock();
            } else {
                findNextBlock();
            }
        }
    }
    
    /**
     * Scans x outermost, then y, then z, and takes the first match in that order; with radius 8
     * that is 17 × 5 × 17 = 1445 positions. When nothing matches, miningPos becomes null and the
     * whole scan repeats on the next tick.
     */
    private void findNextBlock() {
        if (workCenter == null) return;
        
        class_2338.class_2339 pos = new class_2338.class_2339();
        
        for (int x = -workRadius; x <= workRadius; x++) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -workRadius; z <= workRadius; z++) {
                    pos.method_10103(workCenter.method_10263() + x, workCenter.method_10264() + y, workCenter.method_10260() + z);
                    if (canMineBlock(pos)) {
                        // Stores an immutable copy rather than the mutable cursor used by the
                        // loop.
                        miningPos = pos.method_10062();
                        miningProgress = 0;
                        return;
                    }
                }
            }
        }
        
        miningPos = null;
    }
    
    private boolean canMineBlock(class_2338 pos) {
        class_2680 state = this.method_37908().method_8320(pos);
        // The air test keeps air from ever counting as a target, even if targetBlockType were set
        // to an air block.
        return state.method_27852(targetBlockType) && !state.method_26215();
    }
    
    private void mineBlock() {
        if (miningPos == null) return;
        
        miningProgress++;
        int level = this.field_6011.method_12789(LEVEL);
        // Level 1 gives 20 − 3 = 17 ticks, level 3 gives 11, and level 5 gives exactly 5. The
        // floor of 5 only takes effect if a loaded level is above 5.
        int requiredTicks = Math.max(20 - level * 3, 5);
        
        if (miningProgress >= requiredTicks) {
            class_2680 state = this.method_37908().method_8320(miningPos);
            // The block is broken without drops; the count in inventory stands in for the items.
            this.method_37908().method_22352(miningPos, false);
            inventory++;
            
            this.method_5783(class_3417.field_15026, 1.0f, 1.0f);
            
            miningProgress = 0;
            // Clearing the position makes the next tick run a fresh scan.
            miningPos = null;
        }
    }
    
    /**
     * Acts only on the server and returns at the first branch that applies, in this order: claim,
     * owner check, set center, diamond upgrade, set target, hand over, then status. On the client
     * it returns success without doing anything.
     */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        if (!this.method_37908().field_9236) {
            // The claiming click does nothing else, even if the player holds a diamond or a block.
            if (!this.field_6011.method_12789(OWNER).isPresent()) {
                this.field_6011.method_12778(OWNER, Optional.of(player.method_5667()));
                player.method_7353(class_2561.method_43470("✓ 你雇佣了一名矿工！")
                    .method_27692(class_124.field_1060), false);
                return class_1269.field_5812;
            }
            
            if (!isOwner(player)) {
                player.method_7353(class_2561.method_43470("这不是你的矿工！")
                    .method_27692(class_124.field_1061), false);
                return class_1269.field_5814;
            }
            
            if (player.method_5715() && stack.method_7960()) {
                // The center is the miner's own block position at this moment, not the player's;
                // later scans stay around this point even if the miner wanders off.
                this.workCenter = this.method_24515();
                player.method_7353(class_2561.method_43470("✓ 工作中心已设置")
                    .method_27692(class_124.field_1060), false);
                this.method_5783(class_3417.field_14815, 1.0f, 1.0f);
                return class_1269.field_5812;
            }
            
            if (stack.method_31574(class_1802.field_8477)) {
                int level = this.field_6011.method_12789(LEVEL);
                if (level < 5) {
                    // Creative players upgrade without using up a diamond.
                    if (!player.method_7337()) {
                        stack.method_7934(1);
                    }
                    this.field_6011.method_12778(LEVEL, level + 1);
                    player.method_7353(class_2561.method_43470("✓ 矿工升级到 " + (level + 1) + " 级！")
                        .method_27692(class_124.field_1075), false);
                    this.method_5783(class_3417.field_14709, 1.0f, 1.0f);
                    return class_1269.field_5812;
                } else {
                    // At level 5 no result is returned here, so a diamond click continues to the
                    // checks below. A diamond is not a block item, so it leads to a hand-over or
                    // the status screen.
                    player.method_7353(class_2561.method_43470("已达到最高等级！")
                        .method_27692(class_124.field_1054), false);
                }
            }
            
            // Any block item sets the target, and the held stack is not used up.
            if (stack.method_7909().method_7854().method_7909() instanceof class_1747 blockItem) {
                // Because inventory is only a count, it is handed to the player under the old type
                // before switching. Setting the same type again keeps the count.
                if (inventory > 0 && blockItem.method_7711() != targetBlockType) {
                    class_1799 mined = new class_1799(targetBlockType.method_8389(), inventory);
                    // Whatever the player's inventory cannot hold stays in the stack and is
                    // dropped at the player.
                    player.method_7270(mined);
                    if (!mined.method_7960()) {
                        player.method_7328(mined, false);
                    }
                    inventory = 0;
                }
                this.targetBlockType = blockItem.method_7711();
                player.method_7353(class_2561.method_43470("✓ 目标方块: " + targetBlockType.method_9518().getString())
                    .method_27692(class_124.field_1060), false);
                this.method_5783(class_3417.field_14815, 1.0f, 1.0f);
                return class_1269.field_5812;
            }
            
            // Reached with an empty hand or any other item. For example, 12 counted stone becomes
            // one stack of 12 stone for the player.
            if (inventory > 0) {
                class_1799 drops = new class_1799(targetBlockType.method_8389(), inventory);
                player.method_7270(drops);
                if (!drops.method_7960()) {
                    player.method_7328(drops, false);
                }
                player.method_7353(class_2561.method_43470("✓ 收集了 " + inventory + " 个 " + targetBlockType.method_9518().getString())
                    .method_27692(class_124.field_1060), false);
                inventory = 0;
                this.method_5783(class_3417.field_15197, 1.0f, 1.0f);
                return class_1269.field_5812;
            }
            
            showStatus(player);
        }
        
        return class_1269.field_5812;
    }
    
    /**
     * Sends a framed block of chat lines: the level out of 5, the target name, the count, the work
     * center or a warning that it is unset, and then the controls.
     */
    private void showStatus(class_1657 player) {
        int level = this.field_6011.method_12789(LEVEL);
        
        player.method_7353(class_2561.method_43470("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
            .method_27692(class_124.field_1065), false);
        player.method_7353(class_2561.method_43470("\u26cf\ufe0f 矿工状态")
            .method_27695(class_124.field_1054, class_124.field_1067), false);
        player.method_7353(class_2561.method_43470(""), false);
        
        player.method_7353(class_2561.method_43470("等级: " + level + "/5")
            .method_27692(class_124.field_1068), false);
        player.method_7353(class_2561.method_43470("目标: " + targetBlockType.method_9518().getString())
            .method_27692(class_124.field_1068), false);
        player.method_7353(class_2561.method_43470("库存: " + inventory)
            .method_27692(class_124.field_1068), false);
        
        if (workCenter != null) {
            player.method_7353(class_2561.method_43470(String.format("工作中心: (%d, %d, %d)", 
                workCenter.method_10263(), workCenter.method_10264(), workCenter.method_10260()))
                .method_27692(class_124.field_1080), false);
        } else {
            player.method_7353(class_2561.method_43470("未设置工作中心")
                .method_27692(class_124.field_1061), false);
        }
        
        player.method_7353(class_2561.method_43470(""), false);
        player.method_7353(class_2561.method_43470("💡 操作说明:")
            .method_27692(class_124.field_1075), false);
        player.method_7353(class_2561.method_43470("  Shift+右键: 设置工作中心")
            .method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470("  钻石右键: 升级等级")
            .method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470("  方块右键: 设置挖掘目标")
            .method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470("  空手右键: 收集物品")
            .method_27692(class_124.field_1080), false);
        player.method_7353(class_2561.method_43470("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
            .method_27692(class_124.field_1065), false);
    }
    
    private boolean isOwner(class_1657 player) {
        Optional<UUID> owner = this.field_6011.method_12789(OWNER);
        // An unowned miner matches no player, but method_5992 claims it before this check is
        // reached.
        return owner.isPresent() && owner.get().equals(player.method_5667());
    }
    
    /**
     * Owner and WorkX/Y/Z are written only when set; the target is stored as its registry id
     * string.
     */
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        
        Optional<UUID> owner = this.field_6011.method_12789(OWNER);
        if (owner.isPresent()) {
            nbt.method_25927("Owner", owner.get());
        }
        nbt.method_10569("Level", this.field_6011.method_12789(LEVEL));
        nbt.method_10569("Inventory", inventory);
        
        if (workCenter != null) {
            nbt.method_10569("WorkX", workCenter.method_10263());
            nbt.method_10569("WorkY", workCenter.method_10264());
            nbt.method_10569("WorkZ", workCenter.method_10260());
        }
        
        nbt.method_10582("TargetBlock", class_7923.field_41175.method_10221(targetBlockType).toString());
    }
    
    @Override
    public void method_5749(class_2487 nbt) {
        // A missing key leaves the current value, which is the default for a new entity. The
        // center is restored whenever WorkX is present.
        super.method_5749(nbt);
        
        if (nbt.method_25928("Owner")) {
            this.field_6011.method_12778(OWNER, Optional.of(nbt.method_25926("Owner")));
        }
        if (nbt.method_10545("Level")) {
            this.field_6011.method_12778(LEVEL, nbt.method_10550("Level"));
        }
        if (nbt.method_10545("Inventory")) {
            inventory = nbt.method_10550("Inventory");
        }
        if (nbt.method_10545("WorkX")) {
            workCenter = new class_2338(nbt.method_10550("WorkX"), 
                                     nbt.method_10550("WorkY"), 
                                     nbt.method_10550("WorkZ"));
        }
        if (nbt.method_10545("TargetBlock")) {
            try {
                // An id the block registry does not know comes back as its default, air, which is
                // mapped to stone. A malformed id throws and also falls back to stone.
                targetBlockType = class_7923.field_41175.method_10223(new class_2960(nbt.method_10558("TargetBlock")));
                if (targetBlockType == class_2246.field_10124) {
                    targetBlockType = class_2246.field_10340;
                }
            } catch (Exception e) {
                targetBlockType = class_2246.field_10340;
            }
        }
    }
}
