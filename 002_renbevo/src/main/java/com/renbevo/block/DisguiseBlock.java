/*
 * Keeps per-position disguise settings in two static maps and lets the placing player, or one
 * passing method_5687(2), change them by right-clicking. It reacts to entities through method_9591
 * or the static triggerDisguiseEffect, either launching them outward or moving them down beneath
 * the block. method_9567 creates an entry, method_9534 edits or reports it, and method_9536 drops
 * it when the state is replaced by one passing method_26215. loadData and saveData move
 * disguiseData to and from a file in the save folder. Between those calls the entries live only in
 * memory.
 */
package com.renbevo.block;

import com.renbevo.RenbeVoMod;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2507;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5218;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Per-position disguise settings live in these static maps, keyed by posToKey and shared by every
 * world of the running save game, whose folder holds their file. The dimension part of the key
 * keeps worlds apart. Only code on the non-field_9236 side writes entries.
 */
public class DisguiseBlock extends class_2248 {

    /**
     * Setting per key. The key is the dimension id, an underscore, then pos.method_23854(). The
     * inline builders in the static helpers must keep this identical to posToKey, or lookups miss.
     */
    private static final Map<String, DisguiseInfo> disguiseData = new HashMap<>();
    /**
     * Owner per key, mirroring DisguiseInfo.owner. Each put or remove here is paired with one on
     * disguiseData, and loadData rebuilds it from each entry's owner.
     */
    private static final Map<String, UUID> blockOwners = new HashMap<>();

    /**
     * One position's setting. blockName is display text that is shown on inspection and saved
     * as-is. disguiseBlock is saved by registry id. isTrapMode picks performTrap over
     * performBounce. The defaults mean no disguise has been chosen and bounce mode is active.
     */
    private static class DisguiseInfo {
        String blockName = "无";
        class_2248 disguiseBlock = null;
        boolean isTrapMode = false;
        UUID owner;

        DisguiseInfo(UUID owner) {
            this.owner = owner;
        }
    }

    public DisguiseBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state,
                          class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);
        // Only class_1657 placers get an entry here. A block placed any other way has no entry
        // until someone right-clicks it, and until then method_9591 treats it as bounce mode.
        if (placer instanceof class_1657 player && !world.field_9236) {
            String key = posToKey(world, pos);
            blockOwners.put(key, player.method_5667());

            DisguiseInfo info = new DisguiseInfo(player.method_5667());
            // Placing again at the same key replaces any earlier setting with a fresh default one
            // owned by the new placer.
            disguiseData.put(key, info);

            player.method_7353(class_2561.method_43470("§b§l✦ 伪装方块已放置！"), false);
            player.method_7353(class_2561.method_43470("§7  手持方块右键 → 设置伪装外观"), false);
            player.method_7353(class_2561.method_43470("§7  空手Shift+右键 → 切换弹射/陷阱门模式"), false);
            player.method_7353(class_2561.method_43470("§7  空手右键 → 查看状态"), false);
        }
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos,
                               class_1657 player, class_1268 hand, class_3965 hit) {
        // The client side returns field_5812 without touching the maps, so every state change
        // happens on the server.
        if (world.field_9236) return class_1269.field_5812;

        String key = posToKey(world, pos);
        class_1799 heldItem = player.method_5998(hand);

        DisguiseInfo info = disguiseData.get(key);
        // A position with no entry, for example one placed without a player or absent from the
        // loaded file, is claimed by whoever clicks it first.
        if (info == null) {
            info = new DisguiseInfo(player.method_5667());
            disguiseData.put(key, info);
            blockOwners.put(key, player.method_5667());
        }

        // Ownership gates only changing the look or the mode. Inspecting with an empty hand is
        // open to every player.
        boolean isOwner = info.owner.equals(player.method_5667()) || player.method_5687(2);

        // 情况1：手持方块 → 设置伪装外观
        if (heldItem.method_7909() instanceof class_1747 blockItem) {
            if (!isOwner) {
                player.method_7353(class_2561.method_43470("§c✗ 这不是你的伪装方块！"), true);
                return class_1269.field_5812;
            }
            class_2248 targetBlock = blockItem.method_7711();
            // Choosing this block itself is refused, so the stored disguise never points back at
            // DisguiseBlock.
            if (targetBlock == this) {
                player.method_7353(class_2561.method_43470("§c✗ 不能伪装成伪装方块自身！"), true);
                return class_1269.field_5812;
            }

            // The name is resolved once and stored as text, so the inspection message and the save
            // file need no lookup later.
            String blockName = targetBlock.method_9518().getString();
            info.blockName = blockName;
            info.disguiseBlock = targetBlock;

            player.method_7353(class_2561.method_43470("§a✓ 伪装已设置为: §e" + blockName), true);

            world.method_8396(null, pos, class_3417.field_22463, class_3419.field_15245, 1.0f, 1.2f);

            if (world instanceof class_3218 serverWorld) {
                key = posToKey(world, pos);
                // 直接替换方块外观为目标方块
                class_2680 targetState = targetBlock.method_9564();
                // The DisguiseBlock at pos is swapped for the target's default state with flag 3.
                // method_9536 keeps the entry unless that state passes method_26215. From then on
                // the position holds a different block, so within this class only the static
                // triggerDisguiseEffect still acts on that key.
                world.method_8652(pos, targetState, 3);
                player.method_7353(class_2561.method_43470("§a伪装已激活！§7方块外观已变为 §e" + blockName), false);
                player.method_7353(class_2561.method_43470("§7踩上去会触发 " + (info.isTrapMode ? "§c陷阱门" : "§b弹射") + " §7效果"), false);
                // Twenty particles are spread around the point one block above the centre of pos.
                serverWorld.method_14199(class_2398.field_11215,
                        pos.method_10263() + 0.5, pos.method_10264() + 1.0, pos.method_10260() + 0.5,
                        20, 0.5, 0.5, 0.5, 0.1);
            }
            return class_1269.field_5812;
        }

        // 情况2：空手Shift+右键 → 切换弹射/陷阱门模式
        if (player.method_5715() && heldItem.method_7960()) {
            if (!isOwner) {
                player.method_7353(class_2561.method_43470("§c✗ 这不是你的伪装方块！"), true);
                return class_1269.field_5812;
            }
            // method_9591 looks the entry up on every contact, so the next contact already uses
            // the flipped mode.
            info.isTrapMode = !info.isTrapMode;
            String modeName = info.isTrapMode ? "§c§l陷阱门模式" : "§b§l弹射模式";
            String modeDesc = info.isTrapMode
                ? "§7踩上去传送到下方"
                : "§7踩上去会被弹飞";
            player.method_7353(class_2561.method_43470("§e⚙ 模式切换为: " + modeName), false);
            player.method_7353(class_2561.method_43470(modeDesc), false);
            // Pitch tells the modes apart by ear: 0.6 for trap mode, 1.4 for bounce mode.
            world.method_8396(null, pos, class_3417.field_14962, class_3419.field_15245, 0.8f, info.isTrapMode ? 0.6f : 1.4f);
            return class_1269.field_5812;
        }

        // 情况3：空手右键 → 查看当前状态
        if (heldItem.method_7960()) {
            String modeName = info.isTrapMode ? "§c陷阱门" : "§b弹射";
            String appearance = info.blockName;

            player.method_7353(class_2561.method_43470("§b§l✦ 伪装方块信息 ✦"), false);
            player.method_7353(class_2561.method_43470("§7  伪装外观: §e" + appearance), false);
            player.method_7353(class_2561.method_43470("§7  当前模式: " + modeName), false);
            player.method_7353(class_2561.method_43470("§7  手持方块右键 → 设置伪装"), false);
            player.method_7353(class_2561.method_43470("§7  空手Shift+右键 → 切换模式"), false);
            return class_1269.field_5812;
        }
        // 手持非方块物品 → 交给原版处理（不阻止）
        return class_1269.field_5811;
    }

    /**
     * 被玩家/生物踩踏时触发效果
     */
    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // Client calls and entities that are not class_1309 skip the effect but still reach the
        // parent method_9591.
        if (world.field_9236 || !(entity instanceof class_1309)) {
            super.method_9591(world, pos, state, entity);
            return;
        }

        String key = posToKey(world, pos);
        DisguiseInfo info = disguiseData.get(key);

        // Without an entry the block still bounces, matching the DisguiseInfo default.
        if (info == null) {
            // 未设置伪装，默认弹射模式
            performBounce(world, pos, entity);
            super.method_9591(world, pos, state, entity);
            return;
        }

        if (info.isTrapMode) {
            performTrap(world, pos, entity);
        } else {
            performBounce(world, pos, entity);
        }

        // The parent method_9591 runs after the effect on every path.
        super.method_9591(world, pos, state, entity);
    }

    /** 弹射效果：实体向外上方弹飞 */
    private void performBounce(class_1937 world, class_2338 pos, class_1297 entity) {
        // Entities for which method_5715 is true are left alone; performTrap and
        // triggerDisguiseEffect use the same check.
        if (entity.method_5715()) return;

        // The direction runs across from the centre of the block to the entity. Example: an entity
        // at (x+1.5, y+1, z+0.5) gives offset (1, 0, 0), so its velocity becomes (2.0, 1.2, 0).
        // The vertical speed is always 1.2 whatever the direction.
        class_243 center = new class_243(
                pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        class_243 entityPos = entity.method_19538();
        class_243 direction = new class_243(entityPos.field_1352 - center.field_1352, 0,
                entityPos.field_1350 - center.field_1350).method_1029();

        // An entity right above the centre gives no usable direction, so this falls back to a
        // random horizontal one.
        // Each component lies in [-0.5, 0.5) before normalizing.
        if (direction.method_1027() < 0.01) {
            direction = new class_243(
                    (Math.random() - 0.5), 0, (Math.random() - 0.5)).method_1029();
        }

        entity.method_18800(
                direction.field_1352 * 2.0,
                1.2,
                direction.field_1350 * 2.0);
        // field_6037 is set together with the new velocity here and in every other velocity change
        // of these three classes.
        entity.field_6037 = true;

        world.method_8396(null, pos, class_3417.field_14919, class_3419.field_15245, 0.8f, 1.2f);
    }

    /** 陷阱门效果：实体传送到方块下方 */
    private void performTrap(class_1937 world, class_2338 pos, class_1297 entity) {
        if (entity.method_5715()) return;

        // This is the fallback used when none of the ten candidates qualifies.
        class_2338 teleportPos = pos.method_10074();

        // 向下最多10格，寻找第一个空气或非实心方块的位置
        for (int i = 0; i < 10; i++) {
            // Candidates are offsets 1 through 10 via method_10087. The first position that passes
            // method_26215, or fails method_26216, ends the search. For example, if only the third
            // candidate qualifies, the loop stops at i = 2.
            class_2338 checkPos = pos.method_10087(i + 1);
            if (world.method_8320(checkPos).method_26215() ||
                !world.method_8320(checkPos).method_26216(world, checkPos)) {
                teleportPos = checkPos;
                break;
            }
        }

        // The teleport target is the horizontal centre of the chosen position, at its lower y.
        entity.method_20620(teleportPos.method_10263() + 0.5, teleportPos.method_10264(), teleportPos.method_10260() + 0.5);
        world.method_8396(null, pos, class_3417.field_14879, class_3419.field_15245, 0.6f, 1.5f);

        if (entity instanceof class_1657 player) {
            player.method_7353(class_2561.method_43470("§c⚠ 你踩到了陷阱方块！"), true);
        }

        if (world instanceof class_3218 serverWorld) {
            // 短暂隐藏后恢复，模拟陷阱触发
            class_2680 originalState = world.method_8320(pos);
            String trapKey = posToKey(world, pos);
            DisguiseInfo savedInfo = disguiseData.get(trapKey);
            // pos becomes the default state of class_2246.field_10124, set with flag 3.
            world.method_8652(pos, class_2246.field_10124.method_9564(), 3);

            // 经两次排入服务器任务队列后恢复
            serverWorld.method_8503().method_18858(serverWorld.method_8503().method_16211(() -> {
                serverWorld.method_8503().execute(() -> {
                    // The restore runs only if pos still passes method_26215, so a block placed
                    // there in the meantime is not overwritten. When the key had no entry,
                    // savedInfo is null and nothing is re-added.
                    if (serverWorld.method_8320(pos).method_26215()) {
                        serverWorld.method_8652(pos, originalState, 3);
                        if (savedInfo != null) {
                            disguiseData.put(trapKey, savedInfo);
                            blockOwners.put(trapKey, savedInfo.owner);
                        }
                    }
                });
            }));
        }
    }

    /**
     * 检查指定位置是否是伪装方块
     */
    public static boolean isDisguisedPosition(class_1937 world, class_2338 pos) {
        // This uses the same key format as posToKey, built inline.
        String key = world.method_27983().method_29177().toString() + "_" + pos.method_23854();
        return disguiseData.containsKey(key);
    }

    /**
     * 供外部调用：触发伪装方块的踩踏效果
     */
    public static void triggerDisguiseEffect(class_1937 world, class_2338 pos, class_1297 entity) {
        String key = world.method_27983().method_29177().toString() + "_" + pos.method_23854();
        DisguiseInfo info = disguiseData.get(key);
        // Returns early when the key has no entry or on the client side.
        if (info == null || world.field_9236) return;

        // 只处理生物
        if (!(entity instanceof class_1309)) return;

        // This repeats performTrap and performBounce with two differences. The trap search stops
        // only at a position passing method_26215, and pos is never swapped or restored. The
        // bounce reads the position from method_23317 and method_23321.
        if (info.isTrapMode) {
            if (!entity.method_5715()) {
                class_2338 teleportPos = pos.method_10074();
                for (int i = 0; i < 10; i++) {
                    class_2338 checkPos = pos.method_10087(i + 1);
                    if (world.method_8320(checkPos).method_26215()) {
                        teleportPos = checkPos;
                        break;
                    }
                }
                entity.method_20620(teleportPos.method_10263() + 0.5, teleportPos.method_10264(), teleportPos.method_10260() + 0.5);
                world.method_8396(null, pos, class_3417.field_14879, class_3419.field_15245, 0.6f, 1.5f);
                if (entity instanceof class_1657 player) {
                    player.method_7353(class_2561.method_43470("§c⚠ 伪装陷阱！"), true);
                }
            }
        } else {
            if (!entity.method_5715()) {
                class_243 center = new class_243(
                        pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
                class_243 dir = new class_243(entity.method_23317() - center.field_1352, 0,
                        entity.method_23321() - center.field_1350).method_1029();
                if (dir.method_1027() < 0.01) {
                    dir = new class_243((Math.random() - 0.5), 0, (Math.random() - 0.5)).method_1029();
                }
                entity.method_18800(dir.field_1352 * 2.0, 1.2, dir.field_1350 * 2.0);
                entity.field_6037 = true;
                world.method_8396(null, pos, class_3417.field_14919, class_3419.field_15245, 0.8f, 1.2f);
            }
        }
    }

    /**
     * The instance methods use this. Every static helper repeats the same expression, so a format
     * change must be made in all of them.
     */
    public static String posToKey(class_1937 world, class_2338 pos) {
        return world.method_27983().method_29177().toString() + "_" + pos.method_23854();
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Entries are dropped only when the replacing state passes method_26215. The disguise swap
        // in method_9534 therefore keeps its entry, while a swap to such a state removes it, which
        // is why performTrap holds on to savedInfo.
        if (newState.method_26215()) {
            String key = posToKey(world, pos);
            disguiseData.remove(key);
            blockOwners.remove(key);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    /**
     * 检查是否有任何伪装方块被设置
     */
    public static boolean hasAnyDisguise() {
        return !disguiseData.isEmpty();
    }

    /**
     * 获取指定位置的伪装外观名称
     */
    public static String getDisguise(class_1937 world, class_2338 pos) {
        String key = world.method_27983().method_29177().toString() + "_" + pos.method_23854();
        DisguiseInfo info = disguiseData.get(key);
        // This returns "无" both when no entry exists and when an entry has no disguise chosen, so
        // callers cannot tell the two cases apart.
        return info != null ? info.blockName : "无";
    }

    /**
     * 移除指定位置的伪装数据
     */
    public static void clearDisguiseAt(class_1937 world, class_2338 pos) {
        String key = world.method_27983().method_29177().toString() + "_" + pos.method_23854();
        disguiseData.remove(key);
        blockOwners.remove(key);
    }

    // ===== 持久化存储 =====
    private static final String SAVE_FILE = "disguise_data.dat";

    /**
     * Both maps are replaced with the contents of the save game's file, or emptied when it has none.
     * If the read throws IOException, the current maps stay as they were, since clearing happens
     * after the read.
     */
    public static void loadData(MinecraftServer server) {
        // The file sits in the directory returned by method_27050 for class_5218.field_24188, the
        // same path saveData writes.
        File file = server.method_27050(class_5218.field_24188).resolve(SAVE_FILE).toFile();
        if (!file.exists()) {
            disguiseData.clear();
            blockOwners.clear();
            return;
        }
        try {
            class_2487 root = class_2507.method_30613(file);
            // 10 = 复合标签类型
            class_2499 entries = root.method_10554("disguises", 10);
            disguiseData.clear();
            blockOwners.clear();
            // If two entries share a key, the later one in the list overwrites the earlier one.
            for (int i = 0; i < entries.size(); i++) {
                class_2487 tag = entries.method_10602(i);
                String key = tag.method_10558("key");
                UUID owner = UUID.fromString(tag.method_10558("owner"));
                String blockId = tag.method_10558("block_id");
                boolean trapMode = tag.method_10577("trap_mode");
                DisguiseInfo info = new DisguiseInfo(owner);
                info.blockName = tag.method_10558("block_name");
                info.isTrapMode = trapMode;
                // A block_id that does not resolve leaves disguiseBlock null, but the entry and
                // its name are still kept.
                try {
                    class_2248 block = class_7923.field_41175.method_10223(new class_2960(blockId));
                    info.disguiseBlock = block;
                } catch (Exception ignored) {}
                disguiseData.put(key, info);
                blockOwners.put(key, owner);
            }
            RenbeVoMod.LOGGER.info("[伪装方块] 已加载 {} 条伪装数据", disguiseData.size());
        } catch (IOException e) {
            RenbeVoMod.LOGGER.error("[伪装方块] 加载伪装数据失败", e);
        }
    }

    /**
     * Every entry of disguiseData is written into the world's root directory. blockOwners is not
     * saved because loadData rebuilds it from each entry's owner.
     */
    public static void saveData(MinecraftServer server) {
        class_2487 root = new class_2487();
        class_2499 entries = new class_2499();
        for (Map.Entry<String, DisguiseInfo> entry : disguiseData.entrySet()) {
            DisguiseInfo info = entry.getValue();
            class_2487 tag = new class_2487();
            tag.method_10582("key", entry.getKey());
            tag.method_10582("owner", info.owner.toString());
            tag.method_10582("block_name", info.blockName);
            tag.method_10556("trap_mode", info.isTrapMode);
            // A null disguiseBlock, whether never set or unresolved on load, is saved as
            // "minecraft:air".
            if (info.disguiseBlock != null) {
                class_2960 id = class_7923.field_41175.method_10221(info.disguiseBlock);
                tag.method_10582("block_id", id.toString());
            } else {
                tag.method_10582("block_id", "minecraft:air");
            }
            entries.add(tag);
        }
        root.method_10566("disguises", entries);
        try {
            // On IOException nothing in memory changes and the error is only logged.
            class_2507.method_30614(root, server.method_27050(class_5218.field_24188).resolve(SAVE_FILE).toFile());
            RenbeVoMod.LOGGER.info("[伪装方块] 已保存 {} 条伪装数据", disguiseData.size());
        } catch (IOException e) {
            RenbeVoMod.LOGGER.error("[伪装方块] 保存伪装数据失败", e);
        }
    }
}
