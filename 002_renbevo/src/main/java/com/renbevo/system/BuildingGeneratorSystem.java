/*
 * Builds structures next to a player by turning a chosen BuildingType into an ordered list of
 * PlacementEntry records, then writing that list into the world a slice at a time. startBuild
 * finds a ground height under the player, calls one layout method to fill the list, and stores a
 * BuildJob in a static map keyed by the player's UUID. Nothing is written until tick runs: each
 * call advances every job by 80 entries, and once a job's list is used up it stocks the flagged
 * chests and reports completion. Entries are applied in list order, so a later entry for a cell
 * replaces an earlier one; layouts rely on this when they clear a volume and then add walls,
 * windows and furniture over it. Some helpers read the world while the list is built, so they see
 * the terrain as it was then, not as it is at placement.
 */
package com.renbevo.system;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1917;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2399;
import net.minecraft.class_2487;
import net.minecraft.class_2510;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2636;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_2756;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * 建筑群生成系统
 *
 * 按建筑类型生成方块列表，每 tick 分批放置，全部放完后填充箱子。
 */
public class BuildingGeneratorSystem {

    /**
     * One pending block write: a position computed from the layout origin, the state to set there,
     * and whether fillChests should stock a chest at that position after the whole list is placed.
     * The flag only selects the position; fillChests still requires a class_2595 block entity
     * there, so if a later entry overwrites the cell, nothing is filled.
     */
    public record PlacementEntry(class_2338 pos, class_2680 state, boolean isChest) {
        /**
         * Shorthand for the common case. pe goes through it, so pe entries are never stocked by
         * fillChests, even when their state is field_10034.
         */
        public PlacementEntry(class_2338 pos, class_2680 state) { this(pos, state, false); }
    }

    /**
     * Each constant has a case in startBuild's switch. displayName and color are read only when
     * building the start and finish chat messages, where color is concatenated directly in front
     * of the text.
     */
    public enum BuildingType {
        SMALL_HOUSE("新手小屋", "§a"),
        CABIN("山间木屋", "§a"),
        STONE_COTTAGE("石头小屋", "§7"),
        MEDIEVAL_HOUSE("中世纪民居", "§6"),
        BIG_HOUSE("宽敞大宅", "§2"),
        VILLA("地中海别墅", "§b"),
        MANOR("哥特庄园", "§e"),
        PALACE("帝国宫殿", "§5"),
        JAPANESE_PAGODA("日式佛塔", "§c"),
        DESERT_VILLA("沙漠宫殿", "§6"),
        ARCTIC_LODGE("北极雪屋", "§f"),
        TREEHOUSE("树屋", "§2"),
        UNDERGROUND_BASE("地下堡垒", "§8"),
        WIZARD_TOWER("魔法师高塔", "§5"),
        STEAMPUNK_FACTORY("蒸汽朋克工厂", "§6"),
        UNDERWATER_DOME("海底穹顶基地", "§3"),
        JUNGLE_TEMPLE("丛林神庙", "§2"),
        FLOATING_CASTLE("天空浮空城堡", "§b"),
        BAMBOO_VILLAGE("竹林村落", "§2"),
        MUSHROOM_COTTAGE("蘑菇小屋", "§5"),
        GLASS_DOME("玻璃穹顶", "§b"),
        FORTRESS("末日堡垒", "§4"),
        LIGHTHOUSE("海边灯塔", "§f"),
        VOLCANO_BASE("火山基地", "§c"),
        MOB_GRINDER_OVERWORLD("主世界刷怪塔", "§c"),
        MOB_GRINDER_NETHER("下界刷怪塔", "§4"),
        MOB_GRINDER_END("末地刷怪塔", "§d"),
        XP_TOWER("经验塔", "§3"),
        XP_FARM_BUG("经验农场(蛀虫)", "§9");

        public final String displayName;
        public final String color;
        BuildingType(String n, String c) { this.displayName=n; this.color=c; }
    }

    /**
     * Jobs in progress, at most one per player UUID. startBuild replaces a player's entry and tick
     * removes finished ones while iterating. The map is static, so jobs persist between calls and
     * every player's job lives in the same map.
     */
    private static final Map<UUID, BuildJob> ACTIVE_JOBS = new HashMap<>();

    public static void startBuild(class_3222 player, BuildingType type) {
        class_3218 world = player.method_51469();
        class_2338 raw = player.method_24515();
        UUID uuid = player.method_5667();
        // Removing the old job first means a second request abandons whatever the first had not
        // yet placed. Blocks it already wrote stay in the world, and its chests are never stocked.
        ACTIVE_JOBS.remove(uuid);

        // 从玩家所在高度向下找真实地面Y
        int groundY = findGroundY(world, raw.method_10263(), raw.method_10260(), raw.method_10264());
        // Only the height comes from the scan. x and z stay at the player's block, so every
        // layout's offset (0, 0) is the player's column; most layouts extend toward positive x and
        // z from there.
        class_2338 origin = new class_2338(raw.method_10263(), groundY, raw.method_10260());

        player.method_7353(class_2561.method_43470(
            type.color + "§l▶ 生成: " + type.displayName + " §7(地面Y=" + groundY + ")"), false);

        // The whole list is built in this one call, including every world read made by fillCaves
        // and mineShaft, before the job is registered.
        List<PlacementEntry> blocks = new ArrayList<>();

        // Every constant has a case. The three grinder constants share one method and pass a
        // dimension string; the grinder and XP layouts take no world and read no terrain.
        switch (type) {
            case SMALL_HOUSE      -> buildSmallHouse(blocks, world, origin);
            case CABIN            -> buildCabin(blocks, world, origin);
            case STONE_COTTAGE    -> buildStoneCottage(blocks, world, origin);
            case MEDIEVAL_HOUSE   -> buildMedievalHouse(blocks, world, origin);
            case BIG_HOUSE        -> buildBigHouse(blocks, world, origin);
            case VILLA            -> buildVilla(blocks, world, origin);
            case MANOR            -> buildManor(blocks, world, origin);
            case PALACE           -> buildPalace(blocks, world, origin);
            case JAPANESE_PAGODA  -> buildJapanesePagoda(blocks, world, origin);
            case DESERT_VILLA     -> buildDesertVilla(blocks, world, origin);
            case ARCTIC_LODGE     -> buildArcticLodge(blocks, world, origin);
            case TREEHOUSE        -> buildTreehouse(blocks, world, origin);
            case UNDERGROUND_BASE -> buildUndergroundBase(blocks, world, origin);
            case WIZARD_TOWER     -> buildWizardTower(blocks, world, origin);
            case STEAMPUNK_FACTORY -> buildSteampunkFactory(blocks, world, origin);
            case UNDERWATER_DOME  -> buildUnderwaterDome(blocks, world, origin);
            case JUNGLE_TEMPLE    -> buildJungleTemple(blocks, world, origin);
            case FLOATING_CASTLE  -> buildFloatingCastle(blocks, world, origin);
            case BAMBOO_VILLAGE   -> buildBambooVillage(blocks, world, origin);
            case MUSHROOM_COTTAGE -> buildMushroomCottage(blocks, world, origin);
            case GLASS_DOME       -> buildGlassDome(blocks, world, origin);
            case FORTRESS         -> buildFortress(blocks, world, origin);
            case LIGHTHOUSE       -> buildLighthouse(blocks, world, origin);
            case VOLCANO_BASE     -> buildVolcanoBase(blocks, world, origin);
            case MOB_GRINDER_OVERWORLD -> buildMobGrinder(blocks, origin, "overworld");
            case MOB_GRINDER_NETHER    -> buildMobGrinder(blocks, origin, "nether");
            case MOB_GRINDER_END       -> buildMobGrinder(blocks, origin, "end");
            case XP_TOWER         -> buildXpTower(blocks, origin);
            case XP_FARM_BUG      -> buildXpFarmBug(blocks, origin);
        }

        // The job starts at index 0, and its first batch is written on the next tick call.
        ACTIVE_JOBS.put(uuid, new BuildJob(player, world, blocks, type));
    }

    /**
     * Advances every job by one step. A job's final batch and its completion happen on different
     * calls. With 1,000 entries, calls 1 to 13 place 80 each except the 13th, which places 40;
     * call 14 then finds isDone, fills the chests and sends the message.
     */
    public static void tick() {
        Iterator<Map.Entry<UUID, BuildJob>> it = ACTIVE_JOBS.entrySet().iterator();
        while (it.hasNext()) {
            BuildJob job = it.next().getValue();
            // A job with an empty list would be done at once and finish on its first call without
            // placing anything.
            if (job.isDone()) {
                job.fillChests();
                job.player.method_7353(class_2561.method_43470(
                    job.type.color + "§l✔ " + job.type.displayName + " 生成完毕！"), false);
                // Removal goes through the iterator, which is what permits deleting from the
                // entrySet while walking it.
                it.remove();
            } else {
                // 80 is a fixed per-job budget, so several players building at once multiply the
                // number of writes made in one call.
                job.placeNext(80);
            }
        }
    }

    // ═══════════════════════════════════════════
    //  找地面Y
    // ═══════════════════════════════════════════
    private static int findGroundY(class_3218 world, int x, int z, int startY) {
        // 从startY往下找，找到第一个上方为空气的实体方块（非空气、非液体）
        for (int y = startY; y > world.method_31607() + 5; y--) {
            // Scans downward from the player's feet. A hit needs a cell that is not empty and is
            // neither field_10382 nor field_10164, with an empty cell directly above it. For a
            // player at y 70 standing on a block at 69: y 70 is empty and fails, and 69 is
            // returned because 70 above it is empty.
            class_2338 p = new class_2338(x, y, z);
            class_2680 bs = world.method_8320(p);
            if (!bs.method_26215()
                && bs.method_26204() != class_2246.field_10382
                && bs.method_26204() != class_2246.field_10164
                && world.method_8320(p.method_10084()).method_26215()) {
                return y;
            }
        }
        // If no cell down to five above method_31607 qualifies, for example over a deep column of
        // field_10382, the player's own y is used unchanged.
        return startY; // fallback
    }

    // ═══════════════════════════════════════════
    //  通用工具
    // ═══════════════════════════════════════════

    /** 填充建筑范围下方 depth 层内的空气、液体等方块 */
    private static void fillCaves(List<PlacementEntry> p, class_3218 w, class_2338 o,
                                   int x0, int x1, int z0, int z1, int depth, class_2248 fill) {
        // Reads the world while the list is built. Only cells that are empty, or hold one of the
        // three listed blocks at that moment, get an entry. Ranges are inclusive, so passing 0 and
        // W-1 covers exactly a W-wide footprint, and the scan runs from dy -1 down to -depth.
        for (int x = x0; x <= x1; x++)
        for (int z = z0; z <= z1; z++)
        for (int dy = -1; dy >= -depth; dy--) {
            class_2338 bp = o.method_10069(x, dy, z);
            class_2680 bs = w.method_8320(bp);
            if (bs.method_26215() || bs.method_26204() == class_2246.field_10382 ||
                bs.method_26204() == class_2246.field_10164 || bs.method_26204() == class_2246.field_10543) {
                // Uses the fill block's default state. The cabin's call reads 13 × 11 columns × 16
                // layers = 2,288 cells but adds only as many entries as match.
                p.add(new PlacementEntry(bp, fill.method_9564()));
            }
        }
    }

    /** 用空气清空指定范围 */
    private static void clearInt(List<PlacementEntry> p, class_2338 o,
                                  int x0, int x1, int z0, int z1, int dyB, int dyT) {
        // Adds an entry for every cell without reading the world, so its count is fixed: the
        // cabin's x 1..11, z 1..9, y 0..13 gives 11 × 9 × 14 = 1,386 entries. Layouts call it
        // before their walls and furniture, whose later entries then override the cleared cells.
        for (int x = x0; x <= x1; x++)
        for (int z = z0; z <= z1; z++)
        for (int dy = dyB; dy <= dyT; dy++)
            p.add(new PlacementEntry(o.method_10069(x,dy,z), class_2246.field_10124.method_9564()));
    }

    /**
     * 竖直矿道：从地面往下挖 depth 层，放置梯子和照明，底部开一个小房间
     * @return 矿道底部箱子的坐标
     */
    private static class_2338 mineShaft(List<PlacementEntry> p, class_3218 w, class_2338 o,
                                       int sx, int sz, int depth) {
        // Each layer from dy -1 down to -depth gets an emptied centre, a ladder one cell toward
        // negative z, and, on every fifth layer, a field_10336 one cell toward positive x. With
        // depth 25 the lights fall at -5, -10, -15, -20 and -25.
        for (int dy = -1; dy >= -depth; dy--) {
            // 中心空气
            p.add(new PlacementEntry(o.method_10069(sx, dy, sz), class_2246.field_10124.method_9564()));
            // 梯子
            p.add(new PlacementEntry(o.method_10069(sx, dy, sz-1),
                class_2246.field_9983.method_9564().method_11657(class_2399.field_11253, class_2350.field_11035)));
            // 每5格一个照明
            if (Math.abs(dy) % 5 == 0)
                p.add(new PlacementEntry(o.method_10069(sx+1, dy, sz), class_2246.field_10336.method_9564()));
            // 加固矿道四周
            for (int nx=-1;nx<=1;nx++) for (int nz=-1;nz<=1;nz++) {
                // At each depth, the neighbours of the shaft cell, other than its ladder and light
                // cells, get field_10445 where the world is empty or field_10543 at list-build
                // time. Solid ground is left as it is.
                if (nx==0&&nz==0) continue;
                // The ladder and light entries were added earlier in this same layer.
                // Reinforcement entries come after them in the list, so without these skips
                // field_10445 could replace the ladder on every layer and the light on light
                // layers.
                if ((nx==0&&nz==-1)||(nx==1&&nz==0&&Math.abs(dy)%5==0)) continue;
                class_2338 nb = o.method_10069(sx+nx, dy, sz+nz);
                class_2680 bs = w.method_8320(nb);
                // The check sees only the world as it is now, not entries queued earlier in the
                // list. A cell that fillCaves has already queued for filling still reads as empty
                // here, so it gets a second entry, and this later one wins.
                if (bs.method_26215() || bs.method_26204()==class_2246.field_10543)
                    p.add(new PlacementEntry(nb, class_2246.field_10445.method_9564()));
            }
        }
        // 底部房间（3x3x3）
        int ry = -depth;
        // All nine columns are cleared for three layers, except the ladder column, and the
        // field_10445 walls go in the ring just outside them. The floor goes at ry-1, one below
        // the shaft's last layer.
        for (int rx=-1; rx<=1; rx++) for (int rz=-1; rz<=1; rz++) {
            // The room's layers ry to ry+2 are the same cells as the shaft's bottom three layers
            // and are added after them. Its clearing therefore overrides the reinforcement and any
            // light in those layers: with depth 25 the light at -25 is replaced, and with depth 22
            // the one at -20 is.
            for (int ry2=ry; ry2<=ry+2; ry2++)
                if (rx!=0||rz!=-1) p.add(new PlacementEntry(o.method_10069(sx+rx, ry2, sz+rz), class_2246.field_10124.method_9564()));
            // 地面
            p.add(new PlacementEntry(o.method_10069(sx+rx, ry-1, sz+rz), class_2246.field_10161.method_9564()));
            // 墙壁
            if (Math.abs(rx)==1||Math.abs(rz)==1)
                for (int ry2=ry; ry2<=ry+2; ry2++) {
                    // For rx ±1 the wall goes at x offset ±2 on rows -1..1; for rz ±1 it goes at z
                    // offset ±2 on columns -1..1. The four cells at (±2, ±2) never get a wall
                    // entry.
                    if (Math.abs(rx)==1) p.add(new PlacementEntry(o.method_10069(sx+2*rx, ry2, sz+rz), class_2246.field_10445.method_9564()));
                    if (Math.abs(rz)==1) p.add(new PlacementEntry(o.method_10069(sx+rx, ry2, sz+2*rz), class_2246.field_10445.method_9564()));
                }
        }
        // 工具方块
        p.add(new PlacementEntry(o.method_10069(sx-1, ry, sz+1), class_2246.field_10174.method_9564()));
        // These blocks and the chest each take one cleared cell of the ring around the centre
        // column.
        p.add(new PlacementEntry(o.method_10069(sx-1, ry+1, sz-1), class_2246.field_10212.method_9564()));
        p.add(new PlacementEntry(o.method_10069(sx+1, ry+1, sz-1), class_2246.field_10418.method_9564()));
        p.add(new PlacementEntry(o.method_10069(sx-1, ry+1, sz+1), class_2246.field_27120.method_9564()));
        // 底部箱子
        class_2338 cp = o.method_10069(sx+1, ry, sz+1);
        // This is built with isChest true, so each shaft's bottom chest is stocked by fillChests;
        // its position is also returned.
        p.add(new PlacementEntry(cp, class_2246.field_10034.method_9564(), true));
        return cp;
    }

    /**
     * Offsets are relative to o, and the block's default state is used. Calls that pass
     * block.method_9564() resolve to the state overload below, with the same result.
     */
    private static PlacementEntry pe(class_2338 o, int dx, int dy, int dz, class_2248 b) {
        return new PlacementEntry(o.method_10069(dx, dy, dz), b.method_9564());
    }
    private static PlacementEntry pe(class_2338 o, int dx, int dy, int dz, class_2680 s) {
        return new PlacementEntry(o.method_10069(dx, dy, dz), s);
    }

    private static void placeBed(List<PlacementEntry> p, class_2338 o,
                                  int dx, int dy, int dz, class_2248 bedBlock, class_2350 facing) {
        // The foot gets field_9967 set to field_12557 and the head gets field_12560, and both
        // share the same facing. The foot entry is added first.
        class_2680 foot = bedBlock.method_9564()
            .method_11657(class_2244.field_11177, facing).method_11657(class_2244.field_9967, class_2742.field_12557);
        p.add(pe(o, dx, dy, dz, foot));
        // The head cell is found by adding facing.method_10148() to dx and facing.method_10165()
        // to dz. dy is the same for both halves.
        int hx = dx + facing.method_10148(), hz = dz + facing.method_10165();
        class_2680 head = bedBlock.method_9564()
            .method_11657(class_2244.field_11177, facing).method_11657(class_2244.field_9967, class_2742.field_12560);
        p.add(pe(o, hx, dy, hz, head));
    }

    // ═══════════════════════════════════════════
    //  各建筑的方块布局
    // ═══════════════════════════════════════════

    // ── 1. 山间木屋 ──────────────────────────────
    private static void buildCabin(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // W, D and H are the outer size along x, along z, and the wall height. Walls sit on the
        // ring x 0 or 12, z 0 or 10, for y 1..6. The interior x 1..11, z 1..9 is cleared from y 0
        // to 13, which leaves room for the roof.
        int W=13, D=11, H=6;
        // 填实地基下方
        fillCaves(p, w, o, 0, W-1, 0, D-1, 16, class_2246.field_10566);
        // 地面建筑
        clearInt(p, o, 1, W-2, 1, D-2, 0, H+7);
        // The foundation at y -1 spans the full 13 × 11, including under the walls. It follows
        // fillCaves, so it replaces any fill queued at that layer.
        for (int x=0;x<W;x++) for (int z=0;z<D;z++)
            p.add(pe(o,x,-1,z,class_2246.field_10445));
        // The floor covers only the interior. The y 0 ring under the walls gets no entry here and
        // keeps the existing terrain.
        for (int x=1;x<=W-2;x++) for (int z=1;z<=D-2;z++)
            p.add(pe(o,x,0,z,class_2246.field_10075));
        for (int y=1;y<=H;y++) {
            // Even layers use field_9975 and odd layers field_10037, so y 1..6 gives three bands
            // of each.
            class_2248 wall = (y%2==0)?class_2246.field_9975:class_2246.field_10037;
            for (int x=0;x<W;x++) { p.add(pe(o,x,y,0,wall)); p.add(pe(o,x,y,D-1,wall)); }
            for (int z=0;z<D;z++) { p.add(pe(o,0,y,z,wall)); p.add(pe(o,W-1,y,z,wall)); }
        }
        // 窗户
        for (int wz: new int[]{3,7}) {
            // Side windows at z 3 and 7, y 3..4, are added after the walls and so replace those
            // wall cells.
            p.add(pe(o,0,3,wz,class_2246.field_10285.method_9564())); p.add(pe(o,0,4,wz,class_2246.field_10285.method_9564()));
            p.add(pe(o,W-1,3,wz,class_2246.field_10285.method_9564())); p.add(pe(o,W-1,4,wz,class_2246.field_10285.method_9564()));
        }
        for (int wx: new int[]{3,9}) {
            // Front windows are two cells wide, at x 3..4 and 9..10, leaving x 6 between them for
            // the door.
            p.add(pe(o,wx,3,0,class_2246.field_10285.method_9564())); p.add(pe(o,wx,4,0,class_2246.field_10285.method_9564()));
            p.add(pe(o,wx+1,3,0,class_2246.field_10285.method_9564())); p.add(pe(o,wx+1,4,0,class_2246.field_10285.method_9564()));
        }
        // 门
        p.add(pe(o,6,1,0,class_2246.field_10521.method_9564())); p.add(pe(o,6,2,0,class_2246.field_10521.method_9564().method_11657(class_2323.field_10946,class_2756.field_12609)));
        // 门前平台
        for (int px=-1;px<=W;px++) p.add(pe(o,px,0,-2,class_2246.field_9975));
        // A row at y 2 runs from x -1 to 13 along z -2, above the y 0 row placed just before;
        // single blocks at its two ends fill y 1.
        for (int px=-1;px<=W;px++) p.add(pe(o,px,2,-2,class_2246.field_10071.method_9564()));
        p.add(pe(o,-1,1,-2,class_2246.field_10020.method_9564())); p.add(pe(o,W,1,-2,class_2246.field_10020.method_9564()));
        // 尖顶
        for (int i=0;i<=D/2+1;i++) {
            // Each step i adds one slope row at z i and one at z D-1-i, both at y H+i, one block
            // wider than the house on each side. For D 11 the loop runs i 0..6: at i 5 both rows
            // sit on z 5, and at i 6 they cross to z 6 and z 4.
            for (int x=-1;x<=W;x++) {
                p.add(pe(o,x,H+i,i,class_2246.field_10569.method_9564().method_11657(class_2510.field_11571,class_2350.field_11043)));
                p.add(pe(o,x,H+i,D-1-i,class_2246.field_10569.method_9564().method_11657(class_2510.field_11571,class_2350.field_11035)));
            }
            // At x 0 and 12 the slope cells on both sides are replaced by plain field_9975, so
            // each slope's two ends are that block rather than the stair state.
            p.add(pe(o,0,H+i,i,class_2246.field_9975)); p.add(pe(o,W-1,H+i,i,class_2246.field_9975));
            p.add(pe(o,0,H+i,D-1-i,class_2246.field_9975)); p.add(pe(o,W-1,H+i,D-1-i,class_2246.field_9975));
        }
        // The ridge is one row at y H+D/2+1 = 12 along z 5, on the same layer as the crossed i 6
        // rows.
        for (int x=-1;x<=W;x++) p.add(pe(o,x,H+D/2+1,D/2,class_2246.field_10037.method_9564()));
        // 壁炉
        p.add(pe(o,W/2-1,1,D-2,class_2246.field_10056));
        // The fireplace row sits at z 9, x 5..7, against the back wall.
        p.add(pe(o,W/2,1,D-2,class_2246.field_17350.method_9564()));
        p.add(pe(o,W/2+1,1,D-2,class_2246.field_10056));
        // This column stands in the back wall itself at x 6, z 10, from y 2 to 11, replacing wall
        // cells. It passes the roof slope at y 6 on that edge and rises five cells above it.
        for (int cy=2;cy<=H+5;cy++) p.add(pe(o,W/2,cy,D-1,class_2246.field_10252.method_9564()));
        // 家具
        p.add(pe(o,2,1,2,class_2246.field_9980)); p.add(pe(o,2,1,3,class_2246.field_10181));
        // The foot is at (10, 1, 2); the head goes one step along field_11035 from there.
        placeBed(p,o,W-3,1,2,class_2246.field_10069,class_2350.field_11035);
        p.add(pe(o,2,2,D-3,class_2246.field_10504)); p.add(pe(o,3,2,D-3,class_2246.field_10504));
        // 照明
        p.add(pe(o,1,3,1,class_2246.field_10099.method_9564())); p.add(pe(o,W-2,3,1,class_2246.field_10099.method_9564()));
        // Four field_10099 sit at y 3 in the interior corners. The shaft added next is the last
        // part of the list, so its entries at (4, -1, 4) and below override the foundation and any
        // fill there.
        p.add(pe(o,1,3,D-2,class_2246.field_10099.method_9564())); p.add(pe(o,W-2,3,D-2,class_2246.field_10099.method_9564()));
        // 竖直矿道
        mineShaft(p, w, o, 4, 4, 25);
    }

    // ── 2. 石头小屋 ──────────────────────────────
    private static void buildStoneCottage(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // Same pattern as the cabin at 11 × 10 × 5. The interior x 1..9, z 1..8 is cleared from y
        // 0 to 11, and fillCaves uses field_10340 down to 14 below.
        int W=11, D=10, H=5;
        fillCaves(p, w, o, 0, W-1, 0, D-1, 14, class_2246.field_10340);
        clearInt(p, o, 1, W-2, 1, D-2, 0, H+6);
        // This foundation extends one cell past the walls on every side, x -1..11 and z -1..10.
        for (int x=-1;x<=W;x++) for (int z=-1;z<=D;z++) p.add(pe(o,x,-1,z,class_2246.field_10056));
        // (x+z)%2 gives a checkerboard: (1, 1) gets field_10351 and (1, 2) gets field_10056.
        for (int x=1;x<=W-2;x++) for (int z=1;z<=D-2;z++)
            p.add(pe(o,x,0,z,(x+z)%2==0?class_2246.field_10351.method_9564():class_2246.field_10056.method_9564()));
        for (int y=1;y<=H;y++) {
            for (int x=0;x<W;x++) {
                // On the front and back walls, the corner columns x 0 and 10 use field_9989 and
                // the rest field_10065. The side walls are all field_9989, so the corners end up
                // field_9989 either way.
                class_2248 wall=(x!=0&&x!=W-1)?class_2246.field_10065:class_2246.field_9989;
                p.add(pe(o,x,y,0,wall)); p.add(pe(o,x,y,D-1,wall));
            }
            for (int z=0;z<D;z++) {
                p.add(pe(o,0,y,z,class_2246.field_9989)); p.add(pe(o,W-1,y,z,class_2246.field_9989));
            }
        }
        // 正面
        p.add(pe(o,W/2,1,0,class_2246.field_10149.method_9564())); p.add(pe(o,W/2,2,0,class_2246.field_10149.method_9564().method_11657(class_2323.field_10946,class_2756.field_12609)));
        // Above the door at x 5, the y 3 cell is field_10625, with field_10351 at x 4 and 6 beside
        // it.
        p.add(pe(o,W/2,3,0,class_2246.field_10625.method_9564()));
        p.add(pe(o,W/2-1,3,0,class_2246.field_10351.method_9564())); p.add(pe(o,W/2+1,3,0,class_2246.field_10351.method_9564()));
        // 窗户
        for (int wz: new int[]{3,6}) {
            p.add(pe(o,0,3,wz,class_2246.field_10285.method_9564())); p.add(pe(o,W-1,3,wz,class_2246.field_10285.method_9564()));
        }
        // Back windows at x 4 and 6, y 3, on z 9.
        p.add(pe(o,4,3,D-1,class_2246.field_10285.method_9564())); p.add(pe(o,6,3,D-1,class_2246.field_10285.method_9564()));
        // 尖顶
        for (int i=0;i<=D/2;i++) {
            // For D 10 the loop runs i 0..5: at i 4 the rows are at z 4 and 5, and at i 5 they
            // cross to z 5 and 4 one layer higher. No separate ridge row is added, and the slopes
            // span only x 0..10.
            for (int x=0;x<=W-1;x++) {
                p.add(pe(o,x,H+i,i,class_2246.field_10392.method_9564().method_11657(class_2510.field_11571,class_2350.field_11043)));
                p.add(pe(o,x,H+i,D-1-i,class_2246.field_10392.method_9564().method_11657(class_2510.field_11571,class_2350.field_11035)));
            }
            p.add(pe(o,0,H+i,i,class_2246.field_10056)); p.add(pe(o,W-1,H+i,i,class_2246.field_10056));
            p.add(pe(o,0,H+i,D-1-i,class_2246.field_10056)); p.add(pe(o,W-1,H+i,D-1-i,class_2246.field_10056));
        }
        // 前院
        for (int gx=0;gx<W;gx++) {
            // The front yard is two rows at y -1, z -2 and -3, across the house width. Three
            // single plants follow at y 0, and a field_10620 row runs at z -4 from x -1 to 11.
            p.add(pe(o,gx,-1,-2,class_2246.field_10219.method_9564()));
            p.add(pe(o,gx,-1,-3,class_2246.field_10219.method_9564()));
        }
        p.add(pe(o,2,0,-2,class_2246.field_10270.method_9564())); p.add(pe(o,5,0,-3,class_2246.field_10182.method_9564())); p.add(pe(o,8,0,-2,class_2246.field_10554.method_9564()));
        for (int gx=-1;gx<=W;gx++) p.add(pe(o,gx,0,-4,class_2246.field_10620.method_9564()));
        // 家具
        p.add(pe(o,2,1,2,class_2246.field_9980)); p.add(pe(o,2,1,3,class_2246.field_10181));
        // The foot is at (8, 1, 2).
        placeBed(p,o,W-3,1,2,class_2246.field_10109,class_2350.field_11035);
        // A field_10485 at x 5, z 7, with a field_10504 on each side.
        p.add(pe(o,W/2,1,D-3,class_2246.field_10485)); p.add(pe(o,W/2-1,1,D-3,class_2246.field_10504)); p.add(pe(o,W/2+1,1,D-3,class_2246.field_10504));
        // Shaft at (4, 5), 22 deep; its room spans y -22..-20 with the floor at -23.
        mineShaft(p, w, o, 4, 5, 22);
    }

    // ── 3. 中世纪民居 ────────────────────────────
    private static void buildMedievalHouse(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // 14 × 12 with 9-high walls split at H/2 = 4. An upper floor of field_10161 sits at y 4
        // across the interior, level with the top of the stone band.
        int W=14, D=12, H=9;
        fillCaves(p, w, o, 0, W-1, 0, D-1, 16, class_2246.field_10445);
        clearInt(p, o, 1, W-2, 1, D-2, 0, H+6);
        for (int x=-1;x<=W;x++) for (int z=-1;z<=D;z++) p.add(pe(o,x,-1,z,class_2246.field_10056));
        for (int x=1;x<=W-2;x++) for (int z=1;z<=D-2;z++) p.add(pe(o,x,0,z,class_2246.field_10360));
        for (int x=1;x<=W-2;x++) for (int z=1;z<=D-2;z++) p.add(pe(o,x,H/2,z,class_2246.field_10161));
        for (int y=1;y<=H;y++) {
            // upper is true for y 5..9, so y 1..4 use field_10056.
            boolean upper=y>(H/2);
            for (int x=0;x<W;x++) {
                // In the upper band, wall cells whose x (or z, in the next loop) is a multiple of
                // 3 get field_10431 and the rest field_10161. Along x this puts posts at 0, 3, 6,
                // 9 and 12.
                class_2248 wall=upper?((x%3==0)?class_2246.field_10431:class_2246.field_10161):class_2246.field_10056;
                p.add(pe(o,x,y,0,wall)); p.add(pe(o,x,y,D-1,wall));
            }
            for (int z=0;z<D;z++) {
                class_2248 wall=upper?((z%3==0)?class_2246.field_10431:class_2246.field_10161):class_2246.field_10056;
                p.add(pe(o,0,y,z,wall)); p.add(pe(o,W-1,y,z,wall));
            }
        }
        // 阳台
        for (int x=2;x<=W-3;x++) { p.add(pe(o,x,H/2,-1,class_2246.field_10161)); p.add(pe(o,x,H/2+1,-1,class_2246.field_10620.method_9564())); }
        // The balcony is one row at y 4 outside the front wall, z -1, from x 2 to 11, with a rail
        // at y 5. Its two end cells at y 4 are then replaced by field_10620.
        p.add(pe(o,2,H/2,-1,class_2246.field_10620.method_9564())); p.add(pe(o,W-3,H/2,-1,class_2246.field_10620.method_9564()));
        // 大窗户
        for (int x=2;x<=W-3;x+=3) {
            // Windows are placed every third x from 2 (2, 5, 8, 11) on the front wall, at y 2..3
            // and again at y 6..7.
            p.add(pe(o,x,2,0,class_2246.field_10285.method_9564())); p.add(pe(o,x,3,0,class_2246.field_10285.method_9564()));
            p.add(pe(o,x,H/2+2,0,class_2246.field_10285.method_9564())); p.add(pe(o,x,H/2+3,0,class_2246.field_10285.method_9564()));
        }
        // The right half of the double door, at x 8, shares a column with the window at x 8. Its
        // upper half at y 2 replaces that window cell, leaving glass only at y 3 above it.
        p.add(pe(o,W/2,1,0,class_2246.field_10149.method_9564())); p.add(pe(o,W/2,2,0,class_2246.field_10149.method_9564().method_11657(class_2323.field_10946,class_2756.field_12609)));
        p.add(pe(o,W/2+1,1,0,class_2246.field_10149.method_9564())); p.add(pe(o,W/2+1,2,0,class_2246.field_10149.method_9564().method_11657(class_2323.field_10946,class_2756.field_12609)));
        // For D 12 the loop runs i 0..8, with rows at z i and 11-i on layer 9+i. At i 5 they are
        // at z 5 and 6; at i 8 they are at z 8 and 3 on y 17, the same height as the ridge row at
        // z 6.
        for (int i=0;i<=D/2+2;i++) {
            for (int x=-1;x<=W;x++) {
                p.add(pe(o,x,H+i,i,class_2246.field_10616.method_9564().method_11657(class_2510.field_11571,class_2350.field_11043)));
                p.add(pe(o,x,H+i,D-1-i,class_2246.field_10616.method_9564().method_11657(class_2510.field_11571,class_2350.field_11035)));
            }
            // Each roof layer also gets field_10075 at x -1 and 14, but only on the z i side.
            p.add(pe(o,-1,H+i,i,class_2246.field_10075)); p.add(pe(o,W,H+i,i,class_2246.field_10075));
        }
        for (int x=-1;x<=W;x++) p.add(pe(o,x,H+D/2+2,D/2,class_2246.field_10010.method_9564()));
        p.add(pe(o,2,1,2,class_2246.field_9980)); p.add(pe(o,3,1,2,class_2246.field_10181));
        // Two field_16328 at z 9, y 1.
        p.add(pe(o,2,1,D-3,class_2246.field_16328.method_9564())); p.add(pe(o,3,1,D-3,class_2246.field_16328.method_9564()));
        // The field_10563 column at (10, y, 6) runs y 1..4 and is added after the upper floor, so
        // its top cell replaces that floor cell.
        for (int sy=1;sy<=H/2;sy++) p.add(pe(o,W-4,sy,D/2,class_2246.field_10563.method_9564()));
        // Bed on the upper floor at y 5, with its foot at (2, 5, 2).
        placeBed(p,o,2,H/2+1,2,class_2246.field_10069,class_2350.field_11034);
        p.add(pe(o,W-4,H/2+1,D-3,class_2246.field_10485)); p.add(pe(o,W-5,H/2+1,D-3,class_2246.field_10504)); p.add(pe(o,W-3,H/2+1,D-3,class_2246.field_10504));
        // Shaft at (3, 3), 28 deep.
        mineShaft(p, w, o, 3, 3, 28);
    }

    // ── 4. 宽敞大宅 ──────────────────────────────
    private static void buildBigHouse(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // 22 × 18 with 10-high walls. The interior is cleared only up to y 13, because the roof is
        // a flat layer at y 11 with a field_10252 rim at y 12.
        int W=22, D=18, H=10;
        fillCaves(p, w, o, 0, W-1, 0, D-1, 18, class_2246.field_10340);
        clearInt(p, o, 1, W-2, 1, D-2, 0, H+3);
        for (int x=-1;x<=W;x++) for (int z=-1;z<=D;z++) p.add(pe(o,x,-1,z,class_2246.field_10056));
        for (int x=1;x<=W-2;x++) for (int z=1;z<=D-2;z++)
            p.add(pe(o,x,0,z,(x+z)%2==0?class_2246.field_10360:class_2246.field_10153));
        for (int x=1;x<=W-2;x++) for (int z=1;z<=D-2;z++) p.add(pe(o,x,H/2,z,class_2246.field_10161));
        for (int y=1;y<=H;y++) {
            // Walls are field_10056 up to y 5 (H/2) and field_10161 above, matching the upper
            // floor at y 5.
            class_2248 wall=(y<=H/2)?class_2246.field_10056:class_2246.field_10161;
            for (int x=0;x<W;x++) { p.add(pe(o,x,y,0,wall)); p.add(pe(o,x,y,D-1,wall)); }
            for (int z=0;z<D;z++) { p.add(pe(o,0,y,z,wall)); p.add(pe(o,W-1,y,z,wall)); }
        }
        // Windows go every fourth x from 2: 2, 6, 10, 14 and 18. The front gets a y 2..4 band and
        // a y 6..9 band; the back gets only the lower one.
        for (int x=2;x<=W-3;x+=4) {
            for (int y=2;y<=4;y++) { p.add(pe(o,x,y,0,class_2246.field_10285.method_9564())); p.add(pe(o,x,y,D-1,class_2246.field_10285.method_9564())); }
            for (int y=(H/2)+1;y<=H-1;y++) p.add(pe(o,x,y,0,class_2246.field_10285.method_9564()));
        }
        for (int z=2;z<=D-3;z+=4) {
            // Side windows at z 2, 6, 10 and 14, lower band only.
            for (int y=2;y<=4;y++) { p.add(pe(o,0,y,z,class_2246.field_10285.method_9564())); p.add(pe(o,W-1,y,z,class_2246.field_10285.method_9564())); }
        }
        // The door occupies x 10 and 11. x 10 is also a window column, so the door halves at y
        // 1..2 replace its y 2 glass, and y 3..4 stay glass.
        p.add(pe(o,W/2-1,1,0,class_2246.field_9973.method_9564())); p.add(pe(o,W/2-1,2,0,class_2246.field_9973.method_9564().method_11657(class_2323.field_10946,class_2756.field_12609)));
        p.add(pe(o,W/2,1,0,class_2246.field_9973.method_9564())); p.add(pe(o,W/2,2,0,class_2246.field_9973.method_9564().method_11657(class_2323.field_10946,class_2756.field_12609)));
        // The flat roof covers the full 22 × 18 at y 11, including the wall tops.
        for (int x=0;x<W;x++) for (int z=0;z<D;z++) p.add(pe(o,x,H+1,z,class_2246.field_10056));
        for (int x=0;x<W;x++) { p.add(pe(o,x,H+2,0,class_2246.field_10252.method_9564())); p.add(pe(o,x,H+2,D-1,class_2246.field_10252.method_9564())); }
        for (int z=0;z<D;z++) { p.add(pe(o,0,H+2,z,class_2246.field_10252.method_9564())); p.add(pe(o,W-1,H+2,z,class_2246.field_10252.method_9564())); }
        p.add(pe(o,2,1,2,class_2246.field_9980)); p.add(pe(o,3,1,2,class_2246.field_10181));
        // A field_10485 at the ground-floor centre (11, 1, 9).
        p.add(pe(o,W/2,1,D/2,class_2246.field_10485));
        // The field_10563 column at (18, y, 9) runs y 1..5 and replaces the upper-floor cell at
        // its top.
        for (int sy=1;sy<=H/2;sy++) p.add(pe(o,W-4,sy,D/2,class_2246.field_10563.method_9564()));
        // Two beds on the upper floor, with feet at x 2 and 5, z 2.
        placeBed(p,o,2,H/2+1,2,class_2246.field_10069,class_2350.field_11034);
        placeBed(p,o,5,H/2+1,2,class_2246.field_10069,class_2350.field_11034);
        // Added through pe, so the isChest flag is false and fillChests skips this cell; in this
        // layout only the shaft's chest is stocked.
        p.add(pe(o,W-4,H/2+1,D-4,class_2246.field_10034));
        // Shaft at (5, 5), 30 deep.
        mineShaft(p, w, o, 5, 5, 30);
    }

    // ── 5. 地中海别墅 ────────────────────────────
    private static void buildVilla(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // 32 × 26 × 12. fillCaves reaches three cells beyond the walls, from -3 to W+3 and D+3.
        // The y -1 pad added next stops one short of that, at W+2 and D+2.
        int W=32, D=26, H=12;
        fillCaves(p, w, o, -3, W+3, -3, D+3, 20, class_2246.field_10340);
        clearInt(p, o, 1, W-2, 1, D-2, 0, H+2);
        for (int x=-3;x<=W+2;x++) for (int z=-3;z<=D+2;z++)
            p.add(pe(o,x,-1,z,class_2246.field_10153));
        for (int x=1;x<=W-2;x++) for (int z=1;z<=D-2;z++)
            p.add(pe(o,x,0,z,(x+z)%2==0?class_2246.field_10107:class_2246.field_9978));
        for (int y=1;y<=H;y++) {
            for (int x=0;x<W;x++) { p.add(pe(o,x,y,0,class_2246.field_10153)); p.add(pe(o,x,y,D-1,class_2246.field_10153)); }
            for (int z=0;z<D;z++) { p.add(pe(o,0,y,z,class_2246.field_10153)); p.add(pe(o,W-1,y,z,class_2246.field_10153)); }
        }
        // Columns at x 1 and 30, z 1, rising through y 1..12 just inside the front wall.
        for (int cx: new int[]{1,W-2}) for (int y=1;y<=H;y++)
            p.add(pe(o,cx,y,1,class_2246.field_10437.method_9564()));
        // Window pairs at x and x+1 for x 3, 8, 13, 18, 23 and 28, from y 2 to 10, on both front
        // and back.
        for (int x=3;x<=W-4;x+=5) for (int y=2;y<=H-2;y++) {
            p.add(pe(o,x,y,0,class_2246.field_10060.method_9564())); p.add(pe(o,x,y,D-1,class_2246.field_10060.method_9564()));
            p.add(pe(o,x+1,y,0,class_2246.field_10060.method_9564())); p.add(pe(o,x+1,y,D-1,class_2246.field_10060.method_9564()));
        }
        // Side windows every fifth z from 3: 3, 8, 13 and 18.
        for (int z=3;z<=D-4;z+=5) for (int y=2;y<=H-2;y++) {
            p.add(pe(o,0,y,z,class_2246.field_10060.method_9564())); p.add(pe(o,W-1,y,z,class_2246.field_10060.method_9564()));
        }
        // The door at x 16 and 17 falls between the window pairs at 13..14 and 18..19, so it
        // replaces only wall cells.
        p.add(pe(o,W/2,1,0,class_2246.field_9973.method_9564())); p.add(pe(o,W/2,2,0,class_2246.field_9973.method_9564().method_11657(class_2323.field_10946,class_2756.field_12609)));
        p.add(pe(o,W/2+1,1,0,class_2246.field_9973.method_9564())); p.add(pe(o,W/2+1,2,0,class_2246.field_9973.method_9564().method_11657(class_2323.field_10946,class_2756.field_12609)));
        // The roof layer at y 13 covers the full footprint, and a field_10237 rim follows at y 14.
        for (int x=0;x<W;x++) for (int z=0;z<D;z++) p.add(pe(o,x,H+1,z,class_2246.field_10153));
        for (int x=0;x<W;x++) { p.add(pe(o,x,H+2,0,class_2246.field_10237.method_9564())); p.add(pe(o,x,H+2,D-1,class_2246.field_10237.method_9564())); }
        for (int z=0;z<D;z++) { p.add(pe(o,0,H+2,z,class_2246.field_10237.method_9564())); p.add(pe(o,W-1,H+2,z,class_2246.field_10237.method_9564())); }
        // 泳池
        int px0=W+2, px1=W+12, pz0=3, pz1=D-4;
        // The pool lies east of the house at x 34..44, z 3..22: field_10006 at y -1 under
        // field_10382 at y 0. A rim follows at y 0, one cell outside it. Most of its x range lies
        // beyond the pad and the fillCaves area, so cells below y -1 there get no entries.
        for (int x=px0;x<=px1;x++) for (int z=pz0;z<=pz1;z++) {
            p.add(pe(o,x,-1,z,class_2246.field_10006));
            p.add(pe(o,x,0,z,class_2246.field_10382.method_9564()));
        }
        for (int x=px0-1;x<=px1+1;x++) { p.add(pe(o,x,0,pz0-1,class_2246.field_10237.method_9564())); p.add(pe(o,x,0,pz1+1,class_2246.field_10237.method_9564())); }
        for (int z=pz0-1;z<=pz1+1;z++) { p.add(pe(o,px0-1,0,z,class_2246.field_10237.method_9564())); p.add(pe(o,px1+1,0,z,class_2246.field_10237.method_9564())); }
        // Two field_10174 at opposite pool corners, at y -1, replace floor cells under the water.
        p.add(pe(o,px0,-1,pz0,class_2246.field_10174)); p.add(pe(o,px1,-1,pz1,class_2246.field_10174));
        // 内部
        p.add(pe(o,3,1,3,class_2246.field_10504)); p.add(pe(o,4,1,3,class_2246.field_10504)); p.add(pe(o,5,1,3,class_2246.field_10504));
        // A field_10485 at the centre (16, 1, 13).
        p.add(pe(o,W/2,1,D/2,class_2246.field_10485));
        // The foot is at (3, 1, 22).
        placeBed(p,o,3,1,D-4,class_2246.field_10120,class_2350.field_11034);
        p.add(pe(o,W-4,1,3,class_2246.field_9980)); p.add(pe(o,W-3,1,3,class_2246.field_10181));
        // Shaft at (6, 6), 32 deep.
        mineShaft(p, w, o, 6, 6, 32);
    }

    // ── 6. 哥特庄园 ──────────────────────────────
    private static void buildManor(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // 52 × 42 × 18. The pad at y -1 spans from -5 to W+5 and D+5, five cells beyond the walls
        // on every side.
        int W=52, D=42, H=18;
        fillCaves(p, w, o, -5, W+5, -5, D+5, 22, class_2246.field_10340);
        clearInt(p, o, 1, W-2, 1, D-2, 0, H+2);
        // (x+z)%4 < 2 alternates two-wide diagonal bands. Java's % is negative for a negative sum,
        // and any negative result is below 2: at (-5, -5) the sum -10 gives -2, so every cell with
        // x+z below 0 gets field_10056.
        for (int x=-5;x<=W+5;x++) for (int z=-5;z<=D+5;z++)
            p.add(pe(o,x,-1,z,(x+z)%4<2?class_2246.field_10056:class_2246.field_10075));
        for (int x=1;x<=W-2;x++) for (int z=1;z<=D-2;z++) p.add(pe(o,x,0,z,class_2246.field_10075));
        for (int y=1;y<=H;y++) {
            for (int x=0;x<W;x++) { p.add(pe(o,x,y,0,class_2246.field_10056)); p.add(pe(o,x,y,D-1,class_2246.field_10056)); }
            for (int z=0;z<D;z++) { p.add(pe(o,0,y,z,class_2246.field_10056)); p.add(pe(o,W-1,y,z,class_2246.field_10056)); }
        }
        // 四角塔楼
        for (var tc: new int[][]{{-3,-3},{W-2,-3},{-3,D-2},{W-2,D-2}}) {
            // Towers are anchored at (-3, -3), (50, -3), (-3, 40) and (50, 40). Each is a hollow 5
            // × 5 ring from y 1 to 26 that straddles a house corner.
            int tx=tc[0], tz=tc[1];
            for (int y=1;y<=H+8;y++) for (int bx=tx;bx<=tx+4;bx++) for (int bz=tz;bz<=tz+4;bz++) {
                if (bx==tx||bx==tx+4||bz==tz||bz==tz+4) p.add(pe(o,bx,y,bz,class_2246.field_10056));
            }
            // The cap steps in by one per layer from y 26: 5 × 5 at 26, 3 × 3 at 27, one cell at
            // 28, and nothing at 29, where the range is empty.
            for (int i=0;i<=3;i++) for (int bx=tx+i;bx<=tx+4-i;bx++) for (int bz=tz+i;bz<=tz+4-i;bz++)
                p.add(pe(o,bx,H+8+i,bz,class_2246.field_10056));
            // This single cell is at y 30, above the empty y 29.
            p.add(pe(o,tx+2,H+12,tz+2,class_2246.field_10056));
            // A ladder inside each tower at (tx+2, tz+1), y 1..25, against the ring's tz side.
            for (int y=1;y<=H+7;y++) p.add(pe(o,tx+2,y,tz+1,class_2246.field_9983.method_9564().method_11657(class_2399.field_11253,class_2350.field_11035)));
        }
        // 中庭
        int cx0=W/4, cx1=3*W/4, cz0=D/4, cz1=3*D/4;
        // The courtyard bounds come from integer division: W/4 = 13, 3W/4 = 39, D/4 = 10, 3D/4 =
        // 31. It is cleared from y 1 to 18.
        clearInt(p, o, cx0, cx1, cz0, cz1, 1, H);
        // Its y 0 layer replaces the field_10075 floor over that square.
        for (int x=cx0;x<=cx1;x++) for (int z=cz0;z<=cz1;z++) p.add(pe(o,x,0,z,class_2246.field_10219.method_9564()));
        int fx=W/2, fz=D/2;
        // The fountain is a field_10056 at (26, 0, 21) with field_10382 on top at y 1. Around it
        // at y 0 is a 5 × 5 ring of field_10252, made of the cells where |dx| or |dz| is 2.
        p.add(pe(o,fx,0,fz,class_2246.field_10056)); p.add(pe(o,fx,1,fz,class_2246.field_10382.method_9564()));
        for (int dx=-2;dx<=2;dx++) for (int dz=-2;dz<=2;dz++) {
            if (Math.abs(dx)==2||Math.abs(dz)==2) p.add(pe(o,fx+dx,0,fz+dz,class_2246.field_10252.method_9564()));
        }
        // Two columns at x 22 and 30 in the front wall, y 1..8, on either side of the door at x
        // 25..26.
        for (int y=1;y<=8;y++) {
            p.add(pe(o,W/2-4,y,0,class_2246.field_10252.method_9564())); p.add(pe(o,W/2+4,y,0,class_2246.field_10252.method_9564()));
        }
        // Window columns at x 4, 10, ..., 46 on the front and back, y 2..15. x 22 is also a column
        // position, and the windows come later, so from y 2 up they replace that column, leaving
        // only its y 1 cell.
        for (int x=4;x<=W-5;x+=6) {
            for (int y=2;y<=H-3;y++) {
                p.add(pe(o,x,y,0,class_2246.field_10399.method_9564())); p.add(pe(o,x,y,D-1,class_2246.field_10399.method_9564()));
            }
        }
        // A full roof layer at y 19, with field_10252 every second cell around its edge at y 20.
        for (int x=0;x<W;x++) for (int z=0;z<D;z++) p.add(pe(o,x,H+1,z,class_2246.field_10056));
        for (int x=0;x<W;x+=2) {
            p.add(pe(o,x,H+2,0,class_2246.field_10252.method_9564())); p.add(pe(o,x,H+2,D-1,class_2246.field_10252.method_9564()));
        }
        for (int z=0;z<D;z+=2) {
            p.add(pe(o,0,H+2,z,class_2246.field_10252.method_9564())); p.add(pe(o,W-1,H+2,z,class_2246.field_10252.method_9564()));
        }
        // Double door at x 25 and 26, y 1..2.
        p.add(pe(o,W/2-1,1,0,class_2246.field_9973.method_9564())); p.add(pe(o,W/2-1,2,0,class_2246.field_9973.method_9564().method_11657(class_2323.field_10946,class_2756.field_12609)));
        p.add(pe(o,W/2,1,0,class_2246.field_9973.method_9564())); p.add(pe(o,W/2,2,0,class_2246.field_9973.method_9564().method_11657(class_2323.field_10946,class_2756.field_12609)));
        // Shaft at (8, 8), 35 deep.
        mineShaft(p, w, o, 8, 8, 35);
    }

    // ── 7. 帝国宫殿 ──────────────────────────────
    private static void buildPalace(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // 82 × 62 × 28. fillCaves covers ten cells beyond the walls to 25 deep, which means 103 ×
        // 83 × 25 = 213,725 world reads while the list is built.
        int W=82, D=62, H=28;
        fillCaves(p, w, o, -10, W+10, -10, D+10, 25, class_2246.field_10340);
        clearInt(p, o, 1, W-2, 1, D-2, 0, H+2);
        // The outer pad uses field_10205 where (x²+z²) mod 7 is 0 or 1, and field_9978 otherwise.
        // Squares keep the remainder in 0..6: (1, 0) gives 1 and field_10205, and (1, 2) gives 5
        // and field_9978. This pad alone is 103 × 83 = 8,549 entries, or 107 tick calls.
        for (int x=-10;x<=W+10;x++) for (int z=-10;z<=D+10;z++)
            p.add(pe(o,x,-1,z,(x*x+z*z)%7<2?class_2246.field_10205:class_2246.field_9978));
        for (int x=1;x<=W-2;x++) for (int z=1;z<=D-2;z++)
            p.add(pe(o,x,0,z,(x+z)%2==0?class_2246.field_9978:class_2246.field_10205));
        for (int y=1;y<=H;y++) {
            for (int x=0;x<W;x++) { p.add(pe(o,x,y,0,class_2246.field_10153)); p.add(pe(o,x,y,D-1,class_2246.field_10153)); }
            for (int z=0;z<D;z++) { p.add(pe(o,0,y,z,class_2246.field_10153)); p.add(pe(o,W-1,y,z,class_2246.field_10153)); }
        }
        // Columns every 8 cells from x 4 to 76 on the front and back, rising to y 30, two above
        // the wall top.
        for (int x=4;x<W-4;x+=8) for (int y=1;y<=H+2;y++) {
            p.add(pe(o,x,y,0,class_2246.field_10437.method_9564())); p.add(pe(o,x,y,D-1,class_2246.field_10437.method_9564()));
        }
        // 穹顶
        int cx=W/2, cz=D/2, r=14;
        // A shell of radius 14 over (41, 31), starting at the wall top, y 28. A cell is kept when
        // |dx²+dy²+dz²-196| < 42. At dy 14 this keeps every cell with dx²+dz² up to 41, a flat cap
        // about 13 wide in field_10205.
        for (int dy=0;dy<=r;dy++) for (int dx=-r;dx<=r;dx++) for (int dz=-r;dz<=r;dz++) {
            int d2=dx*dx+dy*dy+dz*dz;
            if (Math.abs(d2-r*r)<r*3) p.add(pe(o,cx+dx,H+dy,cz+dz,dy==r?class_2246.field_10205:class_2246.field_10153));
        }
        // 两翼
        for (int wing: new int[]{-16, W+2}) for (int y=1;y<=H/2;y++) {
            // The wings are hollow outlines 15 cells long in x, from -16 to -2 and from 84 to 98,
            // spanning z 15..46 and y 1..14. They stop short of the house walls at x 0 and 81.
            for (int wx=wing;wx<=wing+14;wx++) {
                p.add(pe(o,wx,y,D/4,class_2246.field_10153)); p.add(pe(o,wx,y,3*D/4,class_2246.field_10153));
            }
            for (int wz=D/4;wz<=3*D/4;wz++) {
                p.add(pe(o,wing,y,wz,class_2246.field_10153)); p.add(pe(o,wing+14,y,wz,class_2246.field_10153));
            }
        }
        // A field_10205 block 9 wide, x 37..45, fills the front wall up to y 8. The door at x
        // 40..41 added next replaces four of those cells.
        for (int y=1;y<=8;y++) for (int gx=W/2-4;gx<=W/2+4;gx++) p.add(pe(o,gx,y,0,class_2246.field_10205));
        p.add(pe(o,W/2-1,1,0,class_2246.field_9973.method_9564())); p.add(pe(o,W/2-1,2,0,class_2246.field_9973.method_9564().method_11657(class_2323.field_10946,class_2756.field_12609)));
        p.add(pe(o,W/2,1,0,class_2246.field_9973.method_9564())); p.add(pe(o,W/2,2,0,class_2246.field_9973.method_9564().method_11657(class_2323.field_10946,class_2756.field_12609)));
        // At (41, y, 46) sit two field_10205 at y 2..3 with a field_10327 at y 4; y 1 there keeps
        // the cleared interior.
        p.add(pe(o,W/2,2,3*D/4,class_2246.field_10205)); p.add(pe(o,W/2,3,3*D/4,class_2246.field_10205));
        p.add(pe(o,W/2,4,3*D/4,class_2246.field_10327.method_9564()));
        // Shaft at (10, 10), 40 deep.
        mineShaft(p, w, o, 10, 10, 40);
    }

    // ── 8. 日式佛塔 ──────────────────────────────
    private static void buildJapanesePagoda(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // Square base with B 18. The whole 18 × 18 column is cleared from y 0 to 60; the five
        // floors and spire end by y 43.
        int B=18;
        fillCaves(p, w, o, -2, B+2, -2, B+2, 14, class_2246.field_10340);
        clearInt(p, o, 0, B-1, 0, B-1, 0, 60);
        for (int x=-2;x<=B+1;x++) for (int z=-2;z<=B+1;z++) p.add(pe(o,x,-1,z,class_2246.field_10056));
        // y 0 and y 1 both cover the full footprint, field_10056 and then field_10131. The first
        // floor's slab starts at y 2.
        for (int x=0;x<B;x++) for (int z=0;z<B;z++) p.add(pe(o,x,0,z,class_2246.field_10056));
        for (int x=0;x<B;x++) for (int z=0;z<B;z++) p.add(pe(o,x,1,z,class_2246.field_10131.method_9564()));
        // A path three cells wide at y -1, x 8..10, from z -6 to -1 in front.
        for (int z=-6;z<=-1;z++) for (int x=B/2-1;x<=B/2+1;x++) p.add(pe(o,x,-1,z,class_2246.field_10255));
        // Lanterns beside the path at x 6 and 12, z -4: field_10056 at y -1, field_10252 at y 0
        // and field_10174 at y 1.
        p.add(pe(o,B/2-3,-1,-4,class_2246.field_10056)); p.add(pe(o,B/2-3,0,-4,class_2246.field_10252.method_9564())); p.add(pe(o,B/2-3,1,-4,class_2246.field_10174));
        p.add(pe(o,B/2+3,-1,-4,class_2246.field_10056)); p.add(pe(o,B/2+3,0,-4,class_2246.field_10252.method_9564())); p.add(pe(o,B/2+3,1,-4,class_2246.field_10174));
        int floorCount=5;
        // With offsets 0, 2, 4, 6, 7 and sizes 18, 14, 10, 7, 5, the margins on the two sides are
        // 0/0, 2/2, 4/4, 6/5 and 7/6. The last two floors are one cell nearer the positive side.
        int[] sizes={18,14,10,7,5}, offsets={0,2,4,6,7};
        int baseY=2;
        for (int floor=0;floor<floorCount;floor++) {
            // The top floor is 3 high and the others 6. baseY rises by H+1 per floor, giving slabs
            // at y 2, 9, 16, 23 and 30 and leaving baseY at 34 for the spire.
            int S=sizes[floor], off=offsets[floor], H=(floor==floorCount-1)?3:6;
            int fx=off, fz=off;
            // Slabs alternate field_10058 and field_10458 by floor parity.
            for (int x=fx;x<fx+S;x++) for (int z=fz;z<fz+S;z++)
                p.add(pe(o,x,baseY,z,(floor%2==0)?class_2246.field_10058:class_2246.field_10458));
            for (int y=1;y<=H-1;y++) {
                for (int x=fx;x<fx+S;x++) {
                    // Wall corners use field_10010 and the rest field_10058, from baseY+1 to
                    // baseY+H-1; the eave layer at baseY+H closes the top.
                    class_2248 wall=(x!=fx&&x!=fx+S-1)?class_2246.field_10058:class_2246.field_10010;
                    p.add(pe(o,x,baseY+y,fz,wall)); p.add(pe(o,x,baseY+y,fz+S-1,wall));
                }
                for (int z=fz;z<fz+S;z++) {
                    class_2248 wall=(z!=fz&&z!=fz+S-1)?class_2246.field_10058:class_2246.field_10010;
                    p.add(pe(o,fx,baseY+y,z,wall)); p.add(pe(o,fx+S-1,baseY+y,z,wall));
                }
            }
            // Floors at least 7 wide, which are the first four, get three-wide windows centred on
            // all four sides at baseY+2. The 5-wide top floor gets none.
            if (S>=7) {
                int mid=fx+S/2;
                for (int ww=-1;ww<=1;ww++) {
                    p.add(pe(o,mid+ww,baseY+2,fz,class_2246.field_9991.method_9564()));
                    p.add(pe(o,mid+ww,baseY+2,fz+S-1,class_2246.field_9991.method_9564()));
                    p.add(pe(o,fx,baseY+2,fz+S/2+ww,class_2246.field_9991.method_9564()));
                    p.add(pe(o,fx+S-1,baseY+2,fz+S/2+ww,class_2246.field_9991.method_9564()));
                }
            }
            // Only the ground floor gets a door, at x 9, y 3..4, inside the front window span
            // 8..10, so its upper half replaces the middle window cell.
            if (floor==0) { p.add(pe(o,B/2,baseY+1,fz,class_2246.field_10403.method_9564())); p.add(pe(o,B/2,baseY+2,fz,class_2246.field_10403.method_9564().method_11657(class_2323.field_10946,class_2756.field_12609))); }
            // 飞檐
            int eaveY=baseY+H, ex=fx-1, eW=S+2;
            // The rows along x run from fx-1 to fx+S at z fz-1 and fz+S, one cell outside the
            // walls. The rows along z sit at ex-1 and ex+eW, two cells out: for floor 0 that is x
            // -2 and 19 for z -1..18.
            for (int x=ex;x<ex+eW;x++) {
                p.add(pe(o,x,eaveY,fz-1,class_2246.field_10616.method_9564().method_11657(class_2510.field_11571,class_2350.field_11035)));
                p.add(pe(o,x,eaveY,fz+S,class_2246.field_10616.method_9564().method_11657(class_2510.field_11571,class_2350.field_11043)));
            }
            for (int z=fz-1;z<=fz+S;z++) {
                p.add(pe(o,ex-1,eaveY,z,class_2246.field_10616.method_9564().method_11657(class_2510.field_11571,class_2350.field_11034)));
                p.add(pe(o,ex+eW,eaveY,z,class_2246.field_10616.method_9564().method_11657(class_2510.field_11571,class_2350.field_11039)));
            }
            // Two field_16541 hang at the top wall layer, one below the eave, at the middle of the
            // front and back walls, replacing wall cells.
            p.add(pe(o,fx+S/2,eaveY-1,fz,class_2246.field_16541.method_9564()));
            p.add(pe(o,fx+S/2,eaveY-1,fz+S-1,class_2246.field_16541.method_9564()));
            // This ceiling at baseY+H lies directly below the next floor's slab at baseY+H+1.
            for (int x=fx;x<fx+S;x++) for (int z=fz;z<fz+S;z++) p.add(pe(o,x,eaveY,z,class_2246.field_10458));
            if (floor==0) {
                p.add(pe(o,fx+2,baseY+1,fz+2,class_2246.field_9980)); p.add(pe(o,fx+3,baseY+1,fz+2,class_2246.field_10181));
                // A chest at (15, 3, 2) via pe, so it is not flagged.
                p.add(pe(o,fx+S-3,baseY+1,fz+2,class_2246.field_10034));
                // The foot is at (2, 3, 15).
                placeBed(p,o,fx+2,baseY+1,fz+S-3,class_2246.field_10069,class_2350.field_11034);
                // field_22110 at the ground-floor centre (9, 3, 9).
                p.add(pe(o,fx+S/2,baseY+1,fz+S/2,class_2246.field_22110.method_9564()));
            }
            if (floor==1) {
                p.add(pe(o,fx+2,baseY+1,fz+2,class_2246.field_10485)); p.add(pe(o,fx+2,baseY+1,fz+3,class_2246.field_10504));
                p.add(pe(o,fx+3,baseY+1,fz+3,class_2246.field_10504));
            }
            // Every floor except the top gets a field_10563 column at (fx+S-2, fz+S-2) from
            // baseY+1 to baseY+H, which replaces the eave ceiling cell there. On floor 0 that is x
            // 16, z 16, y 3..8.
            if (floor<floorCount-1) {
                int stairX=fx+S-2, stairZ=fz+S-2;
                for (int sy=1;sy<=H;sy++) p.add(pe(o,stairX,baseY+sy,stairZ,class_2246.field_10563.method_9564()));
            }
            baseY+=H+1;
        }
        // 塔尖
        int topX=offsets[floorCount-1]+sizes[floorCount-1]/2, topZ=offsets[floorCount-1]+sizes[floorCount-1]/2;
        // The spire stands at the top floor's centre, 7 + 5/2 = 9 on both axes: nine field_10132
        // from y 34 to 42, topped by field_10205 at 43.
        for (int ty=0;ty<=8;ty++) p.add(pe(o,topX,baseY+ty,topZ,class_2246.field_10132.method_9564()));
        p.add(pe(o,topX,baseY+9,topZ,class_2246.field_10205));
        // Shaft at (3, 3), 25 deep.
        mineShaft(p, w, o, 3, 3, 25);
    }

    // ── 9. 沙漠宫殿 ──────────────────────────────
    private static void buildDesertVilla(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // 26 × 22 × 10. Walls alternate field_10361 on even y and field_10467 on odd y.
        int W=26, D=22, H=10;
        fillCaves(p, w, o, -2, W+2, -2, D+2, 16, class_2246.field_9979);
        clearInt(p, o, 1, W-2, 1, D-2, 0, H+4);
        // The pad covers x -2..27 and z -2..23 at y -1, inside the fillCaves area, which reaches
        // W+2 and D+2.
        for (int x=-2;x<=W+1;x++) for (int z=-2;z<=D+1;z++) p.add(pe(o,x,-1,z,class_2246.field_9979));
        // Floor cells where x+z is a multiple of 3 get field_10184, for example (1, 2) and (2, 4);
        // the rest get field_10467.
        for (int x=1;x<=W-2;x++) for (int z=1;z<=D-2;z++)
            p.add(pe(o,x,0,z,(x+z)%3==0?class_2246.field_10184:class_2246.field_10467));
        for (int y=1;y<=H;y++) {
            class_2248 wall=(y%2==0)?class_2246.field_10361:class_2246.field_10467;
            for (int x=0;x<W;x++) { p.add(pe(o,x,y,0,wall)); p.add(pe(o,x,y,D-1,wall)); }
            for (int z=0;z<D;z++) { p.add(pe(o,0,y,z,wall)); p.add(pe(o,W-1,y,z,wall)); }
        }
        // 四角塔楼
        for (var tc: new int[][]{{0,0},{W-4,0},{0,D-4},{W-4,D-4}}) {
            // Towers are 4 × 4 rings at (0, 0), (22, 0), (0, 18) and (22, 18), rising to y 13 with
            // a full field_9979 cap at y 14. Their outer faces coincide with the house walls and
            // replace those wall cells.
            int tx=tc[0], tz=tc[1];
            for (int y=1;y<=H+3;y++) for (int bx=tx;bx<=tx+3;bx++) for (int bz=tz;bz<=tz+3;bz++) {
                if (bx==tx||bx==tx+3||bz==tz||bz==tz+3) p.add(pe(o,bx,y,bz,class_2246.field_10630.method_9564()));
            }
            for (int bx=tx;bx<=tx+3;bx++) for (int bz=tz;bz<=tz+3;bz++) p.add(pe(o,bx,H+4,bz,class_2246.field_9979));
        }
        // 拱门
        for (int y=1;y<=5;y++) for (int x=W/2-2;x<=W/2+2;x++) p.add(pe(o,x,y,0,class_2246.field_10124.method_9564()));
        // The arch opening covers x 11..15, y 1..5 on the front wall. y 6 above it gets
        // field_10184, and its middle three cells, x 12..14, are then switched to field_10292.
        for (int x=W/2-2;x<=W/2+2;x++) p.add(pe(o,x,6,0,class_2246.field_10184));
        p.add(pe(o,W/2-1,6,0,class_2246.field_10292)); p.add(pe(o,W/2,6,0,class_2246.field_10292)); p.add(pe(o,W/2+1,6,0,class_2246.field_10292));
        for (int z=3;z<=D-4;z+=4) {
            // Side windows of field_10227 at z 3, 7, 11 and 15, y 2..4.
            for (int y=2;y<=4;y++) { p.add(pe(o,0,y,z,class_2246.field_10227.method_9564())); p.add(pe(o,W-1,y,z,class_2246.field_10227.method_9564())); }
        }
        // A flat roof at y 11, with field_10630 every second cell on the edge at y 12.
        for (int x=0;x<W;x++) for (int z=0;z<D;z++) p.add(pe(o,x,H+1,z,class_2246.field_10467));
        for (int x=0;x<W;x+=2) {
            p.add(pe(o,x,H+2,0,class_2246.field_10630.method_9564())); p.add(pe(o,x,H+2,D-1,class_2246.field_10630.method_9564()));
        }
        for (int z=0;z<D;z+=2) {
            p.add(pe(o,0,H+2,z,class_2246.field_10630.method_9564())); p.add(pe(o,W-1,H+2,z,class_2246.field_10630.method_9564()));
        }
        // 水池
        int pw=6,pd=4,px=W/2-pw/2,pz=D/2-pd/2;
        // The pool is 6 × 4, with px = 13 − 3 = 10 and pz = 11 − 2 = 9, covering x 10..15 and z
        // 9..12: field_10382 at y 0 over field_10135. A rim at y 0 spans x 9..16 and z 8..13.
        for (int x=px;x<px+pw;x++) for (int z=pz;z<pz+pd;z++) {
            p.add(pe(o,x,-1,z,class_2246.field_10135)); p.add(pe(o,x,0,z,class_2246.field_10382.method_9564()));
        }
        for (int x=px-1;x<=px+pw;x++) { p.add(pe(o,x,0,pz-1,class_2246.field_10467)); p.add(pe(o,x,0,pz+pd,class_2246.field_10467)); }
        for (int z=pz-1;z<=pz+pd;z++) { p.add(pe(o,px-1,0,z,class_2246.field_10467)); p.add(pe(o,px+pw,0,z,class_2246.field_10467)); }
        // Two field_10174 at opposite pool corners, at y -1, under the water.
        p.add(pe(o,px,-1,pz,class_2246.field_10174)); p.add(pe(o,px+pw-1,-1,pz+pd-1,class_2246.field_10174));
        // 树
        for (var tp: new int[][]{{2,2},{W-4,2},{2,D-4},{W-4,D-4}}) {
            // Trees at (2, 2), (22, 2), (2, 18) and (22, 18). Each has a field_10431 trunk from y
            // 1 to 5 and one leaf layer at y 6 made of the cells in its 5 × 5 square with
            // |dx|+|dz| ≤ 3, which drops only the four corners.
            for (int ty=1;ty<=5;ty++) p.add(pe(o,tp[0],ty,tp[1],class_2246.field_10431.method_9564()));
            for (int dx=-2;dx<=2;dx++) for (int dz=-2;dz<=2;dz++)
                if (Math.abs(dx)+Math.abs(dz)<=3) p.add(pe(o,tp[0]+dx,6,tp[1]+dz,class_2246.field_10503.method_9564()));
        }
        // The foot is at (2, 1, 18).
        placeBed(p,o,2,1,D-4,class_2246.field_10356,class_2350.field_11034);
        p.add(pe(o,W-4,1,2,class_2246.field_9980)); p.add(pe(o,W-3,1,2,class_2246.field_10181));
        // Two chests via pe at (22, 1, 18) and (23, 1, 18), not flagged.
        p.add(pe(o,W-4,1,D-4,class_2246.field_10034)); p.add(pe(o,W-3,1,D-4,class_2246.field_10034));
        // A field_10485 at (2, 1, 2).
        p.add(pe(o,2,1,2,class_2246.field_10485));
        // Shaft at (5, 4), 24 deep.
        mineShaft(p, w, o, 5, 4, 24);
    }

    // ── 10. 北极雪屋 ─────────────────────────────
    private static void buildArcticLodge(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // 16 × 14 × 7, with field_10491 walls and an ellipsoid shell above them.
        int W=16, D=14, H=7;
        fillCaves(p, w, o, 0, W-1, 0, D-1, 14, class_2246.field_10225);
        clearInt(p, o, 1, W-2, 1, D-2, 0, H+8);
        for (int x=-1;x<=W;x++) for (int z=-1;z<=D;z++) p.add(pe(o,x,-1,z,class_2246.field_10225));
        // Checkerboard floor: even x+z gets field_10384, odd gets field_10225.
        for (int x=1;x<=W-2;x++) for (int z=1;z<=D-2;z++)
            p.add(pe(o,x,0,z,(x+z)%2==0?class_2246.field_10384:class_2246.field_10225));
        for (int y=1;y<=H;y++) {
            for (int x=0;x<W;x++) { p.add(pe(o,x,y,0,class_2246.field_10491)); p.add(pe(o,x,y,D-1,class_2246.field_10491)); }
            for (int z=0;z<D;z++) { p.add(pe(o,0,y,z,class_2246.field_10491)); p.add(pe(o,W-1,y,z,class_2246.field_10491)); }
        }
        // Windows at x 3, 7 and 12: y 3 and 4 on the front, y 3 only on the back.
        for (int wx: new int[]{3,7,12}) {
            p.add(pe(o,wx,3,0,class_2246.field_10271.method_9564()));
            p.add(pe(o,wx,4,0,class_2246.field_10271.method_9564()));
            p.add(pe(o,wx,3,D-1,class_2246.field_10271.method_9564()));
        }
        // Side windows at z 3 and 8, y 3.
        for (int wz: new int[]{3,8}) {
            p.add(pe(o,0,3,wz,class_2246.field_10271.method_9564()));
            p.add(pe(o,W-1,3,wz,class_2246.field_10271.method_9564()));
        }
        p.add(pe(o,W/2,1,0,class_2246.field_10521.method_9564())); p.add(pe(o,W/2,2,0,class_2246.field_10521.method_9564().method_11657(class_2323.field_10946,class_2756.field_12609)));
        // 椭球穹顶
        int cx=W/2, cz=D/2, ry=H+1, rx=W/2, rz=D/2;
        // The shell is centred at (8, 8, 7), with radii 8 in x and 7 in z; rx is reused as the
        // vertical radius. A cell is kept when the normalised sum is within 0.25 of 1, so (dx 8,
        // dz 0, dy 0) at exactly 1 is kept. Cells with dy above 2 get field_10491 and the lower
        // ones field_10225.
        for (int dy=0;dy<=rx;dy++) for (int dx=-rx;dx<=rx;dx++) for (int dz=-rz;dz<=rz;dz++) {
            double norm=(double)(dx*dx)/(rx*rx)+(double)(dz*dz)/(rz*rz)+(double)(dy*dy)/(rx*rx);
            if (Math.abs(norm-1.0)<0.25) p.add(pe(o,cx+dx,ry+dy,cz+dz,dy>2?class_2246.field_10491:class_2246.field_10225));
        }
        // The shell keeps norm between 0.75 and 1.25 exclusive, while this pass uses norm up to
        // 0.75, so the two passes never produce entries for the same cell.
        for (int dy=0;dy<=rx-1;dy++) for (int dx=-(rx-1);dx<=rx-1;dx++) for (int dz=-(rz-1);dz<=rz-1;dz++) {
            double norm=(double)(dx*dx)/(rx*rx)+(double)(dz*dz)/(rz*rz)+(double)(dy*dy)/(rx*rx);
            // Interior entries are added only up to norm 0.75, inside the shell, and only where
            // method_26215 reports the world cell empty at list-build time.
            if (norm<=0.75) {
                class_2338 bp=o.method_10069(cx+dx,ry+dy,cz+dz);
                if (w.method_8320(bp).method_26215()) p.add(pe(o,cx+dx,ry+dy,cz+dz,class_2246.field_10124.method_9564()));
            }
        }
        // The apex at (8, 16, 7) has dy 8 and norm exactly 1, so the shell already put field_10491
        // there; this later field_10174 replaces it.
        p.add(pe(o,cx,ry+rx,cz,class_2246.field_10174));
        // A field_10477 ring at y 8 on the wall tops. The front and back rows run from x -1 to 16
        // and the side rows from z -1 to 14. The shell's lowest layer is also y 8, and the ring
        // comes later, so it wins wherever they meet.
        for (int x=-1;x<=W;x++) { p.add(pe(o,x,H+1,0,class_2246.field_10477.method_9564())); p.add(pe(o,x,H+1,D-1,class_2246.field_10477.method_9564())); }
        for (int z=-1;z<=D;z++) { p.add(pe(o,0,H+1,z,class_2246.field_10477.method_9564())); p.add(pe(o,W-1,H+1,z,class_2246.field_10477.method_9564())); }
        // Two field_10295 at y 0 in front, at x 5 and 11, z -3, each with field_10225 below and
        // above.
        p.add(pe(o,W/2-3,-1,-3,class_2246.field_10225)); p.add(pe(o,W/2-3,0,-3,class_2246.field_10295)); p.add(pe(o,W/2-3,1,-3,class_2246.field_10225));
        p.add(pe(o,W/2+3,-1,-3,class_2246.field_10225)); p.add(pe(o,W/2+3,0,-3,class_2246.field_10295)); p.add(pe(o,W/2+3,1,-3,class_2246.field_10225));
        p.add(pe(o,2,1,2,class_2246.field_9980)); p.add(pe(o,2,1,3,class_2246.field_10181));
        // The foot is at (12, 1, 2).
        placeBed(p,o,W-4,1,2,class_2246.field_10621,class_2350.field_11034);
        p.add(pe(o,W-4,1,D-3,class_2246.field_10034)); p.add(pe(o,W-3,1,D-3,class_2246.field_16328.method_9564())); p.add(pe(o,2,1,D-3,class_2246.field_17350.method_9564()));
        // A field_10174 at the floor centre (8, 1, 7).
        p.add(pe(o,W/2,1,D/2,class_2246.field_10174));
        // Shaft at (4, 4), 20 deep.
        mineShaft(p, w, o, 4, 4, 20);
    }

    // ── 11. 树屋 ─────────────────────────────────
    private static void buildTreehouse(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // The house floor is at TRUNK_H = 10. fillCaves fills only 10 layers below the footprint,
        // and the ground level itself gets only the trunks, the ladder and the shaft.
        int W=12, D=10, H=5, TRUNK_H=10;
        fillCaves(p, w, o, 0, W-1, 0, D-1, 10, class_2246.field_10566);
        // 四根树干
        for (var trunk: new int[][]{{2,2},{W-3,2},{2,D-3},{W-3,D-3}}) {
            // Trunks at (2, 2), (9, 2), (2, 7) and (9, 7) get entries for y 0 to 15 first. Every
            // later entry at those cells, including the clearing and the floor, replaces them.
            for (int ty=0;ty<=TRUNK_H+H;ty++) p.add(pe(o,trunk[0],ty,trunk[1],class_2246.field_10431.method_9564()));
        }
        // A field_10119 ring at y 9 around the footprint edge, one layer below the floor.
        for (int x=0;x<W;x++) p.add(pe(o,x,TRUNK_H-1,0,class_2246.field_10119.method_9564()));
        for (int x=0;x<W;x++) p.add(pe(o,x,TRUNK_H-1,D-1,class_2246.field_10119.method_9564()));
        for (int z=0;z<D;z++) p.add(pe(o,0,TRUNK_H-1,z,class_2246.field_10119.method_9564()));
        for (int z=0;z<D;z++) p.add(pe(o,W-1,TRUNK_H-1,z,class_2246.field_10119.method_9564()));
        // The interior clearing from y 10 to 18 comes after the trunks and the ring in the list.
        clearInt(p, o, 1, W-2, 1, D-2, TRUNK_H, TRUNK_H+H+3);
        for (int x=0;x<W;x++) for (int z=0;z<D;z++) p.add(pe(o,x,TRUNK_H,z,class_2246.field_10161));
        // A 4 × 2 patch of field_10137 in the floor at x 4..7, z 4..5. The ladder added later
        // reaches (6, 10, 5), inside this patch, and replaces that cell.
        for (int x=4;x<=7;x++) for (int z=4;z<=5;z++) p.add(pe(o,x,TRUNK_H,z,class_2246.field_10137.method_9564()));
        for (int y=1;y<=H;y++) {
            for (int x=0;x<W;x++) { p.add(pe(o,x,TRUNK_H+y,0,class_2246.field_10161)); p.add(pe(o,x,TRUNK_H+y,D-1,class_2246.field_10161)); }
            for (int z=0;z<D;z++) { p.add(pe(o,0,TRUNK_H+y,z,class_2246.field_10161)); p.add(pe(o,W-1,TRUNK_H+y,z,class_2246.field_10161)); }
        }
        // On y 11, 13 and 15, the front wall gets field_10597 at x 1, 4, 7 and 10, and the x 0
        // wall at z 1, 4 and 7.
        for (int y=1;y<=H;y+=2) {
            for (int x=1;x<=W-2;x+=3) p.add(pe(o,x,TRUNK_H+y,0,class_2246.field_10597.method_9564()));
            for (int z=1;z<=D-2;z+=3) p.add(pe(o,0,TRUNK_H+y,z,class_2246.field_10597.method_9564()));
        }
        for (int wz: new int[]{3,6}) {
            // Windows at y 13: z 3 and 6 on the side walls, x 3 and 8 on the front and back.
            p.add(pe(o,0,TRUNK_H+3,wz,class_2246.field_10137.method_9564()));
            p.add(pe(o,W-1,TRUNK_H+3,wz,class_2246.field_10137.method_9564()));
        }
        for (int wx: new int[]{3,8}) {
            p.add(pe(o,wx,TRUNK_H+3,0,class_2246.field_10137.method_9564()));
            p.add(pe(o,wx,TRUNK_H+3,D-1,class_2246.field_10137.method_9564()));
        }
        p.add(pe(o,W/2,TRUNK_H+1,0,class_2246.field_10149.method_9564())); p.add(pe(o,W/2,TRUNK_H+2,0,class_2246.field_10149.method_9564().method_11657(class_2323.field_10946,class_2756.field_12609)));
        // 上树梯子
        for (int ry=1;ry<=TRUNK_H;ry++) p.add(pe(o,W/2,ry,D/2,class_2246.field_9983.method_9564().method_11657(class_2399.field_11253,class_2350.field_11043)));
        // Roof rows at y 15+i for i 0..6, the same shape as the cabin's, but only the z i side
        // gets field_9975 at x 0 and 11.
        for (int i=0;i<=D/2+1;i++) {
            for (int x=-1;x<=W;x++) {
                p.add(pe(o,x,TRUNK_H+H+i,i,class_2246.field_10569.method_9564().method_11657(class_2510.field_11571,class_2350.field_11043)));
                p.add(pe(o,x,TRUNK_H+H+i,D-1-i,class_2246.field_10569.method_9564().method_11657(class_2510.field_11571,class_2350.field_11035)));
            }
            p.add(pe(o,0,TRUNK_H+H+i,i,class_2246.field_9975)); p.add(pe(o,W-1,TRUNK_H+H+i,i,class_2246.field_9975));
        }
        // A ridge row of field_10431 at y 21, z 5.
        for (int x=-1;x<=W;x++) p.add(pe(o,x,TRUNK_H+H+D/2+1,D/2,class_2246.field_10431.method_9564()));
        // 树冠
        for (var tl: new int[][]{{2,2},{W-3,2},{2,D-3},{W-3,D-3}}) {
            // Leaf blobs around each trunk, from y 13 to 17, made of the cells in a 7 × 7 square
            // with |dx|+|dz| ≤ 4. They come after the walls and roof rows, so they replace any of
            // those they overlap.
            for (int dx=-3;dx<=3;dx++) for (int dz=-3;dz<=3;dz++) for (int dy=TRUNK_H+H-2;dy<=TRUNK_H+H+2;dy++) {
                if (Math.abs(dx)+Math.abs(dz)<=4) p.add(pe(o,tl[0]+dx,dy,tl[1]+dz,class_2246.field_10503.method_9564()));
            }
        }
        // 吊桥
        for (int x=W;x<=W+6;x++) p.add(pe(o,x,TRUNK_H,D/2,class_2246.field_10161));
        // The bridge leaves the house at floor level, x 12..18 on z 5, with field_10620 rails at y
        // 11 on z 4 and 6.
        for (int x=W;x<=W+6;x++) {
            p.add(pe(o,x,TRUNK_H+1,D/2-1,class_2246.field_10620.method_9564())); p.add(pe(o,x,TRUNK_H+1,D/2+1,class_2246.field_10620.method_9564()));
        }
        p.add(pe(o,2,TRUNK_H+1,2,class_2246.field_9980)); p.add(pe(o,2,TRUNK_H+1,3,class_2246.field_10181));
        // The foot is at (8, 11, 2).
        placeBed(p,o,W-4,TRUNK_H+1,2,class_2246.field_10561,class_2350.field_11034);
        p.add(pe(o,2,TRUNK_H+1,D-3,class_2246.field_10504)); p.add(pe(o,3,TRUNK_H+1,D-3,class_2246.field_10504));
        // A chest via pe, not flagged.
        p.add(pe(o,W-4,TRUNK_H+1,D-3,class_2246.field_10034));
        p.add(pe(o,1,TRUNK_H+2,1,class_2246.field_16541.method_9564())); p.add(pe(o,W-2,TRUNK_H+2,1,class_2246.field_16541.method_9564()));
        // Shaft at the footprint centre (6, 5), 20 deep.
        mineShaft(p, w, o, W/2, D/2, 20);
    }

    // ── 12. 地下堡垒 ─────────────────────────────
    private static void buildUndergroundBase(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // A 30 × 24 sunken room. Everything from y -6 to 0 is emptied first, walls and a ceiling
        // at y -1 are added over it, and y 0 then gets surface cover except above the stairway.
        int W=30, D=24, DEPTH=5;
        clearInt(p, o, 0, W-1, 0, D-1, -DEPTH-1, 0);
        for (int y=0;y<=2;y++) {
            // This opens x 15..16, y 0..2 on z 0, and the door then takes x 15 at y 1..2. The wall
            // ring added later covers y 0 there again.
            p.add(pe(o,W/2,y,0,class_2246.field_10124.method_9564())); p.add(pe(o,W/2+1,y,0,class_2246.field_10124.method_9564()));
        }
        p.add(pe(o,W/2,1,0,class_2246.field_9973.method_9564())); p.add(pe(o,W/2,2,0,class_2246.field_9973.method_9564().method_11657(class_2323.field_10946,class_2756.field_12609)));
        // 入口台阶
        for (int s=0;s<DEPTH;s++) {
            // Step s puts field_10453 at (15, -s, s+1) over a stair at y -s-1, and empties (16,
            // -s, s+1). s 0..4 descends from z 1 to z 5, and the last stair at y -5 sits on the
            // lowest living layer, just above the floor at -6.
            p.add(pe(o,W/2,-s,s+1,class_2246.field_10453.method_9564()));
            p.add(pe(o,W/2,-s-1,s+1,class_2246.field_10392.method_9564().method_11657(class_2510.field_11571,class_2350.field_11035)));
            p.add(pe(o,W/2+1,-s,s+1,class_2246.field_10124.method_9564()));
        }
        for (int y=-DEPTH-1;y<=0;y++) {
            // The wall ring uses field_10085 on the floor layer y -6 and the top layer y 0, and
            // field_10056 between them.
            class_2248 wall=(y!=-DEPTH-1&&y!=0)?class_2246.field_10056:class_2246.field_10085;
            for (int x=0;x<W;x++) { p.add(pe(o,x,y,0,wall)); p.add(pe(o,x,y,D-1,wall)); }
            for (int z=0;z<D;z++) { p.add(pe(o,0,y,z,wall)); p.add(pe(o,W-1,y,z,wall)); }
        }
        // The ceiling at y -1 covers every cell except x 15..16, z 1..5, which keeps the stairwell
        // open.
        for (int x=0;x<W;x++) for (int z=0;z<D;z++) if (x<W/2||x>W/2+1||z<1||z>DEPTH) p.add(pe(o,x,-1,z,class_2246.field_10085));
        // The floor at y -6 across the interior.
        for (int x=1;x<=W-2;x++) for (int z=1;z<=D-2;z++) p.add(pe(o,x,-DEPTH-1,z,class_2246.field_10056));
        // 隔墙与门
        int midX=W/3;
        // Each partition is a single field_10576 column at z 12, at x 10 and at x 20 (W/3 = 10),
        // from y -5 to -2. A door then replaces its lower two cells.
        for (int y=-DEPTH;y<=-2;y++) { p.add(pe(o,midX,y,D/2,class_2246.field_10576.method_9564())); p.add(pe(o,2*midX,y,D/2,class_2246.field_10576.method_9564())); }
        p.add(pe(o,midX,-DEPTH,D/2,class_2246.field_9973.method_9564())); p.add(pe(o,midX,-DEPTH+1,D/2,class_2246.field_9973.method_9564().method_11657(class_2323.field_10946,class_2756.field_12609)));
        p.add(pe(o,2*midX,-DEPTH,D/2,class_2246.field_9973.method_9564())); p.add(pe(o,2*midX,-DEPTH+1,D/2,class_2246.field_9973.method_9564().method_11657(class_2323.field_10946,class_2756.field_12609)));
        // Lights at y -2 on a 6-cell grid: x 3, 9, 15 and 21, z 3, 9 and 15.
        for (int x=3;x<=W-4;x+=6) for (int z=3;z<=D-4;z+=6)
            p.add(pe(o,x,-2,z,class_2246.field_10174));
        p.add(pe(o,2,-DEPTH,2,class_2246.field_10535.method_9564())); p.add(pe(o,3,-DEPTH,2,class_2246.field_16329));
        // Four chests via pe at x 2, 4, 6 and 8 on z 21, with field_10200 in front of each at z
        // 20. None are flagged.
        for (int ax=2;ax<=midX-2;ax+=2) p.add(pe(o,ax,-DEPTH,D-3,class_2246.field_10034));
        for (int ax=2;ax<=midX-2;ax+=2) p.add(pe(o,ax,-DEPTH,D-4,class_2246.field_10200.method_9564()));
        // Two beds with feet at (12, -5, 2) and (15, -5, 2).
        placeBed(p,o,midX+2,-DEPTH,2,class_2246.field_10069,class_2350.field_11034);
        placeBed(p,o,midX+5,-DEPTH,2,class_2246.field_10069,class_2350.field_11034);
        p.add(pe(o,midX+2,-DEPTH,D-3,class_2246.field_9980)); p.add(pe(o,midX+3,-DEPTH,D-3,class_2246.field_10181)); p.add(pe(o,midX+4,-DEPTH,D-3,class_2246.field_10181));
        p.add(pe(o,midX+2,-DEPTH,D-4,class_2246.field_10034)); p.add(pe(o,midX+3,-DEPTH,D-4,class_2246.field_16328.method_9564()));
        // A field_10485 at (22, -5, 12), with field_10504 rows from x 22 to 27 on z 2 and z 21.
        p.add(pe(o,2*midX+2,-DEPTH,D/2,class_2246.field_10485));
        for (int bx=2*midX+2;bx<=W-3;bx++) p.add(pe(o,bx,-DEPTH,2,class_2246.field_10504));
        for (int bx=2*midX+2;bx<=W-3;bx++) p.add(pe(o,bx,-DEPTH,D-3,class_2246.field_10504));
        p.add(pe(o,W-3,-DEPTH,D/2,class_2246.field_10327.method_9564()));
        // field_10205 at x 24, z 11..13.
        p.add(pe(o,2*midX+4,-DEPTH,D/2-1,class_2246.field_10205)); p.add(pe(o,2*midX+4,-DEPTH,D/2,class_2246.field_10205)); p.add(pe(o,2*midX+4,-DEPTH,D/2+1,class_2246.field_10205));
        // 地表覆盖，保留入口
        for (int x=-1;x<=W+1;x++) for (int z=-1;z<=D+1;z++) {
            // The surface cover is one wider than the walls at y 0. Only the entrance cells, x
            // 15..16 from z 0 to 5, are left out.
            if (x<W/2||x>W/2+1||z<0||z>DEPTH) p.add(pe(o,x,0,z,class_2246.field_10219.method_9564()));
        }
        // Added last, so its entries at (5, 5) replace the ceiling cell at y -1 and the floor at y
        // -6, and its ladder at z 4 does the same there.
        mineShaft(p, w, o, 5, 5, 30);
    }

    // ── 13. 魔法师高塔 ───────────────────────────
    private static void buildWizardTower(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // Eight stacked 4-high sections on an 11 × 11 base. The column is cleared from y 0 to 42
        // (layers*5+2) first.
        int layers=8, baseW=11;
        fillCaves(p, w, o, 0, baseW-1, 0, baseW-1, 16, class_2246.field_10340);
        clearInt(p, o, 0, baseW-1, 0, baseW-1, 0, layers*5+2);
        for (int x=0;x<baseW;x++) for (int z=0;z<baseW;z++) p.add(pe(o,x,0,z,class_2246.field_10056));
        // 逐层收窄的塔身
        for (int layer=0;layer<layers;layer++) {
            // A section starts at y 1 + 4·layer and shrinks by layer/2 on each side. Layers 0..1
            // are 11 wide, 2..3 are 9, 4..5 are 7, and 6..7 are 5 (x 3..7).
            int yBase=layer*4+1;
            int shrink=layer/2;
            int x0=shrink, x1=baseW-1-shrink, z0=shrink, z1=baseW-1-shrink;
            // Wall material alternates between field_10206 and field_28900 by layer parity.
            class_2248 wallB=(layer%2==0)?class_2246.field_10206:class_2246.field_28900;
            // Each section's floor covers its full square at yBase and its walls fill
            // yBase+1..yBase+3, so the next section's floor sits directly on them at yBase+4.
            for (int x=x0;x<=x1;x++) for (int z=z0;z<=z1;z++) p.add(pe(o,x,yBase,z,class_2246.field_10161));
            for (int y=yBase+1;y<yBase+4;y++) {
                for (int x=x0;x<=x1;x++) { p.add(pe(o,x,y,z0,wallB)); p.add(pe(o,x,y,z1,wallB)); }
                for (int z=z0;z<=z1;z++) { p.add(pe(o,x0,y,z,wallB)); p.add(pe(o,x1,y,z,wallB)); }
            }
            // midX and midZ are 5 for every layer because the shrink is symmetric. The windows
            // take the centre of each side at yBase+2, and field_10171 takes the four corners at
            // yBase+3.
            int midX=(x0+x1)/2, midZ=(z0+z1)/2;
            p.add(pe(o,midX,yBase+2,z0,class_2246.field_10033));
            p.add(pe(o,midX,yBase+2,z1,class_2246.field_10033));
            p.add(pe(o,x0,yBase+2,midZ,class_2246.field_10033));
            p.add(pe(o,x1,yBase+2,midZ,class_2246.field_10033));
            for (var c: new int[][]{{x0,z0},{x1,z0},{x0,z1},{x1,z1}})
                p.add(pe(o,c[0],yBase+3,c[1],class_2246.field_10171));
        }
        // 金字塔形塔顶
        int topY=layers*4+1, cx=baseW/2, cz=baseW/2;
        // The roof starts at topY = 33 and steps in by one per layer, from 9 × 9 at y 33 to one
        // cell at y 37, with field_10174 at y 38. The top section spans only x 3..7, so the 9 × 9
        // layer reaches two cells past it on each side.
        for (int r=4;r>=0;r--) for (int x=cx-r;x<=cx+r;x++) for (int z=cz-r;z<=cz+r;z++)
            p.add(pe(o,x,topY+(4-r),z,class_2246.field_10206));
        p.add(pe(o,cx,topY+5,cz,class_2246.field_10174));
        int ladderX=cx+1;
        // The ladder column at (6, y, 5), in default state, runs from y 1 to 32 through every
        // section floor. It is added after the floors, so it replaces their cells there.
        for (int y=1;y<topY;y++) p.add(pe(o,ladderX,y,cz,class_2246.field_9983.method_9564()));
        // field_10485 at the centre, with field_10504 on the rest of the 5 × 5 around it at y 1.
        // That square includes (6, 1, 5), so the ladder's bottom cell is replaced.
        p.add(pe(o,cx,1,cz,class_2246.field_10485));
        for (int bx=cx-2;bx<=cx+2;bx++) for (int bz=cz-2;bz<=cz+2;bz++) {
            if (bx!=cx||bz!=cz) p.add(pe(o,bx,1,bz,class_2246.field_10504));
        }
        // A chest at (7, 30, 5) via pe, not flagged.
        p.add(pe(o,cx+2,layers*4-2,cx,class_2246.field_10034.method_9564()));
        // Shaft at (5, 5), 25 deep, with its ladder at z 4.
        mineShaft(p, w, o, baseW/2, baseW/2, 25);
    }

    // ── 14. 蒸汽朋克工厂 ─────────────────────────
    private static void buildSteampunkFactory(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // A 20 × 16 × 10 hall. Walls are field_10104, banded with field_10085 on every third
        // layer: y 3, 6 and 9.
        int W=20, D=16, H=10;
        fillCaves(p, w, o, 0, W-1, 0, D-1, 16, class_2246.field_10340);
        clearInt(p, o, 0, W-1, 0, D-1, 0, H+3);
        for (int x=0;x<W;x++) for (int z=0;z<D;z++) p.add(pe(o,x,0,z,class_2246.field_10056));
        for (int y=1;y<=H;y++) {
            for (int x=0;x<W;x++) for (int z=0;z<D;z++) {
                if (x==0||x==W-1||z==0||z==D-1) {
                    class_2248 b=(y%3==0)?class_2246.field_10085:class_2246.field_10104;
                    p.add(pe(o,x,y,z,b));
                }
            }
        }
        for (int x=0;x<W;x++) for (int z=0;z<D;z++) {
            // The roof at y 11 uses field_10453 where both x and z are multiples of 3.
            p.add(pe(o,x,H+1,z,(x%3==0&&z%3==0)?class_2246.field_10453:class_2246.field_10085));
        }
        // 烟囱
        for (int cx: new int[]{4,10,16}) {
            // Three 2 × 2 chimneys at x 4, 10 and 16, z 8..9, from y 12 to 18. Each gets a single
            // field_10593 at y 19 over one of its four cells.
            for (int y=H+2;y<=H+8;y++) {
                p.add(pe(o,cx,y,D/2,class_2246.field_10085));
                p.add(pe(o,cx+1,y,D/2,class_2246.field_10085));
                p.add(pe(o,cx,y,D/2+1,class_2246.field_10085));
                p.add(pe(o,cx+1,y,D/2+1,class_2246.field_10085));
            }
            p.add(pe(o,cx,H+9,D/2,class_2246.field_10593));
        }
        // Machines along the x 2..3 and x 16..17 sides at y 1, with a field_9980 and field_10181
        // pair at z 13.
        p.add(pe(o,2,1,D/2,class_2246.field_16333)); p.add(pe(o,3,1,D/2,class_2246.field_16333));
        p.add(pe(o,2,1,D/2+2,class_2246.field_10560)); p.add(pe(o,3,1,D/2+2,class_2246.field_10560));
        p.add(pe(o,W-3,1,2,class_2246.field_10535)); p.add(pe(o,W-4,1,2,class_2246.field_16329));
        p.add(pe(o,W-3,1,D-3,class_2246.field_9980)); p.add(pe(o,W-4,1,D-3,class_2246.field_10181));
        // A 5 × 5 pool of field_10164 at y 1, x 8..12 and z 6..10, ringed by field_10576 one cell
        // out at x 7..13, z 5..11.
        for (int lx=8;lx<=12;lx++) for (int lz=6;lz<=10;lz++) p.add(pe(o,lx,1,lz,class_2246.field_10164));
        for (int lx=7;lx<=13;lx++) for (int lz=5;lz<=11;lz++) {
            if (lx==7||lx==13||lz==5||lz==11) p.add(pe(o,lx,1,lz,class_2246.field_10576));
        }
        // The entrance is two emptied cells in the front wall at x 10, y 1..2.
        p.add(pe(o,W/2,1,0,class_2246.field_10124.method_9564())); p.add(pe(o,W/2,2,0,class_2246.field_10124.method_9564()));
        // A chest at (18, 9, 8) via pe, not flagged.
        p.add(pe(o,W-2,H-1,D/2,class_2246.field_10034.method_9564()));
        // field_10033 in the x 0 wall at z 3 and 12, on y 3, 6 and 9, which are the field_10085
        // band layers.
        for (int wz: new int[]{3,D-4}) for (int y=3;y<=H-1;y+=3) p.add(pe(o,0,y,wz,class_2246.field_10033));
        // Shaft at the centre (10, 8), starting at y -1 under the y 0 floor.
        mineShaft(p, w, o, W/2, D/2, 20);
    }

    // ── 15. 海底穹顶基地 ─────────────────────────
    private static void buildUnderwaterDome(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // A sphere of radius 11 centred 11 cells along each axis from origin. y is shifted by R,
        // so the sphere spans y 0..22. Nothing here reads the world.
        int R=11, cx=R, cz=R, cy=0;
        for (int x=0;x<=R*2;x++) for (int y=-R;y<=R;y++) for (int z=0;z<=R*2;z++) {
            double dist=Math.sqrt(Math.pow(x-R,2)+Math.pow(y,2)+Math.pow(z-R,2));
            // Shell cells lie from R-1.5 to R+0.5, that is 9.5 to 11.5, from the centre. Where |y|
            // exceeds R·0.7 = 7.7, the caps use field_10033; the band between uses field_10135.
            if (dist<=R+0.5&&dist>=R-1.5)
                p.add(pe(o,x,cy+y+R,z,Math.abs(y)>R*0.7?class_2246.field_10033:class_2246.field_10135));
        }
        // The hollowing pass empties cells closer than 9.5 for sphere y -9..10 (placed at y
        // 2..21). It cannot touch shell cells.
        for (int x=1;x<R*2;x++) for (int y=-R+2;y<R;y++) for (int z=1;z<R*2;z++) {
            double dist=Math.sqrt(Math.pow(x-R,2)+Math.pow(y,2)+Math.pow(z-R,2));
            if (dist<R-1.5) p.add(pe(o,x,cy+y+R,z,class_2246.field_10124.method_9564()));
        }
        for (int x=2;x<R*2-1;x++) for (int z=2;z<R*2-1;z++) {
            double dist=Math.sqrt(Math.pow(x-R,2)+Math.pow(z-R,2));
            // A disc of field_10006 with radius under 9 at y 1, added after the shell, so it
            // replaces any shell cells it overlaps on that layer.
            if (dist<R-2) p.add(pe(o,x,cy+1,z,class_2246.field_10006));
        }
        // Furniture at y 2 around the centre (11, 2, 11).
        p.add(pe(o,R,cy+2,R,class_2246.field_10174)); p.add(pe(o,R-2,cy+2,R,class_2246.field_9980));
        p.add(pe(o,R+2,cy+2,R,class_2246.field_10181)); p.add(pe(o,R,cy+2,R-2,class_2246.field_10485));
        p.add(pe(o,R,cy+2,R+2,class_2246.field_16328.method_9564()));
        // The entrance is at x R on the z 0 side: one block at y 1, and a two-high passage
        // cleared above the floor from z 0 through the shell.
        p.add(pe(o,R,cy+1,0,class_2246.field_10174));
        // The passage runs z 0..8, stopping short of the centre at z 11.
        for (int z=0;z<R-2;z++) { p.add(pe(o,R,cy+2,z,class_2246.field_10124.method_9564())); p.add(pe(o,R,cy+3,z,class_2246.field_10124.method_9564())); }
        // Two chests via pe at (14, 2, 14) and (8, 2, 14), not flagged.
        p.add(pe(o,R+3,cy+2,R+3,class_2246.field_10034.method_9564())); p.add(pe(o,R-3,cy+2,R+3,class_2246.field_10034.method_9564()));
    }

    // ── 16. 丛林神庙 ─────────────────────────────
    private static void buildJungleTemple(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // Three stacked tiers shrinking by 3 per side, with the 16 × 14 column cleared from y 0 to
        // 14 first.
        int W=16, D=14;
        fillCaves(p, w, o, 0, W-1, 0, D-1, 16, class_2246.field_10340);
        clearInt(p, o, 0, W-1, 0, D-1, 0, 14);
        // 三层阶梯
        for (int level=0;level<3;level++) {
            // Tiers sit at y 0, 3 and 6 with sizes 16 × 14, 10 × 8 and 4 × 2; the last covers x
            // 6..9, z 6..7.
            int shrink=level*3, y=level*3;
            int x0=shrink, x1=W-1-shrink, z0=shrink, z1=D-1-shrink;
            for (int x=x0;x<=x1;x++) for (int z=z0;z<=z1;z++) p.add(pe(o,x,y,z,class_2246.field_9989));
            for (int ly=y+1;ly<y+3;ly++) {
                for (int x=x0;x<=x1;x++) for (int z=z0;z<=z1;z++) {
                    if (x==x0||x==x1||z==z0||z==z1) {
                        // Rings on y+1 and y+2 alternate by layer parity: even y gets field_10334
                        // and odd y field_10065.
                        class_2248 b=(ly%2==0)?class_2246.field_10334:class_2246.field_10065;
                        p.add(pe(o,x,ly,z,b));
                    }
                }
            }
        }
        int topY=9;
        // The top platform at y 9 covers x 6..9, z 5..8, one cell wider in z on each side than the
        // last tier.
        for (int x=6;x<=9;x++) for (int z=5;z<=8;z++) p.add(pe(o,x,topY,z,class_2246.field_10552));
        // field_10205 and field_10174 at y 10, with field_10336 above the first at y 11.
        p.add(pe(o,7,topY+1,6,class_2246.field_10205)); p.add(pe(o,8,topY+1,6,class_2246.field_10174));
        p.add(pe(o,7,topY+2,6,class_2246.field_10336.method_9564()));
        // Front steps: for s 0..2, field_9989 goes at (8-s, s+1, 0) and the cell above is emptied,
        // climbing toward negative x along the front wall.
        for (int s=0;s<3;s++) { p.add(pe(o,W/2-s,s+1,0,class_2246.field_9989)); p.add(pe(o,W/2-s,s+2,0,class_2246.field_10124.method_9564())); }
        // On the back wall at z 13, x 1..14, layers y 3 and 6 get field_10503.
        for (int x=1;x<W-1;x++) for (int y=1;y<=6;y++) if (y%3==0) p.add(pe(o,x,y,D-1,class_2246.field_10503));
        // field_10380 at (8, 10, 7), and a chest via pe two cells over at x 10, not flagged.
        p.add(pe(o,W/2,10,D/2,class_2246.field_10380.method_9564())); p.add(pe(o,W/2+2,10,D/2,class_2246.field_10034.method_9564()));
        // Shaft at (8, 7), 22 deep.
        mineShaft(p, w, o, W/2, D/2, 22);
    }

    // ── 17. 天空浮空城堡 ─────────────────────────
    private static void buildFloatingCastle(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // Everything except the ladder range is placed relative to a point 22 above origin. No
        // world reads, and nothing is filled below.
        class_2338 elevated = o.method_10086(22);
        int W=30, D=24, H=12;
        // 浮岛底座
        for (int x=-2;x<W+2;x++) for (int z=-2;z<D+2;z++) {
            // The base spans x -2..31 and z -2..25: field_10107 at y -1 over field_10446 at y -2,
            // relative to the raised point.
            p.add(pe(elevated,x,-1,z,class_2246.field_10107));
            p.add(pe(elevated,x,-2,z,class_2246.field_10446));
        }
        for (int x=0;x<W;x++) for (int z=0;z<D;z++) p.add(pe(elevated,x,0,z,class_2246.field_10056));
        for (int y=1;y<=H;y++) for (int x=0;x<W;x++) for (int z=0;z<D;z++) {
            if (x==0||x==W-1||z==0||z==D-1) {
                // Wall rings from y 1 to 12; the top two layers, 11 and 12, use field_10131.
                class_2248 b=(y>H-2)?class_2246.field_10131:class_2246.field_10056;
                p.add(pe(elevated,x,y,z,b));
            }
        }
        // A field_10161 floor at y 1 inside the walls, one above the field_10056 slab at y 0.
        for (int x=1;x<W-1;x++) for (int z=1;z<D-1;z++) p.add(pe(elevated,x,1,z,class_2246.field_10161));
        // 四角塔楼
        for (var corner: new int[][]{{0,0},{W-3,0},{0,D-3},{W-3,D-3}}) {
            // Towers are solid 3 × 3 blocks from y 13 to 18 at corners (0, 0), (27, 0), (0, 21)
            // and (27, 21). At y 19, cells where both coordinates are even get field_10056 and the
            // others are emptied.
            for (int y=H+1;y<=H+6;y++) for (int tx=corner[0];tx<=corner[0]+2;tx++) for (int tz=corner[1];tz<=corner[1]+2;tz++)
                p.add(pe(elevated,tx,y,tz,class_2246.field_10056));
            for (int tx=corner[0];tx<=corner[0]+2;tx++) for (int tz=corner[1];tz<=corner[1]+2;tz++)
                p.add(pe(elevated,tx,H+7,tz,(tx%2==0&&tz%2==0)?class_2246.field_10056.method_9564():class_2246.field_10124.method_9564()));
            // The field_10174 at y 14 in each tower's centre lies inside the solid block and
            // replaces that cell.
            p.add(pe(elevated,corner[0]+1,H+2,corner[1]+1,class_2246.field_10174));
        }
        // 城垛
        for (int x=0;x<W;x+=2) p.add(pe(elevated,x,H+1,0,class_2246.field_10056));
        for (int x=0;x<W;x+=2) p.add(pe(elevated,x,H+1,D-1,class_2246.field_10056));
        for (int z=0;z<D;z+=2) p.add(pe(elevated,0,H+1,z,class_2246.field_10056));
        for (int z=0;z<D;z+=2) p.add(pe(elevated,W-1,H+1,z,class_2246.field_10056));
        // Two field_10431 and a field_9980 at y 2 in the middle, with a field_10485 and three
        // field_10504 near z 6.
        p.add(pe(elevated,W/2-1,2,D/2,class_2246.field_10431)); p.add(pe(elevated,W/2,2,D/2,class_2246.field_10431));
        p.add(pe(elevated,W/2+1,2,D/2,class_2246.field_9980));
        p.add(pe(elevated,W/2-3,2,D/4,class_2246.field_10485));
        for (int bx=W/2-4;bx<=W/2-2;bx++) p.add(pe(elevated,bx,2,D/4-1,class_2246.field_10504));
        // Two chests via pe at (19, 2, 6) and (19, 2, 18), not flagged.
        p.add(pe(elevated,W/2+4,2,D/4,class_2246.field_10034.method_9564())); p.add(pe(elevated,W/2+4,2,3*D/4,class_2246.field_10034.method_9564()));
        // 城门
        p.add(pe(elevated,W/2,1,0,class_2246.field_10124.method_9564())); p.add(pe(elevated,W/2,2,0,class_2246.field_10124.method_9564())); p.add(pe(elevated,W/2,3,0,class_2246.field_10124.method_9564()));
        // The gate empties x 15..16, y 1..3 in the front wall.
        p.add(pe(elevated,W/2+1,1,0,class_2246.field_10124.method_9564())); p.add(pe(elevated,W/2+1,2,0,class_2246.field_10124.method_9564())); p.add(pe(elevated,W/2+1,3,0,class_2246.field_10124.method_9564()));
        // 梯子通向浮岛（排在底座和地板之后）
        for (int y=o.method_10264()+2;y<elevated.method_10264()+1;y++) {
            // y runs in absolute height from origin+2 to origin+22, converted to offsets -20..0
            // from the raised point, all at x 15, z 0. The cell at origin+1 gets no entry.
            p.add(pe(elevated,W/2,y-elevated.method_10264(),0,class_2246.field_9983.method_9564()));
        }
        // Four field_10174 at y 12 inside the walls, at x 5 and 24, z 5 and 18.
        for (int lx: new int[]{5, W-6}) for (int lz: new int[]{5, D-6})
            p.add(pe(elevated,lx,H,lz,class_2246.field_10174));
    }

    // ── 18. 新手小屋 ─────────────────────────────
    private static void buildSmallHouse(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // 10 × 8 × 5 with no world reads and no clearing, so interior cells that the layout does
        // not mention keep whatever the world has.
        int W=10, D=8, H=5;
        // The foundation at y -1 extends one cell past the walls, x -1..10 and z -1..8.
        for (int x=-1;x<=W;x++) for (int z=-1;z<=D;z++) p.add(pe(o,x,-1,z,class_2246.field_10445));
        for (int x=0;x<W;x++) for (int z=0;z<D;z++) p.add(pe(o,x,0,z,class_2246.field_10161));
        for (int y=1;y<=H;y++)
            for (int x=0;x<W;x++) for (int z=0;z<D;z++)
                if (x==0||x==W-1||z==0||z==D-1) {
                    // Cells on the four vertical corner edges get field_10431; the other wall
                    // cells get field_10161.
                    class_2248 wall=((x==0||x==W-1)&&(z==0||z==D-1))?class_2246.field_10431:class_2246.field_10161;
                    p.add(pe(o,x,y,z,wall));
                }
        // i runs 0..5 on y 5..10. At i 3 the rows are at z 3 and 4, and from i 4 on they cross.
        // The ridge at y 10, z 4 shares its layer with the i 5 rows at z 2 and 5.
        for (int i=0;i<=D/2+1;i++) {
            for (int x=-1;x<=W;x++) { p.add(pe(o,x,H+i,i,class_2246.field_10351)); p.add(pe(o,x,H+i,D-1-i,class_2246.field_10351)); }
        }
        for (int x=-1;x<=W;x++) p.add(pe(o,x,H+D/2+1,D/2,class_2246.field_10351));
        // 门廊
        for (int x=3;x<7;x++) { p.add(pe(o,x,0,-1,class_2246.field_10445)); if (x<W/2+1) p.add(pe(o,x,1,-1,class_2246.field_10620)); }
        // The porch is a y 0 row at z -1 for x 3..6, rails at y 1 for x 3..5 (x < W/2+1 = 6), a
        // rail at (3, 2, -1), and field_10119 at x 4..5, y 2.
        p.add(pe(o,3,2,-1,class_2246.field_10620));
        p.add(pe(o,4,2,-1,class_2246.field_10119)); p.add(pe(o,5,2,-1,class_2246.field_10119));
        // 门洞
        p.add(pe(o,W/2,1,0,class_2246.field_10124)); p.add(pe(o,W/2,2,0,class_2246.field_10124));
        // The doorway is x 5..6, y 1..2 on the front wall, emptied after the walls.
        p.add(pe(o,W/2+1,1,0,class_2246.field_10124)); p.add(pe(o,W/2+1,2,0,class_2246.field_10124));
        // Windows at x 1 and 8, y 2..3, on both the front and the back, with field_10119 below the
        // front ones at y 1.
        for (int x: new int[]{1,W-2}) { p.add(pe(o,x,2,0,class_2246.field_10285)); p.add(pe(o,x,3,0,class_2246.field_10285)); p.add(pe(o,x,1,0,class_2246.field_10119)); p.add(pe(o,x,2,D-1,class_2246.field_10285)); p.add(pe(o,x,3,D-1,class_2246.field_10285)); }
        // Side windows at z 4 (D/2), y 2..3, on both x walls.
        p.add(pe(o,0,2,D/2,class_2246.field_10285)); p.add(pe(o,0,3,D/2,class_2246.field_10285));
        p.add(pe(o,W-1,2,D/2,class_2246.field_10285)); p.add(pe(o,W-1,3,D/2,class_2246.field_10285));
        // 烟囱
        for (int y=H;y<=H+4;y++) p.add(pe(o,W-2,y,D-2,class_2246.field_10269));
        // The chimney column at (8, y, 6) runs from y 5 to 9 in the roof space, and its top cell
        // at y 9 is then replaced by field_17350.
        p.add(pe(o,W-2,H+4,D-2,class_2246.field_17350));
        // 屋后菜地
        for (int x=1;x<5;x++) { p.add(pe(o,x,0,D,class_2246.field_10362)); p.add(pe(o,x,1,D,(x%2==0)?class_2246.field_10182:class_2246.field_10449)); }
        // The garden sits on z 8, just outside the back wall, x 1..4: field_10362 at y 0 with
        // plants at y 1, field_10182 on even x and field_10449 on odd.
        placeBed(p,o,1,1,D-2,class_2246.field_10069,class_2350.field_11043);
        p.add(pe(o,W-2,1,1,class_2246.field_9980)); p.add(pe(o,W-3,1,1,class_2246.field_10181));
        p.add(pe(o,W-2,1,2,class_2246.field_16334)); p.add(pe(o,1,1,1,class_2246.field_16328));
        p.add(pe(o,2,2,D-1,class_2246.field_10504)); p.add(pe(o,3,2,D-1,class_2246.field_10504));
        // This layout's only flagged chest, at (8, 1, 6).
        p.add(new PlacementEntry(o.method_10069(W-2,1,D-2), class_2246.field_10034.method_9564(), true));
        // field_16541 at (5, 5, 4), on the wall-top layer inside the roof.
        p.add(pe(o,W/2,H,D/2,class_2246.field_16541));
        // field_10336 at y 2 in the four interior corners.
        p.add(pe(o,1,2,1,class_2246.field_10336)); p.add(pe(o,W-2,2,1,class_2246.field_10336)); p.add(pe(o,1,2,D-2,class_2246.field_10336)); p.add(pe(o,W-2,2,D-2,class_2246.field_10336));
    }

    /**
     * Like pe with field_10034's default state, but with isChest set so that fillChests stocks it.
     * Only the fortress and volcano layouts call it.
     */
    private static PlacementEntry peChest(class_2338 o, int dx, int dy, int dz) {
        return new PlacementEntry(o.method_10069(dx,dy,dz), class_2246.field_10034.method_9564(), true);
    }

    // ── 19. 竹林村落 ──────────────────────────────
    private static void buildBambooVillage(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // A 10 × 10 hut with no world reads: a floor at y 0 and walls from y 1 to 5, using
        // field_41072 on even layers.
        for (int x=0;x<10;x++) for (int z=0;z<10;z++) p.add(pe(o,x,0,z,class_2246.field_40294));
        for (int y=1;y<=5;y++) {
            for (int x=0;x<10;x++) for (int z=0;z<10;z++) {
                // The skip leaves x 4, z 0 open at y 1..2 as a doorway; above y 2 that cell is
                // walled.
                if (x==0||x==9||z==0||z==9) {
                    // 留出门洞
                    if (y>2||x!=4||z!=0) p.add(pe(o,x,y,z,(y%2==0)?class_2246.field_41072:class_2246.field_40294));
                }
            }
        }
        // Corner posts from y 1 to 6 reach the roof layer at y 6, which is added next and replaces
        // their top cells.
        for (int y=1;y<=6;y++) {
            p.add(pe(o,0,y,0,class_2246.field_41072)); p.add(pe(o,9,y,0,class_2246.field_41072));
            p.add(pe(o,0,y,9,class_2246.field_41072)); p.add(pe(o,9,y,9,class_2246.field_41072));
        }
        // The roof layer is one cell wider than the walls on each side.
        for (int x=-1;x<=10;x++) for (int z=-1;z<=10;z++) p.add(pe(o,x,6,z,class_2246.field_40292));
        for (int by=1;by<=8;by++) {
            // Four field_10211 stalks, y 1..8, at the diagonal points two cells outside each
            // corner.
            p.add(pe(o,-2,by,-2,class_2246.field_10211)); p.add(pe(o,11,by,-2,class_2246.field_10211));
            p.add(pe(o,-2,by,11,class_2246.field_10211)); p.add(pe(o,11,by,11,class_2246.field_10211));
        }
        p.add(pe(o,1,1,1,class_2246.field_9980)); p.add(pe(o,8,1,1,class_2246.field_10181));
        // A chest via pe at (1, 1, 8), not flagged.
        p.add(pe(o,1,1,8,class_2246.field_10034)); p.add(pe(o,8,1,8,class_2246.field_16328));
        // field_16541 at (4, 2, 5).
        p.add(pe(o,4,2,5,class_2246.field_16541));
    }

    // ── 20. 蘑菇小屋 ──────────────────────────────
    private static void buildMushroomCottage(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // A 9 × 9 hut: field_10065 floor at y 0 and field_10556 walls from y 1 to 5, with the same
        // doorway skip at x 4, z 0.
        for (int x=0;x<9;x++) for (int z=0;z<9;z++) p.add(pe(o,x,0,z,class_2246.field_10065));
        for (int y=1;y<=5;y++) {
            for (int x=0;x<9;x++) for (int z=0;z<9;z++) {
                if (x==0||x==8||z==0||z==8) {
                    // 留出门洞
                    if (y>2||x!=4||z!=0) p.add(pe(o,x,y,z,class_2246.field_10556));
                }
            }
        }
        // 圆形菌盖
        for (int rx=-2;rx<=10;rx++) for (int rz=-2;rz<=10;rz++) {
            // The cap is centred on (4, 4). Cells within 7.0 get field_10240 at y 6, and cells
            // from 6.5 to 7.5 also get a field_10556 ring at y 5. At (-2, 1) the distance is √45 ≈
            // 6.71, so that cell gets both.
            double dist=Math.sqrt((rx-4.0)*(rx-4.0)+(rz-4.0)*(rz-4.0));
            if (dist<=7.0) p.add(pe(o,rx,6,rz,class_2246.field_10240));
            if (dist<=7.5&&dist>6.5) p.add(pe(o,rx,5,rz,class_2246.field_10556));
        }
        // Four pairs at y 1, at (-2, -2), (11, -2), (-2, 11) and (11, 11). Each is field_10559
        // with field_10251 one cell toward positive x.
        for (var pos: new int[][]{{-2,1,-2},{11,1,-2},{-2,1,11},{11,1,11}}) {
            p.add(pe(o,pos[0],pos[1],pos[2],class_2246.field_10559));
            p.add(pe(o,pos[0]+1,pos[1],pos[2],class_2246.field_10251));
        }
        // field_10333 and field_10593 inside at y 1.
        p.add(pe(o,1,1,1,class_2246.field_10333)); p.add(pe(o,7,1,1,class_2246.field_10593));
        // A chest via pe at (7, 1, 7), not flagged.
        p.add(pe(o,7,1,7,class_2246.field_10034)); p.add(pe(o,4,2,4,class_2246.field_16541)); p.add(pe(o,1,1,7,class_2246.field_10504));
    }

    // ── 21. 玻璃穹顶 ──────────────────────────────
    private static void buildGlassDome(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // Centred on origin rather than cornered: a floor disc where x²+z² ≤ 64 at y 0, a glass
        // shell and a ring wall at y 1.
        int R=8, cx=0,cz=0,cy=0;
        for (int x=-R;x<=R;x++) for (int z=-R;z<=R;z++) {
            if (x*x+z*z<=R*R) p.add(pe(o,x,0,z,class_2246.field_10153));
        }
        for (int y=1;y<=R;y++) for (int x=-R;x<=R;x++) for (int z=-R;z<=R;z++) {
            double dist=Math.sqrt(x*x+(y-0.0)*(y-0.0)+z*z);
            // Shell cells lie from 7.4 to 8.4 from origin, for y 1..8. At y 8 this keeps cells
            // with x²+z² up to 6, such as (2, 8, 1) at about 8.31.
            if (dist>=R-0.6&&dist<=R+0.4) p.add(pe(o,x,y,z,class_2246.field_10033));
        }
        for (int x=-R;x<=R;x++) for (int z=-R;z<=R;z++) {
            double d=Math.sqrt(x*x+z*z);
            // The ring at y 1, with horizontal distance 7.5..8.5, comes after the shell and
            // replaces any shell glass on that layer.
            if (d>=R-0.5&&d<=R+0.5) p.add(pe(o,x,1,z,class_2246.field_10153));
        }
        p.add(pe(o,0,1,0,class_2246.field_10327)); p.add(pe(o,0,1,4,class_2246.field_10034));
        // Four blocks at distance 4 on the axes, around a field_10327 at the centre.
        p.add(pe(o,0,1,-4,class_2246.field_10485)); p.add(pe(o,4,1,0,class_2246.field_10535)); p.add(pe(o,-4,1,0,class_2246.field_16329));
        // 入口
        for (int y=1;y<=3;y++) p.add(pe(o,0,y,R,class_2246.field_10033));
        // The glass placed at (0, y, 8) for y 1..3 is replaced here at y 1..2, leaving field_10124
        // there and field_10033 at y 3.
        p.add(pe(o,0,1,R,class_2246.field_10124)); p.add(pe(o,0,2,R,class_2246.field_10124));
    }

    // ── 22. 末日堡垒 ─────────────────────────────
    private static void buildFortress(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // A 20 × 20 walled square with layers 0..12, no world reads and no interior clearing.
        int W=20, H=12;
        for (int y=0;y<=H;y++) for (int x=0;x<W;x++) for (int z=0;z<W;z++) {
            if (x==0||x==W-1||z==0||z==W-1) {
                // The y 0 ring is field_28900. Above it, field_28896 goes on every third layer (3,
                // 6, 9, 12) and field_28900 on the rest.
                if (y==0) p.add(pe(o,x,y,z,class_2246.field_28900));
                else p.add(pe(o,x,y,z,(y%3==0)?class_2246.field_28896:class_2246.field_28900));
            }
        }
        // 四角塔楼
        for (int[] c: new int[][]{{-2,-2},{-2,W},{W,-2},{W,W}})
            for (int y=0;y<=H+4;y++) for (int tx=-1;tx<=3;tx++) for (int tz=-1;tz<=3;tz++) {
                // Only offsets 0 and 2 are tested on either axis, so each tower is a grid of full
                // lines rather than a hollow square. At anchor (-2, -2) that gives x -2 and 0 for
                // every z -3..1, and z -2 and 0 for every x -3..1, all from y 0 to 16.
                if (tx==0||tx==2||tz==0||tz==2) p.add(pe(o,c[0]+tx,y,c[1]+tz,class_2246.field_28896));
            }
        // The interior floor at y 0.
        for (int x=1;x<W-1;x++) for (int z=1;z<W-1;z++) p.add(pe(o,x,0,z,class_2246.field_10056));
        // 城门
        p.add(pe(o,W/2,1,0,class_2246.field_10124)); p.add(pe(o,W/2,2,0,class_2246.field_10124)); p.add(pe(o,W/2,3,0,class_2246.field_10124));
        // The gate is x 9..10, y 1..3 on the front wall.
        p.add(pe(o,W/2-1,1,0,class_2246.field_10124)); p.add(pe(o,W/2-1,2,0,class_2246.field_10124)); p.add(pe(o,W/2-1,3,0,class_2246.field_10124));
        // field_28896 every second cell along the wall tops at y 13.
        for (int x=0;x<W;x+=2) { p.add(pe(o,x,H+1,0,class_2246.field_28896)); p.add(pe(o,x,H+1,W-1,class_2246.field_28896)); }
        for (int z=0;z<W;z+=2) { p.add(pe(o,0,H+1,z,class_2246.field_28896)); p.add(pe(o,W-1,H+1,z,class_2246.field_28896)); }
        // 内堡
        int kW=8;
        // The inner keep is an 8 × 8 ring of field_10056 from (6, 6) to (13, 13), y 0..8. It comes
        // after the floor, so at y 0 its ring replaces floor cells.
        for (int y=0;y<=8;y++) for (int x=0;x<kW;x++) for (int z=0;z<kW;z++) {
            int ox=6, oz=6;
            if (x==0||x==kW-1||z==0||z==kW-1)
                p.add(pe(o,ox+x,y,oz+z,class_2246.field_10056));
        }
        // Two flagged chests inside the keep. FORTRESS is one of the three types that fillChests
        // stocks with the nine-slot set.
        p.add(peChest(o,9,1,9)); p.add(peChest(o,10,1,9));
    }

    // ── 23. 海边灯塔 ─────────────────────────────
    private static void buildLighthouse(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // A 7 × 7 field_10056 pad and a round tower, both centred on origin.
        for (int x=-3;x<=3;x++) for (int z=-3;z<=3;z++) p.add(pe(o,x,0,z,class_2246.field_10056));
        for (int y=1;y<=25;y++) {
            for (int x=-2;x<=2;x++) for (int z=-2;z<=2;z++) {
                // Wall cells are those 1.5..2.5 from the axis within the 5 × 5 square. (2, 0) at
                // 2.0 and (2, 1) at about 2.24 are wall; (1, 1) at about 1.41 and the corners (2,
                // 2) at about 2.83 are not. Every fifth layer uses field_10107.
                double d=Math.sqrt(x*x+z*z);
                if (d>=1.5&&d<=2.5) p.add(pe(o,x,y,z,(y%5==0)?class_2246.field_10107:class_2246.field_10087));
            }
        }
        // The field_10174 at (0, 26, 0) is replaced by the 3 × 3 of field_10033 at y 26 added
        // next; the field_10327 at y 27 sits above it.
        p.add(pe(o,0,26,0,class_2246.field_10174)); p.add(pe(o,0,27,0,class_2246.field_10327));
        for (int x=-1;x<=1;x++) for (int z=-1;z<=1;z++) p.add(pe(o,x,26,z,class_2246.field_10033));
        // A doorway at (0, 1..2, -2) in the tower wall.
        p.add(pe(o,0,1,-2,class_2246.field_10124)); p.add(pe(o,0,2,-2,class_2246.field_10124));
        // field_9983 in default state on the axis every fourth layer from 3: 3, 7, ..., 23.
        for (int y=3;y<=24;y+=4) p.add(pe(o,0,y,0,class_2246.field_9983));
        // field_10285 in the z 2 wall at y 5, 10, 15 and 20, which are the field_10107 layers.
        for (int y=5;y<=20;y+=5) p.add(pe(o,0,y,2,class_2246.field_10285));
        // Eight lights at y 1 on the grid of x and z in {-5, 0, 5}, skipping the centre.
        for (int x=-5;x<=5;x+=5) for (int z=-5;z<=5;z+=5) {
            if (x!=0||z!=0) p.add(pe(o,x,1,z,class_2246.field_10174));
        }
    }

    // ── 24. 火山基地 ─────────────────────────────
    private static void buildVolcanoBase(List<PlacementEntry> p, class_3218 w, class_2338 o) {
        // A stepped cone of field_23869 centred on origin: a ring of radius 12−y on each layer y
        // 0..15, plus a solid disc at y 0.
        int R=12, maxR=R;
        // 锥形火山
        for (int y=0;y<=15;y++) {
            int r=R-y;
            for (int x=-maxR;x<=maxR;x++) for (int z=-maxR;z<=maxR;z++) {
                double d=Math.sqrt(x*x+z*z);
                // At y 12 the radius is 0 and only the axis passes d ≤ 0.5. For y 13..15, r is
                // negative and no cell passes, so the cone's last cell is at y 12.
                if (d<=r+0.5&&d>=r-0.5) p.add(pe(o,x,y,z,class_2246.field_23869));
                // The disc fills everything within 11.5 at y 0 inside the ring.
                if (d<=r-0.5&&y==0) p.add(pe(o,x,y,z,class_2246.field_23869));
            }
        }
        // A 5 × 5 of field_10164 at y 15, above the cone's last layer.
        for (int x=-2;x<=2;x++) for (int z=-2;z<=2;z++) p.add(pe(o,x,15,z,class_2246.field_10164));
        // 地下基地
        for (int y=-5;y<0;y++) {
            // An 11 × 11 box from y -5 to -1, with field_23869 on its sides and at y -5, and
            // emptied at y -4..-1. It has no roof layer of its own; the cone's disc at y 0 sits
            // above it.
            for (int x=-5;x<=5;x++) for (int z=-5;z<=5;z++) {
                if (x==-5||x==5||z==-5||z==5||y==-5) p.add(pe(o,x,y,z,class_2246.field_23869));
                else if (y>=-4) p.add(pe(o,x,y,z,class_2246.field_10124));
            }
        }
        // Two flagged chests in the room; VOLCANO_BASE gets the nine-slot set.
        p.add(peChest(o,3,-3,3)); p.add(peChest(o,-3,-3,-3));
        // field_10164 at (0, -4, 0) on the lowest open layer, and field_10181 at (-4, -2, 0).
        p.add(pe(o,0,-4,0,class_2246.field_10164)); p.add(pe(o,-4,-2,0,class_2246.field_10181));
        p.add(pe(o,4,-2,0,class_2246.field_16333));
        // This three-cell opening is in the room's wall at x 0, z 5, from y -1 to -3.
        p.add(pe(o,0,-1,5,class_2246.field_10124)); p.add(pe(o,0,-2,5,class_2246.field_10124)); p.add(pe(o,0,-3,5,class_2246.field_10124));
    }

    // ── 25. 刷怪塔 ───────────────────────────────
    private static void buildMobGrinder(List<PlacementEntry> p, class_2338 o, String dim) {
        // Any dim other than "nether" or "end", including "overworld", gets field_10056.
        class_2248 shell = switch (dim) {
            case "nether" -> class_2246.field_10266;
            case "end" -> class_2246.field_10286;
            default -> class_2246.field_10056;
        };

        // A 9 × 9 box from y 0 to 30, centred on origin by subtracting W/2 = 4, so offsets run
        // -4..4. The y==0 and y==H tests close it at top and bottom.
        int W=9, H=30;
        // 1. 外壳
        for (int y=0;y<=H;y++) for (int x=0;x<W;x++) for (int z=0;z<W;z++) {
            if (x==0||x==W-1||z==0||z==W-1||y==0||y==H) {
                p.add(pe(o,x-W/2,y,z-W/2,shell));
            }
        }
        // 2. 两层水
        for (int layer : new int[]{H/3, 2*H/3}) {
            // On y 10 and 20, four cells get field_10382: (±3, 0) and (0, ±3), each just inside a
            // wall.
            p.add(pe(o,-W/2+1,layer,0,class_2246.field_10382)); p.add(pe(o,W/2-1,layer,0,class_2246.field_10382));
            p.add(pe(o,0,layer,-W/2+1,class_2246.field_10382));  p.add(pe(o,0,layer,W/2-1,class_2246.field_10382));
        }
        // 3. 三层刷怪笼（放置时由 configureSpawner 设置生物）
        for (int layer : new int[]{H/4, H/2, 3*H/4}) {
            // A 3 × 3 of field_10260 at y 7, 15 and 22; placeNext passes each of these to
            // configureSpawner as it sets them.
            for (int sx=-1;sx<=1;sx++) for (int sz=-1;sz<=1;sz++)
                p.add(pe(o,sx,layer,sz,class_2246.field_10260));
        }
        // field_10164 at (0, 2, 0), just above the collection layer.
        p.add(pe(o,0,2,0,class_2246.field_10164));
        // 4. 底部收集区
        for (int kx=-3;kx<=3;kx++) for (int kz=-3;kz<=3;kz++) {
            // field_10092 at y 1 across the whole interior, -3..3.
            p.add(pe(o,kx,1,kz,class_2246.field_10092));
        }
        for (int hx=-1;hx<=1;hx++) for (int hz=-1;hz<=1;hz++) {
            // A 3 × 3 of field_10312 at y 0 replaces the shell's floor there, with field_10034
            // entries at y -1 under them.
            p.add(pe(o,hx,0,hz,class_2246.field_10312));
            p.add(pe(o,hx,-1,hz,class_2246.field_10034));
        }
        // 5. 外侧照明
        for (int y=0;y<=H;y+=5) p.add(pe(o,0,y,W/2+1,class_2246.field_10174));

        // 6. 地基
        for (int x=-W/2-3;x<=W/2+3;x++) for (int z=-W/2-3;z<=W/2+3;z++)
            p.add(pe(o,x,-1,z,shell));
    }

    // ── 26. 经验塔 ───────────────────────────────
    private static void buildXpTower(List<PlacementEntry> p, class_2338 o) {
        // 11 × 11 at offsets -5..5, with walls from y 0 to 30, a floor at y 0 and no top layer,
        // all field_10056.
        int H=30, W=11;
        for (int y=0;y<=H;y++) for (int x=0;x<W;x++) for (int z=0;z<W;z++) {
            if (x==0||x==W-1||z==0||z==W-1||y==0)
                p.add(pe(o,x-W/2,y,z-W/2,class_2246.field_10056));
        }
        // 刷怪笼
        for (int y=4;y<=H;y+=6) {
            // Spawner pairs at (±1, y, 0) for y 4, 10, 16, 22 and 28.
            p.add(pe(o,-1,y,0,class_2246.field_10260)); p.add(pe(o,1,y,0,class_2246.field_10260));
        }
        for (int y=4;y<=H;y+=6) {
            // The same layers get field_10382 beside the x walls at (±4, y, 0).
            p.add(pe(o,-W/2+1,y,0,class_2246.field_10382)); p.add(pe(o,W/2-1,y,0,class_2246.field_10382));
        }
        // A field_10056 slab at y -2 under the whole footprint, with field_10174 replacing its
        // centre.
        for (int ax=-5;ax<=5;ax++) for (int az=-5;az<=5;az++) p.add(pe(o,ax,-2,az,class_2246.field_10056));
        p.add(pe(o,0,-2,0,class_2246.field_10174));
        // A 3 × 3 of field_10092 at y 1, with field_10164 above its centre at y 2.
        for (int kx=-1;kx<=1;kx++) for (int kz=-1;kz<=1;kz++) p.add(pe(o,kx,1,kz,class_2246.field_10092));
        p.add(pe(o,0,2,0,class_2246.field_10164));
        // A 5 × 5 of field_10312 at y 0 replaces the floor's centre, over chest entries at y -1
        // added through pe, so fillChests does not stock them.
        for (int cx=-2;cx<=2;cx++) for (int cz=-2;cz<=2;cz++) { p.add(pe(o,cx,0,cz,class_2246.field_10312)); p.add(pe(o,cx,-1,cz,class_2246.field_10034)); }
    }

    // ── 27. 经验农场(蛀虫) ───────────────────────
    private static void buildXpFarmBug(List<PlacementEntry> p, class_2338 o) {
        // A 21 × 21 box buried below origin, with offsets -10..10 (W/2 = 10) and y from 0 to -5:
        // walls, a lid at y 0 and a floor at y -5.
        int W=20, D=5;
        // 1. 地下外壳
        for (int y=0;y>=-D;y--) for (int x=-W/2;x<=W/2;x++) for (int z=-W/2;z<=W/2;z++) {
            // Only boundary cells get an entry here, so the interior keeps the world's blocks
            // until the fill below.
            if (x==-W/2||x==W/2||z==-W/2||z==W/2||y==0||y==-D)
                p.add(pe(o,x,y,z,class_2246.field_10056));
        }
        // 2. 中心刷怪笼
        for (int sx=-1;sx<=1;sx++) for (int sz=-1;sz<=1;sz++) {
            // A 3 × 3 spawner layer at y -2, since -D/2 is -2 under integer division.
            p.add(pe(o,sx,-D/2,sz,class_2246.field_10260));
        }
        // 3. 内部填充
        for (int x=-W/2+1;x<W/2;x++) for (int z=-W/2+1;z<W/2;z++)
            for (int y=-1;y>=-D+1;y--) {
                // Java's % keeps the sign of a negative sum, so cells are filled unless x+z+y is a
                // multiple of 3, negative ones included. Example: (1, 1, -2) sums to 0 and is
                // skipped, while (0, 0, -1) gives -1 and is filled. The 3×3 spawner cells at y -2
                // are left as they are.
                if ((x+z+y)%3!=0&&!(y==-D/2&&Math.abs(x)<=1&&Math.abs(z)<=1)) p.add(pe(o,x,y,z,class_2246.field_10340));
            }
        // 4. 平台
        for (int x=-4;x<=4;x++) for (int z=-4;z<=4;z++) p.add(pe(o,x,1,z,class_2246.field_10033));
        // field_10174 at the centre of the y 1 field_10033 platform.
        p.add(pe(o,0,2,0,class_2246.field_10174));
        // This 5 × 5 at y 0 comes after the lid, so these entries replace the lid under the
        // platform.
        for (int x=-2;x<=2;x++) for (int z=-2;z<=2;z++)
            p.add(pe(o,x,0,z,class_2246.field_10124.method_9564()));
        // 5. 外侧通道
        for (int y=0;y>=-D;y--)
            p.add(pe(o,W/2+1,y,0,class_2246.field_10563.method_9564()));
    }

    /** 为刷怪笼设置生成的生物及刷怪参数 */
    private static void configureSpawner(class_3218 world, class_2338 pos, BuildingType type) {
        // Runs once for each field_10260 entry, right after placeNext sets it. The instanceof
        // check skips a cell whose block entity is not a class_2636.
        if (world.method_8321(pos) instanceof class_2636 spawnerEntity) {
            class_1917 logic = spawnerEntity.method_11390();
            // The entity id depends only on the build type; MOB_GRINDER_OVERWORLD and every
            // unlisted type fall through to the default.
            String mobId = switch (type) {
                case MOB_GRINDER_NETHER -> "minecraft:blaze";
                case MOB_GRINDER_END    -> "minecraft:enderman";
                case XP_TOWER           -> "minecraft:zombie";
                case XP_FARM_BUG        -> "minecraft:silverfish";
                default                 -> "minecraft:zombie";
            };
            // The NBT nests SpawnData, then entity, then id. The timing and range values are
            // stored as shorts.
            class_2487 spawnData = new class_2487();
            class_2487 entityNbt = new class_2487();
            entityNbt.method_10582("id", mobId);
            spawnData.method_10566("entity", entityNbt);
            class_2487 nbt = new class_2487();
            nbt.method_10566("SpawnData", spawnData);
            // Delay 20 sets the first wait, and later waits are drawn from 200..800. SpawnCount 4,
            // MaxNearbyEntities 6, RequiredPlayerRange 16 and SpawnRange 4 follow.
            nbt.method_10575("Delay", (short) 20);
            nbt.method_10575("MinSpawnDelay", (short) 200);
            nbt.method_10575("MaxSpawnDelay", (short) 800);
            nbt.method_10575("SpawnCount", (short) 4);
            nbt.method_10575("MaxNearbyEntities", (short) 6);
            nbt.method_10575("RequiredPlayerRange", (short) 16);
            nbt.method_10575("SpawnRange", (short) 4);
            // An exception from method_8280 is caught and dropped, leaving the spawner as it was
            // placed; method_5431 runs either way.
            try { logic.method_8280(world, pos, nbt); } catch (Exception e) { /* ignore */ }
            spawnerEntity.method_5431();
        }
    }

    // ══════════════════════════════════════════
    private static class BuildJob {
        final class_3222 player;
        final class_3218 world;
        final List<PlacementEntry> blocks;
        final BuildingType type;
        /**
         * index is the next entry to write. It only grows, by at most the batch size per call, and
         * isDone compares it with the list size.
         */
        int index = 0;

        BuildJob(class_3222 p, class_3218 w, List<PlacementEntry> b, BuildingType t) {
            player=p; world=w; blocks=b; type=t;
        }
        boolean isDone() { return index >= blocks.size(); }
        void placeNext(int count) {
            // end is clamped to the list size, so the last batch may be short: with 1,000 entries
            // and index 960, end is 1,000 and 40 entries are written.
            int end = Math.min(index+count, blocks.size());
            for (int i=index; i<end; i++) {
                try {
                    PlacementEntry e = blocks.get(i);
                    // Flag 3 is passed for every entry. Entries are written strictly in list
                    // order, which is what lets later entries replace earlier ones at the same
                    // position.
                    world.method_8652(e.pos(), e.state(), 3);
                    // The match is on the placed state's block, not on the entry's origin, so
                    // every field_10260 written here is configured, whichever layout added it.
                    if (e.state().method_27852(class_2246.field_10260)) {
                        configureSpawner(world, e.pos(), type);
                    }
                } catch (Exception ignored) {}
            }
            // index moves past the whole batch even if some entries threw, so a failed write is
            // never retried.
            index = end;
        }
        /**
         * Walks the whole list once, after the last batch. It skips entries without isChest, and
         * skips positions whose block entity is no longer a class_2595.
         */
        void fillChests() {
            for (PlacementEntry e: blocks) {
                if (!e.isChest()) continue;
                if (world.method_8321(e.pos()) instanceof class_2595 chest) {
                    // 堡垒/火山基地/宫殿放高级物资，其余放基础物资
                    if (type == BuildingType.FORTRESS || type == BuildingType.VOLCANO_BASE || type == BuildingType.PALACE) {
                        // FORTRESS, VOLCANO_BASE and PALACE get nine stacks in slots 0..8. Each
                        // call targets a fixed slot index.
                        chest.method_5447(0, new class_1799(class_1802.field_8367, 4));
                        chest.method_5447(1, new class_1799(class_1802.field_8802, 1));
                        chest.method_5447(2, new class_1799(class_1802.field_8377, 1));
                        chest.method_5447(3, new class_1799(class_1802.field_8603, 8));
                        chest.method_5447(4, new class_1799(class_1802.field_22020, 4));
                        chest.method_5447(5, new class_1799(class_1802.field_8288, 4));
                        chest.method_5447(6, new class_1799(class_1802.field_8833, 1));
                        chest.method_5447(7, new class_1799(class_1802.field_8137, 2));
                        chest.method_5447(8, new class_1799(class_1802.field_8287, 64));
                    } else {
                        // Every other type gets fifteen stacks in slots 0..14, including the shaft
                        // chests of the house layouts.
                        chest.method_5447(0, new class_1799(class_1802.field_8810, 32));
                        chest.method_5447(1, new class_1799(class_1802.field_8229, 8));
                        chest.method_5447(2, new class_1799(class_1802.field_8176, 4));
                        chest.method_5447(3, new class_1799(class_1802.field_8403, 1));
                        chest.method_5447(4, new class_1799(class_1802.field_8699, 1));
                        chest.method_5447(5, new class_1799(class_1802.field_8475, 1));
                        chest.method_5447(6, new class_1799(class_1802.field_8371, 1));
                        chest.method_5447(7, new class_1799(class_1802.field_8620, 12));
                        chest.method_5447(8, new class_1799(class_1802.field_8713, 16));
                        chest.method_5447(9, new class_1799(class_1802.field_8118, 32));
                        chest.method_5447(10, new class_1799(class_1802.field_20412, 32));
                        chest.method_5447(11, new class_1799(class_1802.field_8279, 4));
                        chest.method_5447(12, new class_1799(class_1802.field_8465, 1));
                        chest.method_5447(13, new class_1799(class_1802.field_8732, 1));
                        chest.method_5447(14, new class_1799(class_1802.field_8463, 1));
                    }
                }
            }
        }
    }
}
