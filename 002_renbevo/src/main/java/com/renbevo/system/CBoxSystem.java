/*
 * Keeps one box record per player UUID in a static map, and builds, grows and enforces a square
 * walled area of blocks around a fixed center in the server world returned by method_30002.
 * enterCBox creates the record on first use, builds the space once, stores where the player was
 * and teleports them in; exitCBox sends them back and clears the active flag. While a record is
 * active, the kill, damage and experience hooks feed counters that call expand. expand removes the
 * old boundary, grows the interior and rebuilds the boundary one column farther out. Every call
 * that changes records also calls saveAllData, which rewrites the whole map to one NBT file;
 * loadAllData restores it with every record inactive.
 */
package com.renbevo.system;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2507;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CBoxSystem {
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/CBox");
    /**
     * Shared by every static method and keyed by player UUID, so each player has at most one
     * record; saveAllData serializes every entry in it.
     */
    private static final Map<UUID, CBoxData> cboxData = new HashMap<>();
    /**
     * Starting edge length of a new box; with half = 4 the interior spans center-4 through
     * center+3 on each axis.
     */
    private static final int INITIAL_SIZE = 8;
    /**
     * Upper bound applied in expand through Math.min; once reached, further growth attempts return
     * false.
     */
    private static final int MAX_SIZE = 64;
    /**
     * Y of the floor layer. The interior air runs from FLOOR_Y+1 to FLOOR_Y+SPACE_HEIGHT, the
     * bottom layer sits at FLOOR_Y-1 and the top layer at FLOOR_Y+SPACE_HEIGHT+1.
     */
    private static final int FLOOR_Y = 64;
    private static final int SPACE_HEIGHT = 30;
    /**
     * File name resolved inside the directory the server returns for class_5218.field_24188.
     */
    private static final String SAVE_FILE = "cbox_data.dat";

    /**
     * Per-player state: growth counters, current size, fixed center and return point. Every
     * coordinate used for building and bounds checks is derived from centerX/centerZ and
     * currentSize, so changing currentSize moves all edges at once.
     */
    public static class CBoxData {
        private final UUID playerId;
        /**
         * Nominal edge length. The interior actually covers 2 * (currentSize / 2) columns, so 8
         * gives 8 columns, but an odd 9 also gives 8.
         */
        private int currentSize;
        private final int centerX;
        private final int centerZ;
        /**
         * Kill and damage counters are lifetime totals; the modulo checks in onKillEntity and
         * onTakeDamage decide when they trigger growth.
         */
        private int killCount;
        private int damageCount;
        /**
         * Leftover experience, kept below 100 by onGainExp, which consumes whole hundreds.
         */
        private int expCount;
        /**
         * Not written by toNbt; loadAllData forces it to false.
         */
        private boolean isActive;
        private class_2338 returnPos;
        private class_3218 returnWorld; // the world entered from; in memory only, not saved
        /**
         * Starts at 1 and rises by one per successful expand, whatever the growth amount was.
         */
        private int level;
        /**
         * Guards createInitialSpace so that it runs once per record; this flag is persisted.
         */
        private boolean spaceCreated;

        public CBoxData(UUID playerId, int centerX, int centerZ) {
            this.playerId = playerId;
            this.currentSize = INITIAL_SIZE;
            this.centerX = centerX;
            this.centerZ = centerZ;
            this.killCount = 0;
            this.damageCount = 0;
            this.expCount = 0;
            this.isActive = false;
            this.level = 1;
            this.spaceCreated = false;
        }
        
        public int getCurrentSize() {
            return this.currentSize;
        }

        public boolean isActive() {
            return isActive;
        }

        public void setActive(boolean active) {
            isActive = active;
        }

        public class_2338 getReturnPos() {
            return returnPos;
        }

        public void setReturnPos(class_2338 pos) {
            this.returnPos = pos;
        }

        public boolean isSpaceCreated() {
            return spaceCreated;
        }

        public void setSpaceCreated(boolean created) {
            this.spaceCreated = created;
        }

        /**
         * Integer division; min = center - half and max = center + half - 1. For example, center
         * 1500 and size 8 give 1496..1503.
         */
        int getHalf() { return currentSize / 2; }

        public int getMinX() { return centerX - getHalf(); }

        public int getMaxX() { return centerX + getHalf() - 1; }

        public int getMinZ() { return centerZ - getHalf(); }

        public int getMaxZ() { return centerZ + getHalf() - 1; }
        
        // 墙壁位置（在内部面积外侧）
        public int getWallMinX() { return getMinX() - 1; }

        /**
         * Walls stand one column outside the interior on each side, so with size 8 and center 1500
         * they are at 1495 and 1504.
         */
        public int getWallMaxX() { return getMaxX() + 1; }

        public int getWallMinZ() { return getMinZ() - 1; }

        public int getWallMaxZ() { return getMaxZ() + 1; }

        // 检查坐标是否超出CBox范围
        public boolean isOutOfBounds(class_2338 pos) {
            // Tests the player's block coordinates. X and Z must lie within the interior
            // inclusive, while Y may range from FLOOR_Y to FLOOR_Y+SPACE_HEIGHT, so standing on
            // the floor at FLOOR_Y+1 counts as inside.
            int px = pos.method_10263(), pz = pos.method_10260();
            int py = pos.method_10264();

            // 检查X和Z坐标
            if (px < getMinX() || px > getMaxX() || pz < getMinZ() || pz > getMaxZ()) {
                return true;
            }

            // 检查Y坐标 - 允许一定范围
            if (py < FLOOR_Y || py > FLOOR_Y + SPACE_HEIGHT) {
                return true;
            }

            return false;
        }

        // 执行扩展
        public boolean expand(class_3222 player, int amount, String reason) {
            // Caps growth at MAX_SIZE: from 63 an amount of 2 gives 64. At 64, or with amount 0,
            // newSize equals currentSize, so the player only gets the maximum-size message and
            // nothing is rebuilt or saved.
            int newSize = Math.min(currentSize + amount, MAX_SIZE);
            if (newSize == currentSize) {
                player.method_7353(class_2561.method_43470("§c[CBox] 空间已达到最大尺寸！"), true);
                return false;
            }

            int oldSize = currentSize;
            // Building always happens in method_30002's world, the same one that enterCBox and
            // createInitialSpace use, not necessarily the world the player is in.
            class_3218 world = player.method_5682().method_30002();
            // Old interior bounds are captured before currentSize changes, so the loop below can
            // skip cells that were already inside.
            int oldMinX = getMinX(), oldMaxX = getMaxX(), oldMinZ = getMinZ(), oldMaxZ = getMaxZ();
            
            // 先移除旧的墙壁
            removeWalls(world);
            
            // removeWalls must run before this assignment because it reads the wall coordinates
            // from the old size; afterwards the getters return the grown bounds. Example: growing
            // from 8 to 10 around center 1500 moves the interior from 1496..1503 to 1495..1504,
            // which covers the old wall columns.
            currentSize = newSize;
            level++;

            // 扩展地板
            extendFloor(world);
            // For cells that are new to the interior (the old wall ring and beyond), writes the
            // field_10219 floor state and clears the full height with field_10124. Cells of the
            // old interior are skipped, so whatever stands inside is kept.
            for (int x = getMinX(); x <= getMaxX(); x++) {
                for (int z = getMinZ(); z <= getMaxZ(); z++) {
                    if (x >= oldMinX && x <= oldMaxX && z >= oldMinZ && z <= oldMaxZ) continue;
                    world.method_8501(new class_2338(x, FLOOR_Y, z), class_2246.field_10219.method_9564());
                    for (int y = 1; y <= SPACE_HEIGHT; y++) {
                        world.method_8501(new class_2338(x, FLOOR_Y + y, z), class_2246.field_10124.method_9564());
                    }
                }
            }
            
            // 构建新的方形玻璃墙壁
            buildWalls(world);
            // Top and bottom layers are rewritten at the new wall rectangle, one column wider on
            // each side than before.
            buildTopAndBottom(world);

            player.method_7353(class_2561.method_43470(String.format(
                "§a[CBox] §6空间扩大！\n§e原因: §b%s\n§e尺寸: §7%dx%d §b→ §e%dx%d\n§e等级: §6Lv.%d",
                reason, oldSize, oldSize, newSize, newSize, level)), false);

            // 保存数据
            if (player.method_5682() != null) {
                // Saving happens only after a successful expansion; a refused attempt returns
                // earlier and leaves the file as it was.
                saveAllData(player.method_5682());
            }
            return true;
        }

        // 移除旧的墙壁、顶部和底部
        private void removeWalls(class_3218 world) {
            // Coordinates come from the current, pre-growth size. On each side, only positions
            // holding one of the three boundary block types are cleared, so anything else a player
            // placed on that ring stays. The ring is scanned from FLOOR_Y through
            // FLOOR_Y+SPACE_HEIGHT+1, one layer above where buildWalls stops.
            int wMinX = getWallMinX();
            int wMaxX = getWallMaxX();
            int wMinZ = getWallMinZ();
            int wMaxZ = getWallMaxZ();

            // 移除四面墙
            for (int y = FLOOR_Y; y <= FLOOR_Y + SPACE_HEIGHT + 1; y++) {
                // 北面墙 (Z = wMinZ)
                for (int x = wMinX; x <= wMaxX; x++) {
                    class_2338 pos = new class_2338(x, y, wMinZ);
                    class_2680 state = world.method_8320(pos);
                    if (state.method_27852(class_2246.field_10271) ||
                        state.method_27852(class_2246.field_10499) ||
                        state.method_27852(class_2246.field_9987)) {
                        world.method_8501(pos, class_2246.field_10124.method_9564());
                    }
                }

                // 南面墙 (Z = wMaxZ)
                for (int x = wMinX; x <= wMaxX; x++) {
                    class_2338 pos = new class_2338(x, y, wMaxZ);
                    class_2680 state = world.method_8320(pos);
                    if (state.method_27852(class_2246.field_10271) ||
                        state.method_27852(class_2246.field_10499) ||
                        state.method_27852(class_2246.field_9987)) {
                        world.method_8501(pos, class_2246.field_10124.method_9564());
                    }
                }

                // 西面墙 (X = wMinX)
                for (int z = wMinZ; z <= wMaxZ; z++) {
                    class_2338 pos = new class_2338(wMinX, y, z);
                    class_2680 state = world.method_8320(pos);
                    if (state.method_27852(class_2246.field_10271) ||
                        state.method_27852(class_2246.field_10499) ||
                        state.method_27852(class_2246.field_9987)) {
                        world.method_8501(pos, class_2246.field_10124.method_9564());
                    }
                }

                // 东面墙 (X = wMaxX)
                for (int z = wMinZ; z <= wMaxZ; z++) {
                    class_2338 pos = new class_2338(wMaxX, y, z);
                    class_2680 state = world.method_8320(pos);
                    if (state.method_27852(class_2246.field_10271) ||
                        state.method_27852(class_2246.field_10499) ||
                        state.method_27852(class_2246.field_9987)) {
                        world.method_8501(pos, class_2246.field_10124.method_9564());
                    }
                }
            }

            // 移除顶和底
            int topY = FLOOR_Y + SPACE_HEIGHT;
            // The top layer is cleared only where it holds field_10499, and the bottom layer only
            // where it holds field_9987, matching what buildTopAndBottom writes at those two
            // heights.
            for (int x = wMinX; x <= wMaxX; x++) {
                for (int z = wMinZ; z <= wMaxZ; z++) {
                    // 移除屏障顶
                    class_2338 topPos = new class_2338(x, topY + 1, z);
                    if (world.method_8320(topPos).method_27852(class_2246.field_10499)) {
                        world.method_8501(topPos, class_2246.field_10124.method_9564());
                    }

                    // 移除屏障底
                    class_2338 bottomPos = new class_2338(x, FLOOR_Y - 1, z);
                    if (world.method_8320(bottomPos).method_27852(class_2246.field_9987)) {
                        world.method_8501(bottomPos, class_2246.field_10124.method_9564());
                    }
                }
            }
        }

        // 构建方形玻璃墙壁（在内部面积外侧）
        public void buildWalls(class_3218 world) {
            // Builds the wall ring at the current size from FLOOR_Y through FLOOR_Y+SPACE_HEIGHT;
            // the ring includes the floor height, so the floor is enclosed at its edges.
            int wMinX = getWallMinX();
            int wMaxX = getWallMaxX();
            int wMinZ = getWallMinZ();
            int wMaxZ = getWallMaxZ();

            // 使用玻璃作为墙壁
            class_2680 glass = class_2246.field_10271.method_9564();

            for (int y = FLOOR_Y; y <= FLOOR_Y + SPACE_HEIGHT; y++) {
                // 北面墙 (Z = wMinZ)
                for (int x = wMinX; x <= wMaxX; x++) {
                    world.method_8501(new class_2338(x, y, wMinZ), glass);
                }

                // 南面墙 (Z = wMaxZ)
                for (int x = wMinX; x <= wMaxX; x++) {
                    world.method_8501(new class_2338(x, y, wMaxZ), glass);
                }

                // 西面墙 (X = wMinX)
                for (int z = wMinZ + 1; z <= wMaxZ - 1; z++) {
                    // West and east walls skip the first and last Z because the north and south
                    // loops already wrote the four corner columns.
                    world.method_8501(new class_2338(wMinX, y, z), glass);
                }

                // 东面墙 (X = wMaxX)
                for (int z = wMinZ + 1; z <= wMaxZ - 1; z++) {
                    world.method_8501(new class_2338(wMaxX, y, z), glass);
                }
            }
        }

        // 构建顶部和底部屏障（在内部面积外侧）
        public void buildTopAndBottom(class_3218 world) {
            // Caps the box across the whole wall rectangle, corners included: field_10499 one
            // layer above the wall top and field_9987 directly under the floor. With size 8, that
            // is 10 x 10 positions per layer.
            int wMinX = getWallMinX();
            int wMaxX = getWallMaxX();
            int wMinZ = getWallMinZ();
            int wMaxZ = getWallMaxZ();
            int topY = FLOOR_Y + SPACE_HEIGHT + 1;

            for (int x = wMinX; x <= wMaxX; x++) {
                for (int z = wMinZ; z <= wMaxZ; z++) {
                    // 顶层屏障
                    world.method_8501(new class_2338(x, topY, z), class_2246.field_10499.method_9564());

                    // 底层屏障
                    world.method_8501(new class_2338(x, FLOOR_Y - 1, z), class_2246.field_9987.method_9564());
                }
            }
        }

        // 扩展地板
        private void extendFloor(class_3218 world) {
            // Runs over the whole new interior but replaces a floor position only if method_26215
            // reports true for it or it holds one of the three boundary types. This turns the old
            // wall base at FLOOR_Y into floor and leaves other floor blocks alone.
            for (int x = getMinX(); x <= getMaxX(); x++) {
                for (int z = getMinZ(); z <= getMaxZ(); z++) {
                    class_2338 floorPos = new class_2338(x, FLOOR_Y, z);
                    class_2680 current = world.method_8320(floorPos);
                    if (current.method_26215() || current.method_27852(class_2246.field_10271) ||
                        current.method_27852(class_2246.field_10499) || current.method_27852(class_2246.field_9987)) {
                        world.method_8501(floorPos, class_2246.field_10219.method_9564());
                    }
                }
            }
        }

        /**
         * Every fifth kill grows the box by 2; other kills show progress, e.g. 7 kills give "2/5"
         * with 3 left. The kill is counted even when expand refuses at MAX_SIZE.
         */
        public void onKillEntity(class_3222 player) {
            killCount++;
            if (killCount % 5 == 0) {
                expand(player, 2, "击杀生物 x" + killCount);
            } else {
                player.method_7353(class_2561.method_43470(String.format(
                    "§e[CBox] 击杀进度: %d/5 (再击杀%d个扩大空间)",
                    killCount % 5, 5 - (killCount % 5))), true);
            }
        }

        /**
         * Every tenth hit grows the box by 1, which makes the size odd; see getHalf for how an odd
         * size maps to interior width.
         */
        public void onTakeDamage(class_3222 player) {
            damageCount++;
            if (damageCount % 10 == 0) {
                expand(player, 1, "受伤次数 x" + damageCount);
            } else {
                player.method_7353(class_2561.method_43470(String.format(
                    "§e[CBox] 受伤进度: %d/10", damageCount % 10)), true);
            }
        }

        /**
         * Whole hundreds are converted at once: expCount 80 plus 250 is 330, giving 3 steps, a
         * remainder of 30 and one expand call of 6. Below 100, nothing happens and no message is
         * sent.
         */
        public void onGainExp(class_3222 player, int amount) {
            expCount += amount;
            int threshold = 100;
            if (expCount >= threshold) {
                int steps = expCount / threshold;
                expCount = expCount % threshold;
                expand(player, steps * 2, "获得经验 " + (steps * threshold));
            }
        }

        // NBT序列化
        public class_2487 toNbt() {
            // Writes the fields needed to rebuild the record. isActive and returnWorld are not
            // written, and the Return keys appear only when returnPos is set.
            class_2487 nbt = new class_2487();
            nbt.method_25927("PlayerId", playerId);
            nbt.method_10569("CenterX", centerX);
            nbt.method_10569("CenterZ", centerZ);
            nbt.method_10569("CurrentSize", currentSize);
            nbt.method_10569("KillCount", killCount);
            nbt.method_10569("DamageCount", damageCount);
            nbt.method_10569("ExpCount", expCount);
            nbt.method_10569("Level", level);
            nbt.method_10556("SpaceCreated", spaceCreated);
            if (returnPos != null) {
                nbt.method_10569("ReturnX", returnPos.method_10263());
                nbt.method_10569("ReturnY", returnPos.method_10264());
                nbt.method_10569("ReturnZ", returnPos.method_10260());
            }
            return nbt;
        }

        public static CBoxData fromNbt(class_2487 nbt) {
            // Restores through the constructor and then overwrites the size and counters; the
            // constructor leaves isActive false. The return position is rebuilt only when ReturnX
            // is present, matching toNbt.
            UUID pid = nbt.method_25926("PlayerId");
            int cx = nbt.method_10550("CenterX");
            int cz = nbt.method_10550("CenterZ");
            CBoxData data = new CBoxData(pid, cx, cz);
            data.currentSize = nbt.method_10550("CurrentSize");
            data.killCount = nbt.method_10550("KillCount");
            data.damageCount = nbt.method_10550("DamageCount");
            data.expCount = nbt.method_10550("ExpCount");
            data.level = nbt.method_10550("Level");
            data.spaceCreated = nbt.method_10577("SpaceCreated");
            if (nbt.method_10545("ReturnX")) {
                data.returnPos = new class_2338(
                    nbt.method_10550("ReturnX"),
                    nbt.method_10550("ReturnY"),
                    nbt.method_10550("ReturnZ")
                );
            }
            return data;
        }
    }

    // 进入CBox空间
    public static void enterCBox(class_3222 player) {
        // The player's current position and world are recorded before the teleport so that
        // exitCBox can send them back; the box itself is always in method_30002's world.
        UUID uuid = player.method_5667();
        class_3218 world = player.method_5682().method_30002();
        class_2338 returnPos = player.method_24515();
        class_3218 returnWorld = player.method_51469();

        // Creates the record only on the first entry for this UUID. Later entries, including those
        // after loadAllData, reuse the stored center and size.
        CBoxData data = cboxData.computeIfAbsent(uuid, k -> {
            // 根据玩家UUID计算固定的空间位置
            int spaceX = Math.abs(uuid.hashCode()) % 10000 * 1000 + 500;
            int spaceZ = Math.abs(uuid.hashCode() >> 16) % 10000 * 1000 + 500;
            LOGGER.info("为玩家 {} 创建CBox数据: center=({}, {})",
                player.method_5477().getString(), spaceX, spaceZ);
            return new CBoxData(uuid, spaceX, spaceZ);
        });

        // Overwritten on every entry, so returnPos reflects where this call found the player.
        data.setReturnPos(returnPos);
        data.returnWorld = returnWorld;
        data.setActive(true);
        
        // 首次进入时创建空间
        if (!data.isSpaceCreated()) {
            // The initial build happens once per record. Because spaceCreated is saved, a restart
            // does not rebuild; resetCBox discards the record, so the next entry builds again.
            createInitialSpace(world, data);
            data.setSpaceCreated(true);
            LOGGER.info("为玩家 {} 创建CBox空间: size={}x{}", 
                player.method_5477().getString(), data.currentSize, data.currentSize);
        }
        
        // 传送到空间中心底部
        player.method_14251(world, data.centerX + 0.5, FLOOR_Y + 1, data.centerZ + 0.5,
            player.method_36454(), player.method_36455());
        
        // The area shown is currentSize squared, e.g. 64 for the initial size of 8.
        player.method_7353(class_2561.method_43470(String.format(
            "§a========== §6CBox限制空间 §a==========\n" +
            "§e当前尺寸: §b%dx%d §7(Lv.%d)\n" +
            "§e内部面积: §b%d格\n" +
            "§e扩展条件:\n" +
            "  §7• 每击杀5个生物 → +2格\n" +
            "  §7• 每受伤10次 → +1格\n" +
            "  §7• 每获得100经验 → +2格\n" +
            "§c警告: 超出边界将被传送回中心！\n" +
            "§7使用 §e/cbox exit §7离开CBox\n" +
            "§a========================================",
            data.currentSize, data.currentSize, data.level, data.getCurrentSize() * data.getCurrentSize())), false);
        
        // 立即保存数据
        if (player.method_5682() != null) {
            // Saved at once so that the new record, return position and spaceCreated flag survive
            // a restart.
            saveAllData(player.method_5682());
        }
    }

    // 离开CBox空间
    public static void exitCBox(class_3222 player) {
        UUID uuid = player.method_5667();
        CBoxData data = cboxData.get(uuid);

        // Requires an active record; otherwise only an error message is sent and nothing is saved.
        if (data == null || !data.isActive()) {
            player.method_7353(class_2561.method_43470("§c[CBox] 你不在CBox空间中！"), false);
            return;
        }

        class_2338 returnPos = data.getReturnPos();
        if (returnPos != null) {
            // The return position is applied in the world the box was entered from, or in world
            // method_30002 of the server when that is not known (after a restart). With no stored
            // position the player is not moved but is still marked inactive.
            class_3218 world = data.returnWorld != null ? data.returnWorld : player.method_5682().method_30002();
            player.method_14251(world, returnPos.method_10263() + 0.5, returnPos.method_10264(), returnPos.method_10260() + 0.5,
                player.method_36454(), player.method_36455());
        }

        // Size, counters and return position are kept after exit, so the next enterCBox continues
        // from them.
        data.setActive(false);
        player.method_7353(class_2561.method_43470(String.format(
            "§a[CBox] 已离开CBox空间\n" +
            "§e最终尺寸: §b%dx%d §7(Lv.%d)\n" +
            "§e击杀数: §6%d §7| §e受伤数: §c%d §7| §e经验: §a%d",
            data.currentSize, data.currentSize, data.level, data.killCount, data.damageCount, data.expCount)), false);

        // 保存数据
        if (player.method_5682() != null) {
            saveAllData(player.method_5682());
        }
    }

    // 创建初始空间
    private static void createInitialSpace(class_3218 world, CBoxData data) {
        // Uses the interior bounds for the record's current size, which is INITIAL_SIZE for a
        // record made by the constructor.
        int minX = data.getMinX();
        int maxX = data.getMaxX();
        int minZ = data.getMinZ();
        int maxZ = data.getMaxZ();
        
        // 创建地板
        for (int x = minX; x <= maxX; x++) {
            // Floor layer over the full interior at FLOOR_Y.
            for (int z = minZ; z <= maxZ; z++) {
                world.method_8501(new class_2338(x, FLOOR_Y, z), class_2246.field_10219.method_9564());
            }
        }
        
        // 创建内部区域（空气）
        for (int x = minX; x <= maxX; x++) {
            // Clears SPACE_HEIGHT layers above the floor with field_10124, so the interior starts
            // empty whatever stood there before.
            for (int z = minZ; z <= maxZ; z++) {
                for (int y = 1; y <= SPACE_HEIGHT; y++) {
                    world.method_8501(new class_2338(x, FLOOR_Y + y, z), class_2246.field_10124.method_9564());
                }
            }
        }
        
        // 创建方形玻璃墙壁
        data.buildWalls(world);
        
        // 创建顶部和底部屏障
        data.buildTopAndBottom(world);
        
        // 添加一些装饰
        // 中心方块
        world.method_8501(new class_2338(data.centerX, FLOOR_Y + 1, data.centerZ), 
            class_2246.field_10034.method_9564());

        // 中心周围四角的照明方块
        int lampOffset = Math.min(2, data.getHalf() - 1);
        // lampOffset is min(2, half - 1). For half 4 it is 2, so the four floor blocks land at
        // center±2, inside 1496..1503 for center 1500. Smaller halves pull the blocks inward so
        // they stay within the interior.
        world.method_8501(new class_2338(data.centerX + lampOffset, FLOOR_Y, data.centerZ + lampOffset),
            class_2246.field_10174.method_9564());
        world.method_8501(new class_2338(data.centerX - lampOffset, FLOOR_Y, data.centerZ + lampOffset),
            class_2246.field_10174.method_9564());
        world.method_8501(new class_2338(data.centerX + lampOffset, FLOOR_Y, data.centerZ - lampOffset),
            class_2246.field_10174.method_9564());
        world.method_8501(new class_2338(data.centerX - lampOffset, FLOOR_Y, data.centerZ - lampOffset),
            class_2246.field_10174.method_9564());
    }

    // 检查边界
    public static void checkBoundary(class_3222 player) {
        // Returns at once for players without an active record, so it can be called for any
        // player.
        UUID uuid = player.method_5667();
        CBoxData data = cboxData.get(uuid);

        if (data == null || !data.isActive()) {
            return;
        }

        class_2338 playerPos = player.method_24515();
        // Tests the player's block position. When it is outside, the player is first teleported to
        // the center spot in method_30002's world, and only then is method_5643 applied with
        // amount 1.0f.
        if (data.isOutOfBounds(playerPos)) {
            // 传送回中心
            player.method_14251(player.method_5682().method_30002(), data.centerX + 0.5, FLOOR_Y + 1, data.centerZ + 0.5,
                player.method_36454(), player.method_36455());
            player.method_5643(player.method_51469().method_48963().method_48829(), 1.0f);
            player.method_7353(class_2561.method_43470("§c[CBox] 警告！超出边界！已传送回中心并受到惩罚！"), true);
        }
    }

    // 事件处理方法
    public static void onPlayerKillEntity(class_3222 player) {
        // Forwards only while the record is active, so kills made outside the box do not count
        // toward growth.
        CBoxData data = cboxData.get(player.method_5667());
        if (data != null && data.isActive()) {
            data.onKillEntity(player);
        }
    }

    public static void onPlayerTakeDamage(class_3222 player) {
        // Same active check as the kill hook; damage taken outside the box is not counted.
        CBoxData data = cboxData.get(player.method_5667());
        if (data != null && data.isActive()) {
            data.onTakeDamage(player);
        }
    }

    public static void onPlayerGainExp(class_3222 player, int amount) {
        // Same active check; experience gained outside the box is neither counted nor carried
        // over.
        CBoxData data = cboxData.get(player.method_5667());
        if (data != null && data.isActive()) {
            data.onGainExp(player, amount);
        }
    }

    // 显示信息
    public static void showInfo(class_3222 player) {
        // Works whether or not the player is inside; only a missing record produces the hint
        // message.
        CBoxData data = cboxData.get(player.method_5667());

        if (data == null) {
            player.method_7353(class_2561.method_43470("§e[CBox] 你还没有CBox空间\n" +
                "§7使用 §e/cbox enter §7创建并进入"), false);
            return;
        }

        // Next-expansion figures are remainders: 7 kills show 3 to go, and an exact multiple such
        // as 10 shows a full 5. The experience figure is 100 minus the stored remainder, which
        // onGainExp keeps below 100.
        player.method_7353(class_2561.method_43470(String.format(
            "§a========== §6CBox空间信息 §a==========\n" +
            "§e当前尺寸: §b%dx%d §7(Lv.%d)\n" +
            "§e内部面积: §b%d格\n" +
            "§e最大尺寸: §7%dx%d\n" +
            "§e状态: %s\n" +
            "§e击杀数: §6%d §7(下次扩展: %d个)\n" +
            "§e受伤数: §c%d §7(下次扩展: %d次)\n" +
            "§e经验值: §a%d §7(下次扩展: %d)\n" +
            "§a========================================",
            data.currentSize, data.currentSize, data.level, data.getCurrentSize() * data.getCurrentSize(),
            MAX_SIZE, MAX_SIZE,
            data.isActive() ? "§a在CBox中" : "§7不在CBox中",
            data.killCount, 5 - (data.killCount % 5),
            data.damageCount, 10 - (data.damageCount % 10),
            data.expCount, 100 - data.expCount)), false);
    }

    // 重置空间
    public static void resetCBox(class_3222 player) {
        UUID uuid = player.method_5667();
        CBoxData data = cboxData.get(uuid);

        // Refuses while the player is active. Removing the record means the next enterCBox creates
        // a new one at the same UUID-derived center, with INITIAL_SIZE, zero counters and
        // spaceCreated false, so the initial space is written again. This method itself writes no
        // blocks.
        if (data != null && data.isActive()) {
            player.method_7353(class_2561.method_43470("§c[CBox] 请先离开CBox空间才能重置！"), false);
            return;
        }

        cboxData.remove(uuid);
        player.method_7353(class_2561.method_43470("§a[CBox] 空间已重置！下次进入将创建新的空间。"), false);
        
        // 保存数据
        if (player.method_5682() != null) {
            saveAllData(player.method_5682());
        }
    }

    public static boolean isInCBox(UUID playerId) {
        // True only when a record exists and is active.
        CBoxData data = cboxData.get(playerId);
        return data != null && data.isActive();
    }

    // 清理玩家数据
    public static void clearCBoxData(UUID uuid) {
        // Drops the record without an active check and without saving; the file keeps the entry
        // until the next saveAllData call.
        cboxData.remove(uuid);
    }

    public static void saveAllData(MinecraftServer server) {
        try {
            // Rewrites the whole file on each call. The root holds "Players", a compound keyed by
            // UUID string with one toNbt compound per record, plus "Version" 1. Any exception is
            // logged and swallowed, so the in-memory map stays as it was.
            File saveDir = server.method_27050(net.minecraft.class_5218.field_24188).toFile();
            File saveFile = new File(saveDir, SAVE_FILE);

            class_2487 root = new class_2487();
            class_2487 playersNbt = new class_2487();

            for (Map.Entry<UUID, CBoxData> entry : cboxData.entrySet()) {
                playersNbt.method_10566(entry.getKey().toString(), entry.getValue().toNbt());
            }

            root.method_10566("Players", playersNbt);
            root.method_10569("Version", 1); // 数据版本

            class_2507.method_30614(root, saveFile);
            LOGGER.debug("CBox数据已保存: {} 个玩家", cboxData.size());
        } catch (Exception e) {
            LOGGER.error("保存CBox数据失败", e);
        }
    }


    public static void loadAllData(MinecraftServer server) {
        try {
            // If the file is missing, the map is left untouched. The map is cleared only after the
            // file has been read and "Players" taken, so a read failure keeps the existing
            // entries.
            File saveDir = server.method_27050(net.minecraft.class_5218.field_24188).toFile();
            File saveFile = new File(saveDir, SAVE_FILE);

            if (!saveFile.exists()) {
                LOGGER.info("没有CBox存档文件，跳过加载");
                return;
            }

            class_2487 root = net.minecraft.class_2507.method_30613(saveFile);
            class_2487 playersNbt = root.method_10562("Players");

            cboxData.clear();
            for (String key : playersNbt.method_10541()) {
                try {
                    // Keys that UUID.fromString rejects are skipped with a warning. The map key
                    // comes from the compound's name, while the record's playerId comes from its
                    // PlayerId field.
                    UUID uuid = UUID.fromString(key);
                    CBoxData data = CBoxData.fromNbt(playersNbt.method_10562(key));
                    data.setActive(false); // 重启后默认不在空间内
                    cboxData.put(uuid, data);
                } catch (IllegalArgumentException e) {
                    LOGGER.warn("跳过无效的CBox玩家数据: {}", key);
                }
            }

            LOGGER.info("CBox数据已加载: {} 个玩家", cboxData.size());
        } catch (Exception e) {
            // Failures outside the per-entry handling are only logged; entries already added stay
            // in the map.
            LOGGER.error("加载CBox数据失败", e);
        }
    }
}
