/*
 * A claimable worker mob that finds, walks to and removes blocks of one chosen type around a work
 * center, counting each removed block in a plain integer inventory. The per-update method drives
 * the cycle: a countdown gates findNextBlock, which picks miningPos, and mineBlock advances
 * miningProgress until a level-dependent threshold, then takes the block and clears miningPos so
 * the next search can run. The interaction handler decides ownership, sets the center, raises the
 * level, changes the target and hands out the collected blocks. Owner and level live in the
 * tracked data entries, the rest in plain fields, and both are saved under fixed keys.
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
 * 功能：
 * - 设置工作中心（潜行 + 空手右键）
 * - 自动寻找并挖掘目标方块
 * - 收集方块并交付
 * - 升级系统（右键钻石升级）
 */
public class MinerEntity extends class_1314 {
    
    /**
     * Empty until the first player interaction claims the miner; isOwner compares against it, so
     * an unclaimed miner has no owner at all.
     */
    private static final class_2940<Optional<UUID>> OWNER = 
        class_2945.method_12791(MinerEntity.class, class_2943.field_13313);
    /**
     * Starts at 1 and rises by one per use of the upgrade item up to 5; mineBlock reads it to
     * shorten mining time and the display name shows it.
     */
    private static final class_2940<Integer> LEVEL = 
        class_2945.method_12791(MinerEntity.class, class_2943.field_13327);
    
    /**
     * Null until the owner sets it or a save restores it; while null the per-update logic does
     * nothing, so a freshly spawned miner stays idle.
     */
    private class_2338 workCenter;
    /**
     * Compared by identity in canMineBlock and isStoneGenTarget; this default is also the fallback
     * when loading a saved target fails.
     */
    private class_2248 targetBlockType = class_2246.field_10340;
    /**
     * Half-width of the horizontal search box and never changed here, so a normal search covers 17
     * x 5 x 17 = 1445 positions.
     */
    private int workRadius = 8;
    
    /**
     * Null means the miner has nothing to work on and must search; findNextBlock sets it and
     * mineBlock clears it after a block is taken.
     */
    private class_2338 miningPos; //正在挖掘的位置
    private int miningProgress = 0; //挖掘进度
    /**
     * This is a bare count with no block type, so it is handed over before the target type
     * changes.
     */
    private int inventory = 0; //库存数量
    /**
     * Counts down once per update; a search runs only once it is 0 and there is no valid
     * miningPos.
     */
    private int searchCooldown = 0;
    /**
     * Recomputed only on updates that have a work center, so without one it keeps its last value,
     * which showStatus and the display name still show.
     */
    private boolean stoneGenMode = false; // 刷石机模式

    public MinerEntity(class_1299<? extends class_1314> type, class_1937 world) {
        super(type, world);
        this.method_5971();
    }
    
    /**
     * Starts from the parent type's attribute builder and overrides three attributes with 20.0,
     * 0.3 and 32.0.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1314.method_26828()
            .method_26868(class_5134.field_23716, 20.0)
            .method_26868(class_5134.field_23719, 0.3)
            .method_26868(class_5134.field_23717, 32.0);
    }
    
    /**
     * Five goals are registered at priorities 0, 1, 5, 6 and 7; mining is not one of them and runs
     * from the per-update override instead.
     */
    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new class_1374(this, 1.5));
        this.field_6201.method_6277(5, new class_1394(this, 0.6));
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(7, new class_1376(this));
    }
    
    /**
     * Registers both tracked entries with their defaults, no owner and level 1, before any read of
     * OWNER or LEVEL can happen.
     */
    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(OWNER, Optional.empty());
        this.field_6011.method_12784(LEVEL, 1);
    }
    
    @Override
    public void method_5773() {
        super.method_5773();
        
        // Everything below runs only when field_9236 is false and a work center exists.
        if (!this.method_37908().field_9236 && workCenter != null) {
            // The countdown keeps running while a block is being mined, so the search after a take
            // may come sooner than a full interval.
            if (searchCooldown > 0) {
                searchCooldown--;
            }

            stoneGenMode = isStoneGenTarget();

            // If the chosen block has changed or gone, control falls to the search branch; with
            // the countdown still above 0 the miner then idles until it expires.
            if (miningPos != null && canMineBlock(miningPos)) {

                double dist = this.method_5649(miningPos.method_10263() + 0.5, miningPos.method_10264() + 0.5, miningPos.method_10260() + 0.5);
                // Beyond this distance the miner only paths toward the block centre. Progress
                // advances only while it is within range. 9.0 (3 blocks) reaches a block two layers
                // above the feet, the top of the search: straight under it the distance is 6.25.
                if (dist > 9.0) {
                    // The path target uses the block's own y rather than its centre, while the
                    // distance check above uses the centre.
                    this.method_5942().method_6337(miningPos.method_10263() + 0.5, miningPos.method_10264(), miningPos.method_10260() + 0.5, 1.0);
                } else {
                    mineBlock();
                }
            } else if (searchCooldown <= 0) {
                findNextBlock();
                //刷石机模式搜索更频繁
                searchCooldown = stoneGenMode ? 5 : 20;
            }
        }
    }
    
    //是否是刷石机目标方块
    private boolean isStoneGenTarget() {
        return targetBlockType == class_2246.field_10340 || 
               targetBlockType == class_2246.field_10445 || 
               targetBlockType == class_2246.field_22091;
    }
    
    /**
     * Picks the matching block nearest to the miner's current block position, not to the work
     * center; on equal distances the strict comparison keeps the first found in x, y, z loop
     * order.
     */
    private void findNextBlock() {
        if (workCenter == null) {
            return;
        }
        
        class_2338.class_2339 pos = new class_2338.class_2339();
        class_2338 closest = null;
        double closestDist = Double.MAX_VALUE;
        
        //刷石机模式搜索更小范围
        int range = stoneGenMode ? Math.min(workRadius, 4) : workRadius;
        int yRange = stoneGenMode ? 1 : 2;
        
        for (int x = -range; x <= range; x++) {
            for (int y = -yRange; y <= yRange; y++) { 
                for (int z = -range; z <= range; z++) {
                    pos.method_10103(
                        workCenter.method_10263() + x,
                        workCenter.method_10264() + y,
                        workCenter.method_10260() + z
                    );
                    
                    if (canMineBlock(pos)) {
                        double dist = this.method_24515().method_10262(pos);
                        if (dist < closestDist) {
                            closestDist = dist;
                            closest = pos.method_10062();
                        }
                    }
                }
            }
        }
        
        // miningProgress is reset only when a new block is chosen; when none is found miningPos is
        // cleared so the next update falls back to the countdown.
        if (closest != null) {
            this.miningPos = closest;
            this.miningProgress = 0;
        } else {

            miningPos = null;
        }
    }
    
    /**
     * Both checks must pass, so a target type whose state counts as air never matches any
     * position.
     */
    private boolean canMineBlock(class_2338 pos) {
        class_2680 state = this.method_37908().method_8320(pos);
        return state.method_27852(targetBlockType) && !state.method_26215();
    }
    
    /**
     * Called only while the miner is within reach; progress is counted in updates and kept between
     * calls while the block stays valid.
     */
    private void mineBlock() {
        if (miningPos == null) {
            return;
        }
    
        miningProgress++;
        
        this.method_6104(class_1268.field_5808);
        this.method_5988().method_20248(
            miningPos.method_10263() + 0.5,
            miningPos.method_10264() + 0.5,
            miningPos.method_10260() + 0.5
        );

        // Required updates by level: stone-gen gives max(3, 10 - 2*level), e.g. 8 at level 1 and 3
        // from level 4; normal gives max(20 - 3*level, 5), e.g. 17 at level 1 and 5 at level 5.
        int level = this.field_6011.method_12789(LEVEL);
        int requiredTicks;
        if (stoneGenMode) {
            //刷石机模式：超快挖掘
            requiredTicks = Math.max(3, 10 - level * 2);
        } else {
            //普通模式：正常挖掘
            requiredTicks = Math.max(20 - level * 3, 5);
        }
        
        if (miningProgress >= requiredTicks) {
            //挖掘方块
            this.method_37908().method_8320(miningPos);
            // One removed block adds exactly one to inventory, with no upper bound, so the count
            // can grow past a stack.
            this.method_37908().method_22352(miningPos, false);
            this.inventory++;
            
            this.method_5783(class_3417.field_15026, 1.0F, 1.0F);
            
            miningProgress = 0;
            miningPos = null;

            //刷石机模式：立即搜索下一个
            if (stoneGenMode) {
                // Zeroing the countdown makes the very next update search again, so a block that
                // reappears nearby is picked up without waiting.
                searchCooldown = 0;
            }
        }
    }
    
    /**
     * The checks run in a fixed order and the first that applies returns: claim, owner check,
     * sneak with empty hand, upgrade item, block item, empty-hand collection, then status. Because
     * the sneak check comes first, a sneaking owner with an empty hand resets the center instead
     * of collecting. With field_9236 true the method returns field_5812 without acting.
     */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        if (!this.method_37908().field_9236) {
            // The claiming click does nothing else; the new owner must click again for any other
            // action.
            if (!this.field_6011.method_12789(OWNER).isPresent()) {
                this.field_6011.method_12778(OWNER, Optional.of(player.method_5667()));
                player.method_7353(
                    class_2561.method_43470("✓ 你雇佣了一名矿工！")
                        .method_27692(class_124.field_1060),
                    false
                );
                return class_1269.field_5812;
            }
 
            if (!isOwner(player)) {
                player.method_7353(
                    class_2561.method_43470("这不是你的矿工！")
                        .method_27692(class_124.field_1061),
                    false
                );
                return class_1269.field_5814;
            }

            // The center is the miner's own current block position, not the player's.
            if (player.method_5715() && stack.method_7960()) {
                workCenter = this.method_24515();
                player.method_7353(
                    class_2561.method_43470("✓ 工作中心已设置")
                        .method_27692(class_124.field_1060),
                    false
                );
                if (isStoneGenTarget()) {
                    player.method_7353(
                        class_2561.method_43470("§b⚡ 检测到刷石机目标方块，已启用高速模式！")
                            .method_27692(class_124.field_1075),
                        false
                    );
                }
                this.method_5783(class_3417.field_14815, 1.0F, 1.0F);
                return class_1269.field_5812;
            }

            if (stack.method_31574(class_1802.field_8477)) {
                int level = this.field_6011.method_12789(LEVEL);
                // At level 5 only a message is sent and there is no return, so control continues
                // to the checks below and, unless one of them applies, the status is printed as
                // well.
                if (level < 5) {
                    // The upgrade item is consumed only when method_7337 is false.
                    if (!player.method_7337()) {
                        stack.method_7934(1);
                    }
                    this.field_6011.method_12778(LEVEL, level + 1);
                    player.method_7353(
                        class_2561.method_43470("✓ 矿工升级到 " + (level + 1) + " 级！")
                            .method_27692(class_124.field_1075),
                        false
                    );
                    this.method_5783(class_3417.field_14709, 1.0F, 1.0F);
                    return class_1269.field_5812;
                } else {
                    player.method_7353(
                        class_2561.method_43470("已达到最高等级！")
                            .method_27692(class_124.field_1054),
                        false
                    );
                }
            }
   
            // Any held block item retargets the miner, including one of the current type, which
            // still clears miningPos.
            if (stack.method_7909().method_7854().method_7909() instanceof class_1747 blockItem) {
                // With the same type held the count is kept, since it still matches; the whole
                // count goes into one stack rather than being split into batches of 64.
                if (inventory > 0 && blockItem.method_7711() != targetBlockType) {
                    class_1799 mined = new class_1799(targetBlockType.method_8389(), inventory);
                    player.method_7270(mined);
                    if (!mined.method_7960()) {
                        player.method_7328(mined, false);
                    }
                    inventory = 0;
                }
                targetBlockType = blockItem.method_7711();
                player.method_7353(
                    class_2561.method_43470("✓ 目标方块: " + targetBlockType.method_9518().getString())
                        .method_27692(class_124.field_1060),
                    false
                );
                if (isStoneGenTarget()) {
                    player.method_7353(
                        class_2561.method_43470("§b⚡ 刷石机高速模式已激活！")
                            .method_27692(class_124.field_1075),
                        false
                    );
                }
                // Clearing miningPos forces the next search to use the new type; miningProgress is
                // left as is until findNextBlock resets it.
                this.miningPos = null;
                this.method_5783(class_3417.field_14815, 1.0F, 1.0F);
                return class_1269.field_5812;
            }
            //空手右键收集物品
            if (stack.method_7960() && this.inventory > 0) {
                class_1799 drops = new class_1799(
                    targetBlockType.method_8389(),
                    Math.min(inventory, 64)
                );
                // The amount is taken before insertion because the insert call can shrink drops,
                // and the check that follows treats a non-empty drops as blocks left over.
                int given = Math.min(inventory, 64);
                player.method_7270(drops);
                // What does not fit in the inventory is dropped at the player's feet.
                if (!drops.method_7960()) {
                    player.method_7328(drops, false);
                }
                // The full amount is subtracted whether or not it fit, because any leftover was
                // dropped instead of kept.
                this.inventory -= given;
                player.method_7353(
                    class_2561.method_43470("✓ 收集了 " + given + " 个 " + 
                                    targetBlockType.method_9518().getString() + 
                                    (inventory > 0 ? " (剩余:" + inventory + ")" : ""))
                        .method_27692(class_124.field_1060),
                    false
                );
                this.method_5783(class_3417.field_15197, 1.0F, 1.0F);
                return class_1269.field_5812;
            }
            showStatus(player);
        }
        return class_1269.field_5812;
    }
    
    /**
     * Sends a block of chat lines to this player only; the target line reads the cached
     * stoneGenMode, not a fresh check.
     */
    private void showStatus(class_1657 player) {
        int level = this.field_6011.method_12789(LEVEL);
        
        player.method_7353(
            class_2561.method_43470("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
                .method_27692(class_124.field_1065),
            false
        );
        player.method_7353(
            class_2561.method_43470("\u26cf\ufe0f 矿工状态")
                .method_27695(new class_124[]{class_124.field_1054, class_124.field_1067}),
            false
        );
        player.method_7353(
            class_2561.method_43470(""),
            false
        );
        player.method_7353(
            class_2561.method_43470("等级: " + level + "/5")
                .method_27692(class_124.field_1068),
            false
        );
        player.method_7353(
            class_2561.method_43470("目标: " + targetBlockType.method_9518().getString() + 
                            (stoneGenMode ? " §b⚡高速" : ""))
                .method_27692(class_124.field_1068),
            false
        );
        player.method_7353(
            class_2561.method_43470("库存: " + inventory)
                .method_27692(class_124.field_1068),
            false
        );
        
        if (workCenter != null) {
            player.method_7353(
                class_2561.method_43470(String.format("工作中心: (%d, %d, %d)", 
                    workCenter.method_10263(), workCenter.method_10264(), workCenter.method_10260()))
                    .method_27692(class_124.field_1080),
                false
            );
        } else {
            player.method_7353(
                class_2561.method_43470("§c未设置工作中心 (Shift+空手右键设置)")
                    .method_27692(class_124.field_1061),
                false
            );
        }
        
        if (miningPos != null) {
            player.method_7353(
                class_2561.method_43470(String.format("§7正在挖掘: (%d, %d, %d)", 
                    miningPos.method_10263(), miningPos.method_10264(), miningPos.method_10260()))
                    .method_27692(class_124.field_1080),
                false
            );
        }
        
        player.method_7353(
            class_2561.method_43470(""),
            false
        );
        player.method_7353(
            class_2561.method_43470("\ud83d\udca1 操作:")
                .method_27692(class_124.field_1075),
            false
        );
        player.method_7353(
            class_2561.method_43470("  Shift+空手右键: 设置工作中心")
                .method_27692(class_124.field_1080),
            false
        );
        player.method_7353(
            class_2561.method_43470("  钻石右键: 升级")
                .method_27692(class_124.field_1080),
            false
        );
        player.method_7353(
            class_2561.method_43470("  方块右键: 设置挖掘目标")
                .method_27692(class_124.field_1080),
            false
        );
        player.method_7353(
            class_2561.method_43470("  空手右键: 收集物品")
                .method_27692(class_124.field_1080),
            false
        );
        player.method_7353(
            class_2561.method_43470("  §b石头/圆石/玄武岩=刷石机高速模式")
                .method_27692(class_124.field_1080),
            false
        );
        player.method_7353(
            class_2561.method_43470("\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501\u2501")
                .method_27692(class_124.field_1065),
            false
        );
    }
    
    /**
     * Returns false for an unclaimed miner, which the interaction handler never reaches because it
     * claims first.
     */
    private boolean isOwner(class_1657 player) {
        Optional<UUID> owner = this.field_6011.method_12789(OWNER);
        return owner.isPresent() && owner.get().equals(player.method_5667());
    }
    
    /**
     * miningPos, miningProgress and searchCooldown are not saved, so after a reload the miner
     * searches afresh and any partial progress is lost.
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
        
        // The three coordinates are written only as a set, so their absence on load means no work
        // center.
        if (workCenter != null) {
            nbt.method_10569("WorkX", workCenter.method_10263());
            nbt.method_10569("WorkY", workCenter.method_10264());
            nbt.method_10569("WorkZ", workCenter.method_10260());
        }
        
        // The target is stored by its registry identifier string so it can be looked up again on
        // load.
        nbt.method_10582("TargetBlock", class_7923.field_41175.method_10221(targetBlockType).toString());
    }
    
    /**
     * Each key is optional; any that is missing leaves the current value, such as level 1 and no
     * owner.
     */
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        
        if (nbt.method_25928("Owner")) {
            this.field_6011.method_12778(OWNER, Optional.of(nbt.method_25926("Owner")));
        }
        if (nbt.method_10545("Level")) {
            this.field_6011.method_12778(LEVEL, nbt.method_10550("Level"));
        }
        if (nbt.method_10545("Inventory")) {
            this.inventory = nbt.method_10550("Inventory");
        }
        
        // Only WorkX is checked; WorkY and WorkZ are read without their own check, relying on the
        // save writing all three together.
        if (nbt.method_10545("WorkX")) {
            workCenter = new class_2338(
                nbt.method_10550("WorkX"),
                nbt.method_10550("WorkY"),
                nbt.method_10550("WorkZ")
            );
        }
        
        if (nbt.method_10545("TargetBlock")) {
            try {
                class_2960 blockId = new class_2960(nbt.method_10558("TargetBlock"));
                targetBlockType = class_7923.field_41175.method_10223(blockId);
                // A lookup that yields field_10124, or an identifier that throws while parsing,
                // falls back to field_10340, so the target is never left as the failed result.
                if (targetBlockType == class_2246.field_10124) {
                    targetBlockType = class_2246.field_10340;
                }
            } catch (Exception e) {
                targetBlockType = class_2246.field_10340;
            }
        }
    }
    

    public boolean method_5807() {
        return true; 
    }
    
    /**
     * Built on each call from the level and the cached mode; the § codes in the string carry its
     * colours, e.g. level 3 in stone-gen mode shows Lv.3 with the marker.
     */
    @Override
    public class_2561 method_5476() {
        int lv = this.field_6011.method_12789(LEVEL);
        String mode = stoneGenMode ? " §b⚡" : "";
        return class_2561.method_43470(String.format("§e[Lv.%d] §6矿工%s", lv, mode));
    }
}
