/*
 * Places whole villages into a server world, either from a slow tick-driven sweep over chunk
 * coordinates or through a direct call to generateVillageAt. tickVillageGeneration tests one chunk
 * per 40 calls. tryNaturalGenerate decides with a seeded draw whether that chunk gets a village
 * and records it in per-world saved data. generateVillageAt then clears the site and lays the
 * square, roads, houses, decoration, farm and mobs in that order. One Random, seeded from the
 * center and the world seed, is threaded through every builder, so with the same call order a
 * given center and world seed yield the same sequence of choices.
 */
package com.renbevo.system;

import com.renbevo.RenbeVoMod;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.class_1299;
import net.minecraft.class_1439;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_18;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_1972;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2399;
import net.minecraft.class_2487;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_2756;
import net.minecraft.class_3218;

/**
 * 生存模式村庄生成系统
 *
 * ═══ 床方向说明 ═══
 * Minecraft 床由两个方块组成，脚端与头端的 FACING 相同：
 *   1. 在 footPos 放置脚端：state.FACING = facing, state.PART = FOOT
 *   2. 在 headPos 放置头端：state.FACING = facing, state.PART = HEAD
 *
 * headPos = footPos.offset(facing)   ← 头在脚的朝向方向
 *
 * 各床的朝向：
 *   cottage 床  → facing=NORTH
 *   medium  床1 → facing=NORTH
 *   medium  床2 → facing=NORTH
 *   tower   床  → facing=NORTH
 *   hall    床1 → facing=EAST
 *   hall    床2 → facing=EAST
 *   hall    床3 → facing=EAST
 */
public class VillageGeneratorSystem {

	// ═══════════════════════════════════════════════════════════
	//  配置
	// ═══════════════════════════════════════════════════════════

	private static final int VILLAGE_CHANCE = 80;

	/** 村庄风格 */
	public enum VillageStyle {
		/**
		 * Each constant supplies four blocks in constructor order planks, stone, log, groundBlock.
		 * By usage, planks fill floors and some walls or roofs. Stone paves the square and the
		 * road borders and builds walls, roofs and the well. Log marks wall corners, pillars and
		 * lamp posts, and groundBlock only fills the outer square tiles. SNOWY and TAIGA share
		 * planks and log and differ only in stone and ground.
		 */
		PLAINS("平原村庄",      class_2246.field_10161, class_2246.field_10445, class_2246.field_10431, class_2246.field_10219),
		DESERT("沙漠村庄",      class_2246.field_9979,  class_2246.field_10467, class_2246.field_10431, class_2246.field_10102),
		SNOWY("雪原村庄",       class_2246.field_9975,  class_2246.field_10225, class_2246.field_10037, class_2246.field_10491),
		JUNGLE("丛林村庄",      class_2246.field_10334, class_2246.field_10445, class_2246.field_10306, class_2246.field_10219),
		SAVANNA("热带草原村庄",  class_2246.field_10218, class_2246.field_10360, class_2246.field_10533, class_2246.field_10219),
		TAIGA("针叶林村庄",     class_2246.field_9975,  class_2246.field_10445, class_2246.field_10037, class_2246.field_10219),
		SWAMP("沼泽村庄",       class_2246.field_37577, class_2246.field_37557, class_2246.field_37545, class_2246.field_37576);

		/**
		 * Shown in the log line written after each village is generated.
		 */
		public final String displayName;
		public final class_2248 planks, stone, log, groundBlock;
		VillageStyle(String n, class_2248 p, class_2248 s, class_2248 l, class_2248 g) {
			displayName = n; planks=p; stone=s; log=l; groundBlock=g;
		}
	}

	// ═══════════════════════════════════════════════════════════
	//  状态
	// ═══════════════════════════════════════════════════════════

	/** 已生成过的区块，随世界保存：重启后不再重复生成，换个世界也不沿用 */
	private static class GeneratedChunks extends class_18 {
		/**
		 * Holds method_8324 keys of chunk positions that passed the village draw; membership is
		 * all that is stored.
		 */
		private final Set<Long> chunks = new HashSet<>();

		/**
		 * Writes each key as a boolean entry named by the key's decimal string, the form fromNbt
		 * parses back with Long.parseLong; the stored value itself is never read.
		 */
		@Override
		public class_2487 method_75(class_2487 nbt) {
			for (long key : chunks) nbt.method_10556(Long.toString(key), true);
			return nbt;
		}

		/**
		 * Rebuilds the set from the entry names alone; a name that is not a valid long makes
		 * Long.parseLong throw NumberFormatException.
		 */
		private static GeneratedChunks fromNbt(class_2487 nbt) {
			GeneratedChunks data = new GeneratedChunks();
			for (String key : nbt.method_10541()) data.chunks.add(Long.parseLong(key));
			return data;
		}
	}

	/**
	 * Gate for the tick hook; volatile, so a write from markServerReady on one thread is seen by
	 * the thread running tickVillageGeneration.
	 */
	private static volatile boolean SERVER_READY = false;
	private static final int MAX_PER_TICK = 1;
	/**
	 * Counts calls between scans; it is static, so it is shared by every world passed in.
	 */
	private static int tickCounter = 0;

	public static void markServerReady() { SERVER_READY = true; }

	// ═══════════════════════════════════════════════════════════
	//  Tick 钩子
	// ═══════════════════════════════════════════════════════════

	private static int scanChunkX = -512, scanChunkZ = -512;

	/**
	 * Advances a static cursor over chunk coordinates from -512 to 512 in steps of 4 on both axes,
	 * testing one chunk per 40 calls. A row holds 257 positions (-512, -508, …, 512), so a full
	 * sweep covers 257 × 257 = 66,049 chunks and takes 2,641,960 calls before wrapping. The cursor
	 * is not kept per world.
	 */
	public static void tickVillageGeneration(class_3218 world) {
		if (!SERVER_READY) return;
		tickCounter++;
		// Calls 1 through 39 after each reset only count; the 40th resets the counter and runs one
		// scan.
		if (tickCounter < 40) return;
		tickCounter = 0;

		class_1923 cp = new class_1923(scanChunkX, scanChunkZ);
		tryNaturalGenerate(world, cp);

		// The cursor moves after the attempt, so the first scan after startup tests chunk (-512,
		// -512).
		scanChunkX += 4;
		if (scanChunkX > 512) { scanChunkX = -512; scanChunkZ += 4; }
		if (scanChunkZ > 512) { scanChunkZ = -512; }
	}

	// ═══════════════════════════════════════════════════════════
	//  自然生成入口
	// ═══════════════════════════════════════════════════════════

	public static void tryNaturalGenerate(class_3218 world, class_1923 cp) {
		long key = cp.method_8324();
		// Looks up the saved set under "renbevo_villages" through method_17924, which is given
		// fromNbt and the no-arg constructor as the two ways to obtain it.
		GeneratedChunks generated = world.method_17983().method_17924(GeneratedChunks::fromNbt, GeneratedChunks::new, "renbevo_villages");
		if (generated.chunks.contains(key)) return;

		// Mixes the chunk's x (field_9181, the coordinate later multiplied into wx) and z with two
		// large constants, then XORs in the world seed, so each chunk's draw depends only on its
		// position and the world seed. A chunk that fails the draw gets the same failing draw on
		// every later sweep.
		long seed = cp.field_9181 * 341873128712L ^ cp.field_9180 * 132897987541L;
		Random rng = new Random(seed ^ world.method_8412());
		// Passes for one value in VILLAGE_CHANCE, that is 1 chunk in 80; over a 66,049-chunk sweep
		// that is roughly 826 passing draws on average.
		if (rng.nextInt(VILLAGE_CHANCE) != 0) return;

		// The key is recorded before the height check below, so a chunk that passes the draw but
		// has ground under 50 is not tried again in this world.
		generated.chunks.add(key);
		generated.method_80();

		// Picks a center 4 to 11 blocks into the chunk on each axis, continuing the same Random
		// after the chance draw. For chunk (2, -3) with draws 0 and 7, wx = 32 + 0 + 4 = 36 and wz
		// = -48 + 7 + 4 = -37.
		int wx = cp.field_9181 * 16 + rng.nextInt(8) + 4;
		int wz = cp.field_9180 * 16 + rng.nextInt(8) + 4;
		int wy = findGroundY(world, wx, wz);
		// A column with no match in findGroundY yields 64, which passes this check.
		if (wy < 50) return;

		class_2338 center = new class_2338(wx, wy, wz);
		VillageStyle style = detectStyle(world, center);
		generateVillageAt(world, center, style);
	}

	// ═══════════════════════════════════════════════════════════
	//  主生成流程
	// ═══════════════════════════════════════════════════════════

	public static void generateVillageAt(class_3218 world, class_2338 center, VillageStyle style) {
		// Builds a fresh Random from the packed center position and the world seed. Every builder
		// below draws from it in call order, so adding, removing or reordering a draw changes all
		// later house types, chest contents, crops and villager offsets for the same center.
		Random rng = new Random(center.method_10063() ^ world.method_8412());

		// Clears layers 1 to 8 above center.y across offsets -12..12 before any placement, so this
		// clearing cannot erase anything the later steps build.
		clearArea(world, center, -12, 12, -12, 12);
		buildSquare(world, center, style, rng);
		// Roads run after the square, so along both axes inside the square their tiles replace the
		// square paving.
		buildRoads(world, center, style);

		// Picks 8 to 12 houses; the same count sets the number of villagers spawned.
		int houseCount = 8 + rng.nextInt(5);
		int[][] houseOffsets = generateHousePositions(houseCount, rng);
		// Houses are built in list order, so where two footprints overlap the later house
		// overwrites the earlier one.
		for (int[] off : houseOffsets) {
			int hx = center.method_10263() + off[0];
			int hz = center.method_10260() + off[1];
			// Each house base sits on the surface found at its own corner column, not at center.y.
			int hy = findGroundY(world, hx, hz);
			buildHouse(world, new class_2338(hx, hy, hz), style, rng);
		}

		// Decoration, farm and mobs come after houses and roads, so their blocks win wherever they
		// share a position.
		buildCenterDecoration(world, center, style, rng);
		buildFarm(world, center, style, rng);
		spawnVillagers(world, center, houseCount, rng);

		RenbeVoMod.LOGGER.info("[村庄] 在 {},{},{} 生成了 {}",
			center.method_10263(), center.method_10264(), center.method_10260(), style.displayName);
	}

	// ═══════════════════════════════════════════════════════════
	//  广场（铺 y=0，栅栏 y=1）
	// ═══════════════════════════════════════════════════════════

	private static void buildSquare(class_3218 world, class_2338 center,
									VillageStyle style, Random rng) {
		// Paves the 17 × 17 square (offsets -8..8) on each column's surface, because setGround
		// ignores the given y. Tiles where x + z is a multiple of 3 form diagonal stone stripes,
		// the inner 7 × 7 is solid stone, and the rest uses groundBlock. For example, (5, 1) sums
		// to 6 and gets stone, while (5, 2) sums to 7 and gets groundBlock. Java's remainder is
		// also 0 for negative multiples, so (-4, 1) gets stone.
		for (int x = -8; x <= 8; x++) {
			for (int z = -8; z <= 8; z++) {
				class_2338 bp = center.method_10069(x, 0, z);
				class_2248 groundBlock;
				if ((x + z) % 3 == 0)             groundBlock = style.stone;
				else if (Math.abs(x)<=3 && Math.abs(z)<=3) groundBlock = style.stone;
				else                              groundBlock = style.groundBlock;
				setGround(world, bp, groundBlock);
			}
		}
		// The fence ring sits one above center.y, not on each column's surface. The north and
		// south rows take the corners, so the side columns only run z = -7..7 and no corner is
		// placed twice.
		for (int x = -8; x <= 8; x++) {
			world.method_8652(center.method_10069(x, 1, -8), class_2246.field_10620.method_9564(), 3);
			world.method_8652(center.method_10069(x, 1,  8), class_2246.field_10620.method_9564(), 3);
		}
		for (int z = -7; z <= 7; z++) {
			world.method_8652(center.method_10069(-8, 1, z), class_2246.field_10620.method_9564(), 3);
			world.method_8652(center.method_10069( 8, 1, z), class_2246.field_10620.method_9564(), 3);
		}
	}

	// ═══════════════════════════════════════════════════════════
	//  道路
	// ═══════════════════════════════════════════════════════════

	private static void buildRoads(class_3218 world, class_2338 center, VillageStyle style) {
		// DESERT uses its own stone block for the road, so its roads and borders match; every
		// other style uses class_2246.field_10255 for the road.
		class_2248 road   = (style == VillageStyle.DESERT) ? class_2246.field_10467 : class_2246.field_10255;
		class_2248 border = style.stone;
		// Lays two crossing roads 61 blocks long (-30..30), each two tiles wide (offsets 0 and 1)
		// with a border tile on each side (offsets -1 and 2), all on each column's surface.
		for (int i = -30; i <= 30; i++) {
			setGround(world, center.method_10069(i, 0,  0), road);
			setGround(world, center.method_10069(i, 0,  1), road);
			setGround(world, center.method_10069(i, 0, -1), border);
			setGround(world, center.method_10069(i, 0,  2), border);
			setGround(world, center.method_10069(0, 0,  i), road);
			setGround(world, center.method_10069(1, 0,  i), road);
			setGround(world, center.method_10069(-1,0,  i), border);
			setGround(world, center.method_10069(2, 0,  i), border);
		}
	}

	// ═══════════════════════════════════════════════════════════
	//  房屋位置
	// ═══════════════════════════════════════════════════════════

	private static int[][] generateHousePositions(int count, Random rng) {
		// Places up to 12 houses at fixed angles on rings of growing radius: the first four on the
		// axes, the next four on the diagonals, the last four at 30°, 150°, 210° and 330°. Each
		// radius is jittered by -2..+1. The int cast truncates toward zero, so angle π/4 with
		// radius 20 gives (14, 14), and tiny values such as sin(π) × r become 0, keeping axis
		// houses exactly on the axis.
		List<int[]> positions = new ArrayList<>();
		int[] radii  = {16,  16,  20,  20,  24,  24,  28,  28,  32,  32,  36,  36};
		double[] angles = {0, Math.PI/2, Math.PI, 3*Math.PI/2,
							Math.PI/4, 3*Math.PI/4, 5*Math.PI/4, 7*Math.PI/4,
							Math.PI/6, 5*Math.PI/6, 7*Math.PI/6, 11*Math.PI/6};
		// The count passed in never exceeds 12 here, so every requested slot gets a position.
		for (int i=0; i<count && i<radii.length; i++) {
			int r = radii[i] + rng.nextInt(4) - 2;
			int ox = (int)(Math.cos(angles[i]) * r);
			int oz = (int)(Math.sin(angles[i]) * r);
			positions.add(new int[]{ox, oz});
		}
		return positions.toArray(new int[0][]);
	}

	// ═══════════════════════════════════════════════════════════
	//  房屋分发
	// ═══════════════════════════════════════════════════════════

	private static void buildHouse(class_3218 world, class_2338 base,
								   VillageStyle style, Random rng) {
		// Each of the four house types has chance 1/4; the value 3 falls to default.
		int type = rng.nextInt(4);
		switch (type) {
			case 0  -> buildSmallCottage(world, base, style, rng);
			case 1  -> buildMediumHouse(world, base, style, rng);
			case 2  -> buildTowerHouse(world, base, style, rng);
			default -> buildLargeHall(world, base, style, rng);
		}
	}

	// ═══════════════════════════════════════════════════════════
	//  类型1：小木屋 6×5×4
	// ═══════════════════════════════════════════════════════════

	private static void buildSmallCottage(class_3218 world, class_2338 base,
										  VillageStyle style, Random rng) {
		// The footprint is 6 wide (x) by 5 deep (z) with walls 4 high; the base row is the floor
		// and the walls start one block above it.
		final int W=6, D=5, H=4;
		clearBox(world, base, W, H+2, D);
		fillLayer(world, base, 0, W, D, style.planks);
		// Walls go up before the door and windows, which then replace wall blocks at the openings;
		// reversing the order would fill the openings back in.
		buildWalls(world, base, W, D, H, style.log, style.planks);
		buildGableRoof(world, base, W, D, H, style.stone);

		// Centers the door on the z = 0 wall at x = 3, between the windows at x = 1 and x = 4.
		setDoor(world, base.method_10069(W/2, 1, 0));

		// 窗户
		world.method_8652(base.method_10069(1,     2, 0),   class_2246.field_10285.method_9564(), 3);
		world.method_8652(base.method_10069(W-2,   2, 0),   class_2246.field_10285.method_9564(), 3);
		world.method_8652(base.method_10069(0,     2, D/2), class_2246.field_10285.method_9564(), 3);
		world.method_8652(base.method_10069(W-1,   2, D/2), class_2246.field_10285.method_9564(), 3);

		// 床：头朝北 → facing=NORTH
		placeBedCorrect(world, base.method_10069(1, 1, D-2), class_2246.field_10069, class_2350.field_11043);

		// The bed's foot is at (1, 1, 3) and, facing north (-z), its head is at (1, 1, 2); the
		// next two blocks stand along x = 4 at z = 1 and z = 3.
		world.method_8652(base.method_10069(W-2, 1, 1),   class_2246.field_9980.method_9564(),  3);
		world.method_8652(base.method_10069(W-2, 1, D-2), class_2246.field_10181.method_9564(), 3);
		world.method_8652(base.method_10069(W/2, H-1, D/2), class_2246.field_16541.method_9564(), 3);

		// placeChest returns null when the placed block has no class_2595 entity; the fill is then
		// skipped, along with its Random draws.
		class_2595 chest = placeChest(world, base.method_10069(1, 1, 1));
		if (chest != null) fillCottageChest(chest, rng);
	}

	// ═══════════════════════════════════════════════════════════
	//  类型2：中型住宅 8×7×5
	// ═══════════════════════════════════════════════════════════

	private static void buildMediumHouse(class_3218 world, class_2338 base,
										 VillageStyle style, Random rng) {
		// Builds an 8 × 7 footprint with 5-high walls, log corners and stone sides, after clearing
		// H+3 = 8 layers.
		final int W=8, D=7, H=5;
		clearBox(world, base, W, H+3, D);
		fillLayer(world, base, 0, W, D, style.planks);
		buildWalls(world, base, W, D, H, style.log, style.stone);
		buildGableRoof(world, base, W, D, H, style.stone);

		setDoor(world, base.method_10069(W/2, 1, 0));

		// Puts two-high window columns at x = 1 and x = 6 on the front wall (y = 2 and 3), on
		// either side of the door at x = 4.
		for (int wx : new int[]{1, W-2}) {
			world.method_8652(base.method_10069(wx, 2, 0), class_2246.field_10285.method_9564(), 3);
			world.method_8652(base.method_10069(wx, 3, 0), class_2246.field_10285.method_9564(), 3);
		}
		world.method_8652(base.method_10069(0,   2, D/2), class_2246.field_10285.method_9564(), 3);
		world.method_8652(base.method_10069(W-1, 2, D/2), class_2246.field_10285.method_9564(), 3);

		// 床1（左）：头朝北 → NORTH
		placeBedCorrect(world, base.method_10069(1,     1, D-2), class_2246.field_10069, class_2350.field_11043);
		// 床2（右）：同理头朝北 → NORTH
		placeBedCorrect(world, base.method_10069(W-3,   1, D-2), class_2246.field_10527, class_2350.field_11043);

		// The bed feet are at (1, 5) and (5, 5) with heads at z = 4; these three blocks stack
		// along x = 6 at z = 1 to 3.
		world.method_8652(base.method_10069(W-2, 1, 1), class_2246.field_9980.method_9564(),  3);
		world.method_8652(base.method_10069(W-2, 1, 2), class_2246.field_10181.method_9564(), 3);
		world.method_8652(base.method_10069(W-2, 1, 3), class_2246.field_16334.method_9564(), 3);

		// Replaces back-wall blocks at (1, 2, 6) and (2, 2, 6).
		for (int bx : new int[]{1, 2})
			world.method_8652(base.method_10069(bx, 2, D-1), class_2246.field_10504.method_9564(), 3);

		world.method_8652(base.method_10069(W/2, H-1, D/2), class_2246.field_10174.method_9564(), 3);
		world.method_8652(base.method_10069(2,   H-1, 2),   class_2246.field_10336.method_9564(), 3);
		world.method_8652(base.method_10069(W-3, H-1, 2),   class_2246.field_10336.method_9564(), 3);

		class_2595 chest = placeChest(world, base.method_10069(1, 1, 1));
		if (chest != null) fillMediumChest(chest, rng);
	}

	// ═══════════════════════════════════════════════════════════
	//  类型3：塔楼式 5×5×12（3层）
	// ═══════════════════════════════════════════════════════════

	private static void buildTowerHouse(class_3218 world, class_2338 base,
										VillageStyle style, Random rng) {
		// Builds a 5 × 5 tower of three floors 4 blocks apart (y offsets 0, 4, 8), after clearing
		// 12 layers above the base.
		final int W=5, D=5;
		clearBox(world, base, W, 12, D);

		// Each floor layer is laid after the floor below has built its walls, so the layers at y =
		// 4 and 8 replace the top row of those walls. Floor 0 uses planks and the two upper floors
		// use stone. Only floors 1 and 2 get the three windows, at y = 6 and 10.
		for (int floor=0; floor<3; floor++) {
			int yOff = floor * 4;
			fillLayer(world, base, yOff, W, D, floor==0?style.planks:style.stone);
			buildWalls(world, base.method_10069(0, yOff, 0), W, D, 4, style.stone, style.stone);
			if (floor>0) {
				world.method_8652(base.method_10069(W/2, yOff+2, 0),   class_2246.field_10285.method_9564(), 3);
				world.method_8652(base.method_10069(0,   yOff+2, D/2), class_2246.field_10285.method_9564(), 3);
				world.method_8652(base.method_10069(W-1, yOff+2, D/2), class_2246.field_10285.method_9564(), 3);
			}
		}

		// Adds a solid cap at y = 12, then log blocks at x = 0, 2 and 4 on the front and back rows
		// at y = 13.
		for (int x=0; x<W; x++) for (int z=0; z<D; z++)
			world.method_8652(base.method_10069(x, 12, z), style.stone.method_9564(), 3);
		for (int x=0; x<W; x+=2) {
			world.method_8652(base.method_10069(x, 13, 0),   style.log.method_9564(), 3);
			world.method_8652(base.method_10069(x, 13, D-1), style.log.method_9564(), 3);
		}

		// The ladder column replaces back-wall blocks at x = 2, z = 4 from y = 1 to 11 and runs
		// through the floor rows at y = 4 and 8, so it has to be placed after all three floors.
		for (int y=1; y<12; y++)
			world.method_8652(base.method_10069(W/2, y, D-1),
				class_2246.field_9983.method_9564().method_11657(class_2399.field_11253, class_2350.field_11035), 3);

		setDoor(world, base.method_10069(W/2, 1, 0));

		// 床：头朝北 → NORTH
		placeBedCorrect(world, base.method_10069(1, 5, D-2), class_2246.field_10019, class_2350.field_11043);

		// The middle-floor bed has its foot at (1, 5, 3) and its head at (1, 5, 2). On the top
		// floor one block goes at (1, 9, 1), and the loop below rings it with the eight other
		// cells of the 3 × 3 from (0, 0) to (2, 2), replacing wall blocks where x or z is 0.
		world.method_8652(base.method_10069(1, 9, 1), class_2246.field_10485.method_9564(), 3);
		for (int bx=0; bx<=2; bx++) for (int bz=0; bz<=2; bz++) {
			if (bx==1&&bz==1) continue;
			world.method_8652(base.method_10069(bx, 9, bz), class_2246.field_10504.method_9564(), 3);
		}

		// Places the chest on the top floor at (3, 9, 3).
		class_2595 chest = placeChest(world, base.method_10069(W-2, 9, D-2));
		if (chest != null) fillTowerChest(chest, rng);
	}

	// ═══════════════════════════════════════════════════════════
	//  类型4：大型议会厅 12×8×6
	// ═══════════════════════════════════════════════════════════

	private static void buildLargeHall(class_3218 world, class_2338 base,
									   VillageStyle style, Random rng) {
		// Builds a 12 × 8 hall with 6-high walls, a stone floor and a planks roof, after clearing
		// H+4 = 10 layers.
		final int W=12, D=8, H=6;
		clearBox(world, base, W, H+4, D);
		fillLayer(world, base, 0, W, D, style.stone);
		buildWalls(world, base, W, D, H, style.log, style.stone);
		buildGableRoof(world, base, W, D, H, style.planks);

		// Sets two doors side by side at x = 5 and 6 on the 12-wide front.
		setDoor(world, base.method_10069(W/2-1, 1, 0));
		setDoor(world, base.method_10069(W/2,   1, 0));

		// Puts windows at x = 1, 3, 5, 7 and 9 on both the front (z = 0) and back (z = 7) walls at
		// y = 2.
		for (int wx=1; wx<W-1; wx+=2) {
			world.method_8652(base.method_10069(wx, 2, 0),   class_2246.field_10285.method_9564(), 3);
			world.method_8652(base.method_10069(wx, 2, D-1), class_2246.field_10285.method_9564(), 3);
		}

		// Raises two log columns at x = 4 and 7 in the middle row z = 4, at full wall height.
		for (int y=1; y<=H; y++) {
			world.method_8652(base.method_10069(4,   y, D/2), style.log.method_9564(), 3);
			world.method_8652(base.method_10069(W-5, y, D/2), style.log.method_9564(), 3);
		}

		// 村民工作站
		world.method_8652(base.method_10069(2, 1, 2), class_2246.field_16336.method_9564(), 3);
		world.method_8652(base.method_10069(3, 1, 2), class_2246.field_16331.method_9564(), 3);
		world.method_8652(base.method_10069(2, 1, D-3), class_2246.field_10083.method_9564(), 3);
		world.method_8652(base.method_10069(3, 1, D-3), class_2246.field_16337.method_9564(), 3);

		// 床位区（东侧）：头朝东 → EAST
		placeBedCorrect(world, base.method_10069(W-3, 1, 1),     class_2246.field_10120, class_2350.field_11034);
		// Facing east (+x), each bed's foot is at x = 9 and its head at x = 10, just inside the
		// east wall at x = 11; the three feet sit at z = 1, 5 and 3.
		placeBedCorrect(world, base.method_10069(W-3, 1, D-3),   class_2246.field_10356, class_2350.field_11034);
		placeBedCorrect(world, base.method_10069(W-3, 1, D/2-1), class_2246.field_10561, class_2350.field_11034);

		// Places chests at (1, 1, 1) and (1, 1, 6); both are placed before either is filled, and
		// each fill is skipped if its lookup returned null.
		class_2595 c1 = placeChest(world, base.method_10069(1, 1, 1));
		class_2595 c2 = placeChest(world, base.method_10069(1, 1, D-2));
		if (c1 != null) fillHallChest(c1, rng);
		if (c2 != null) fillHallChest(c2, rng);

		world.method_8652(base.method_10069(W/2, H, D/2), class_2246.field_16332.method_9564(), 3);
	}

	// ═══════════════════════════════════════════════════════════
	//  中央装饰
	// ═══════════════════════════════════════════════════════════

	private static void buildCenterDecoration(class_3218 world, class_2338 center,
											  VillageStyle style, Random rng) {
		// The well is built at the center's own y rather than on the surface, while each lamp post
		// finds its own ground. The posts at (±10, ±10) stand just outside the fence ring at ±8.
		buildWell(world, center.method_10069(0, 0, 0), style);
		for (int[] pos : new int[][]{{10,10},{10,-10},{-10,10},{-10,-10}})
			buildLampPost(world, center.method_10069(pos[0], 0, pos[1]), style);
		// Three above center.y, one block north of the well's north log post at (0, 3, -1).
		world.method_8652(center.method_10069(0, 3, -2), class_2246.field_10121.method_9564(), 3);
	}

	/**
	 * Makes a 3 × 3 basin of class_2246.field_10382 at y = -1 over a stone bottom at y = -2. A
	 * stone ring at y = 0..2 covers the eight outer cells of the 3 × 3, and the center at y = 0
	 * gets the block clearBox uses for clearing. Two log posts at (0, 3, ±1) sit below one block
	 * at y = 4 and another at y = 5.
	 */
	private static void buildWell(class_3218 world, class_2338 pos, VillageStyle style) {
		class_2248 wb = style.stone;
		for (int x=-1; x<=1; x++) for (int z=-1; z<=1; z++) {
			world.method_8652(pos.method_10069(x, -1, z), class_2246.field_10382.method_9564(), 3);
			world.method_8652(pos.method_10069(x, -2, z), wb.method_9564(), 3);
		}
		for (int y=0; y<=2; y++) {
			for (int x=-1; x<=1; x++) {
				world.method_8652(pos.method_10069(x, y, -1), wb.method_9564(), 3);
				world.method_8652(pos.method_10069(x, y,  1), wb.method_9564(), 3);
			}
			world.method_8652(pos.method_10069(-1, y, 0), wb.method_9564(), 3);
			world.method_8652(pos.method_10069( 1, y, 0), wb.method_9564(), 3);
		}
		world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
		world.method_8652(pos.method_10069(0, 3, -1), style.log.method_9564(), 3);
		world.method_8652(pos.method_10069(0, 3,  1), style.log.method_9564(), 3);
		world.method_8652(pos.method_10069(0, 4,  0), class_2246.field_10620.method_9564(), 3);
		world.method_8652(pos.method_10069(0, 5,  0), class_2246.field_16541.method_9564(), 3);
	}

	/**
	 * Uses the ground height of its own column, so the 4-log shaft starts on the surface; the top
	 * block sits at 5 and an arm reaches one block east (+x) with its own block at 6.
	 */
	private static void buildLampPost(class_3218 world, class_2338 pos, VillageStyle style) {
		int gy = findGroundY(world, pos.method_10263(), pos.method_10260());
		class_2338 lp = new class_2338(pos.method_10263(), gy, pos.method_10260());
		for (int y=1; y<=4; y++) world.method_8652(lp.method_10069(0, y, 0), style.log.method_9564(), 3);
		world.method_8652(lp.method_10069(0, 5, 0), class_2246.field_16541.method_9564(), 3);
		world.method_8652(lp.method_10069(1, 5, 0), class_2246.field_10620.method_9564(), 3);
		world.method_8652(lp.method_10069(1, 6, 0), class_2246.field_16541.method_9564(), 3);
	}

	// ═══════════════════════════════════════════════════════════
	//  农田
	// ═══════════════════════════════════════════════════════════

	private static void buildFarm(class_3218 world, class_2338 center,
								  VillageStyle style, Random rng) {
		// The plot starts at offset (15, 10) and uses that corner's ground height for all 12 × 8
		// cells, so the whole plot is flat at that y whatever the terrain.
		class_2338 farmBase = center.method_10069(15, 0, 10);
		int gy = findGroundY(world, farmBase.method_10263(), farmBase.method_10260());
		class_2338 farm = new class_2338(farmBase.method_10263(), gy, farmBase.method_10260());

		for (int x=0; x<12; x++) {
			for (int z=0; z<8; z++) {
				class_2338 bp = farm.method_10069(x, 0, z);
				// Column x = 6 and row z = 4 get class_2246.field_10382, splitting the plot into
				// four beds. Of 96 cells, 8 + 12 - 1 = 19 take that block, and the other 77 get
				// class_2246.field_10362 with a random crop above.
				if (x==6) {
					world.method_8652(bp, class_2246.field_10382.method_9564(), 3);
				} else if (z==4) {
					world.method_8652(bp, class_2246.field_10382.method_9564(), 3);
				} else {
					world.method_8652(bp, class_2246.field_10362.method_9564(), 3);
					class_2248 crop = randomCrop(rng, style);
					try { world.method_8652(bp.method_10084(), crop.method_9564(), 3); } catch (Exception e) {}
				}
			}
		}
		// Builds a fence ring one above the plot, spanning x = -1..12 and z = -1..8; the two
		// corners at z = 8 are placed by both loops.
		for (int x=-1; x<=12; x++) {
			world.method_8652(farm.method_10069(x, 1, -1), class_2246.field_10620.method_9564(), 3);
			world.method_8652(farm.method_10069(x, 1,  8), class_2246.field_10620.method_9564(), 3);
		}
		for (int z=0; z<=8; z++) {
			world.method_8652(farm.method_10069(-1, 1, z), class_2246.field_10620.method_9564(), 3);
			world.method_8652(farm.method_10069(12, 1, z), class_2246.field_10620.method_9564(), 3);
		}
		// These two go above plot cells (11, 0) and (11, 7), replacing the crops placed there just
		// before.
		world.method_8652(farm.method_10069(11, 1, 0), class_2246.field_17563.method_9564(), 3);
		world.method_8652(farm.method_10069(11, 1, 7), class_2246.field_16328.method_9564(), 3);
	}

	/**
	 * DESERT picks one of two crops at 1/2 each, and every other style one of six at 1/6 each;
	 * either way each call uses one Random draw.
	 */
	private static class_2248 randomCrop(Random rng, VillageStyle style) {
		if (style == VillageStyle.DESERT)
			return rng.nextInt(2)==0 ? class_2246.field_10029 : class_2246.field_10428;
		return switch (rng.nextInt(6)) {
			case 0  -> class_2246.field_10293;
			case 1  -> class_2246.field_10609;
			case 2  -> class_2246.field_10247;
			case 3  -> class_2246.field_10341;
			case 4  -> class_2246.field_9984;
			default -> class_2246.field_10168;
		};
	}

	// ═══════════════════════════════════════════════════════════
	//  村民生成
	// ═══════════════════════════════════════════════════════════

	private static void spawnVillagers(class_3218 world, class_2338 center,
									   int count, Random rng) {
		// Each villager lands at offsets -10..9 on both axes, centered on the block by +0.5 and
		// 1.1 above the found ground, with yaw and pitch 0. method_5971 is called before
		// method_8649 adds the entity.
		for (int i=0; i<count; i++) {
			int ox = rng.nextInt(20) - 10;
			int oz = rng.nextInt(20) - 10;
			int gy = findGroundY(world, center.method_10263()+ox, center.method_10260()+oz);
			class_1646 villager = new class_1646(class_1299.field_6077, world);
			villager.method_5808(
				center.method_10263()+ox+0.5, gy+1.1, center.method_10260()+oz+0.5, 0, 0);
			villager.method_5971();
			world.method_8649(villager);
		}
		// There is one golem per village, regardless of house count, placed on the ground beside the well.
		int golemY = findGroundY(world, center.method_10263()+4, center.method_10260()+4);
		class_1439 golem = new class_1439(class_1299.field_6147, world);
		golem.method_5808(
			center.method_10263()+4.5, golemY+1.1, center.method_10260()+4.5, 0, 0);
		golem.method_5971();
		world.method_8649(golem);
	}

	// ═══════════════════════════════════════════════════════════
	//  风格检测
	// ═══════════════════════════════════════════════════════════

	private static VillageStyle detectStyle(class_3218 world, class_2338 pos) {
		// Reads the biome at the center and maps its key to a style, with the first matching group
		// winning. An empty key, no match and any exception all give PLAINS. The groups hold 2
		// keys for DESERT, 4 for SNOWY, 3 for JUNGLE, 3 for SAVANNA, 4 for TAIGA and 2 for SWAMP.
		try {
			var biomeEntry = world.method_23753(pos);
			var biomeKey = biomeEntry.method_40230();
			if (biomeKey.isEmpty()) return VillageStyle.PLAINS;
			var key = biomeKey.get();
			if (key.equals(class_1972.field_9424)||key.equals(class_1972.field_9415))
				return VillageStyle.DESERT;
			if (key.equals(class_1972.field_35117)||key.equals(class_1972.field_9463)||
				key.equals(class_1972.field_9453)||key.equals(class_1972.field_35115))
				return VillageStyle.SNOWY;
			if (key.equals(class_1972.field_9417)||key.equals(class_1972.field_35118)||
				key.equals(class_1972.field_9440))
				return VillageStyle.JUNGLE;
			if (key.equals(class_1972.field_9449)||key.equals(class_1972.field_9430)||
				key.equals(class_1972.field_35114))
				return VillageStyle.SAVANNA;
			if (key.equals(class_1972.field_9420)||key.equals(class_1972.field_35119)||
				key.equals(class_1972.field_35113)||key.equals(class_1972.field_9454))
				return VillageStyle.TAIGA;
			if (key.equals(class_1972.field_9471)||key.equals(class_1972.field_38748))
				return VillageStyle.SWAMP;
		} catch (Exception ignored) {}
		return VillageStyle.PLAINS;
	}

	// ═══════════════════════════════════════════════════════════
	//  箱子填充
	// ═══════════════════════════════════════════════════════════

	private static void fillCottageChest(class_2595 c, Random rng) {
		// Fills six stacks in slots 0..5; slot 0 holds 4..7 items and slot 2 holds 2..5, using two
		// Random draws.
		c.method_5447(0, new class_1799(class_1802.field_8229, 4+rng.nextInt(4)));
		c.method_5447(1, new class_1799(class_1802.field_8810, 8));
		c.method_5447(2, new class_1799(class_1802.field_8620, 2+rng.nextInt(4)));
		c.method_5447(3, new class_1799(class_1802.field_8317, 8));
		c.method_5447(4, new class_1799(class_1802.field_8118, 16));
		c.method_5447(5, new class_1799(class_1802.field_8279, 3));
	}

	/**
	 * Fills eight stacks in slots 0..7; slot 3 holds 6..11 and slot 4 holds 1..3, using two Random
	 * draws.
	 */
	private static void fillMediumChest(class_2595 c, Random rng) {
		c.method_5447(0, new class_1799(class_1802.field_8371, 1));
		c.method_5447(1, new class_1799(class_1802.field_8403, 1));
		c.method_5447(2, new class_1799(class_1802.field_8229, 8));
		c.method_5447(3, new class_1799(class_1802.field_8620, 6+rng.nextInt(6)));
		c.method_5447(4, new class_1799(class_1802.field_8687, 1+rng.nextInt(3)));
		c.method_5447(5, new class_1799(class_1802.field_8463, 1));
		c.method_5447(6, new class_1799(class_1802.field_8713, 16));
		c.method_5447(7, new class_1799(class_1802.field_8107, 16));
	}

	/**
	 * Fills eight stacks in slots 0..7; only slot 1 is random, holding 1..3.
	 */
	private static void fillTowerChest(class_2595 c, Random rng) {
		c.method_5447(0, new class_1799(class_1802.field_8598, 1));
		c.method_5447(1, new class_1799(class_1802.field_8477, 1+rng.nextInt(3)));
		c.method_5447(2, new class_1799(class_1802.field_8463, 2));
		c.method_5447(3, new class_1799(class_1802.field_8634, 4));
		c.method_5447(4, new class_1799(class_1802.field_8894, 2));
		c.method_5447(5, new class_1799(class_1802.field_8287, 8));
		c.method_5447(6, new class_1799(class_1802.field_8759, 16));
		c.method_5447(7, new class_1799(class_1802.field_8448, 1));
	}

	/**
	 * Fills nine stacks in slots 0..8; slot 0 holds 4..7 and slot 1 takes its count from
	 * rng.nextInt(2).
	 */
	private static void fillHallChest(class_2595 c, Random rng) {
		c.method_5447(0, new class_1799(class_1802.field_8687, 4+rng.nextInt(4)));
		c.method_5447(1, new class_1799(class_1802.field_8477, rng.nextInt(2)));
		c.method_5447(2, new class_1799(class_1802.field_8620, 12));
		c.method_5447(3, new class_1799(class_1802.field_8695, 4));
		c.method_5447(4, new class_1799(class_1802.field_8176, 8));
		c.method_5447(5, new class_1799(class_1802.field_8229, 12));
		c.method_5447(6, new class_1799(class_1802.field_8175, 1));
		c.method_5447(7, new class_1799(class_1802.field_8719, 2));
		c.method_5447(8, new class_1799(class_1802.field_8529, 3));
	}

	// ═══════════════════════════════════════════════════════════
	//  通用工具
	// ═══════════════════════════════════════════════════════════

	private static void fillLayer(class_3218 world, class_2338 base, int y, int W, int D, class_2248 block) {
		// Covers x = 0..W-1 and z = 0..D-1 at relative height y with the block's default state.
		for (int x=0; x<W; x++) for (int z=0; z<D; z++)
			world.method_8652(base.method_10069(x, y, z), block.method_9564(), 3);
	}

	/**
	 * Only edge cells get a block, from y = 1 to H, and the four corner columns take cornerBlock.
	 * For the cottage's 6 × 5 footprint that is 18 cells per layer, 4 of them corners, and 72
	 * blocks over 4 layers.
	 */
	private static void buildWalls(class_3218 world, class_2338 base, int W, int D, int H,
								   class_2248 cornerBlock, class_2248 wallBlock) {
		for (int y=1; y<=H; y++) {
			for (int x=0; x<W; x++) {
				for (int z=0; z<D; z++) {
					if (x==0 || x==W-1 || z==0 || z==D-1) {
						boolean isCorner = (x==0||x==W-1)&&(z==0||z==D-1);
						world.method_8652(base.method_10069(x, y, z),
							(isCorner?cornerBlock:wallBlock).method_9564(), 3);
					}
				}
			}
		}
	}

	private static void buildGableRoof(class_3218 world, class_2338 base, int W, int D, int H,
									   class_2248 roofBlock) {
		// Steps inward from the front (z = 0) and back (z = D-1) edges, one block higher per step,
		// overhanging one block at both x ends (x = -1..W). For the cottage (D = 5, H = 4), step 0
		// covers z = 0 and 4 at y = 4, step 1 covers z = 1 and 3 at y = 5, and the ridge loop puts
		// a line at y = 7 over z = 2.
		for (int i=0; i<=D/2+1; i++) {
			for (int x=-1; x<=W; x++) {
				world.method_8652(base.method_10069(x, H+i, i),     roofBlock.method_9564(), 3);
				world.method_8652(base.method_10069(x, H+i, D-1-i), roofBlock.method_9564(), 3);
			}
		}
		for (int x=-1; x<=W; x++)
			world.method_8652(base.method_10069(x, H+D/2+1, D/2), roofBlock.method_9564(), 3);
	}

	private static void clearBox(class_3218 world, class_2338 base, int W, int maxH, int D) {
		// Starts at y = 1, leaving the base row, which callers then cover with fillLayer.
		for (int y=1; y<=maxH; y++)
			for (int x=0; x<W; x++)
				for (int z=0; z<D; z++)
					world.method_8652(base.method_10069(x,y,z), class_2246.field_10124.method_9564(), 3);
	}

	private static void clearArea(class_3218 world, class_2338 center,
								  int x0, int x1, int z0, int z1) {
		// Clears x0..x1 and z0..z1 inclusive for layers 1..8 above center.y; the ±12 call touches
		// 25 × 25 × 8 = 5,000 positions.
		for (int x=x0; x<=x1; x++)
			for (int z=z0; z<=z1; z++)
				for (int y=1; y<=8; y++)
					world.method_8652(center.method_10069(x,y,z), class_2246.field_10124.method_9564(), 3);
	}

	/**
	 * Ignores the y of pos; the block replaces the top block that findGroundY reports for that
	 * column.
	 */
	private static void setGround(class_3218 world, class_2338 pos, class_2248 block) {
		int gy = findGroundY(world, pos.method_10263(), pos.method_10260());
		world.method_8652(new class_2338(pos.method_10263(), gy, pos.method_10260()), block.method_9564(), 3);
	}

	/**
	 * The lower placement keeps the default state, while the one above sets class_2323.field_10946
	 * to class_2756.field_12609. Callers place doors after the walls so they replace wall blocks.
	 */
	private static void setDoor(class_3218 world, class_2338 pos) {
		world.method_8652(pos, class_2246.field_10149.method_9564(), 3);
		world.method_8652(pos.method_10084(),
			class_2246.field_10149.method_9564().method_11657(class_2323.field_10946, class_2756.field_12609), 3);
	}

	/**
	 * 放床方法
	 *
	 * Minecraft 床由脚端和头端两个方块组成，两端 FACING 相同：
	 *   1. 脚端放在 footPos，FACING = facing，PART = FOOT
	 *   2. 头端放在 footPos.offset(facing)，FACING = facing，PART = HEAD
	 *
	 * @param footPos  脚端位置
	 * @param bedBlock 床方块类型
	 * @param facing   床头的朝向
	 */
	public static void placeBedCorrect(class_3218 world, class_2338 footPos,
									   class_2248 bedBlock, class_2350 facing) {
		// Both halves share the facing and differ only in the PART value.
		class_2680 foot = bedBlock.method_9564()
			.method_11657(class_2244.field_11177, facing)
			.method_11657(class_2244.field_9967,  class_2742.field_12557);

		class_2680 head = bedBlock.method_9564()
			.method_11657(class_2244.field_11177, facing)          // ← 头端FACING和脚端相同
			.method_11657(class_2244.field_9967,  class_2742.field_12560);

		world.method_8652(footPos, foot, 3);
		// method_10093(facing) is the neighbor one step toward facing, so a hall EAST bed with its
		// foot at x = 9 has its head at x = 10, and a NORTH bed with its foot at z = 3 has its
		// head at z = 2.
		world.method_8652(footPos.method_10093(facing), head, 3);
	}

	/**
	 * Reads the block entity right after setting the block; the pattern match yields null when the
	 * entity there is absent or of another type.
	 */
	private static class_2595 placeChest(class_3218 world, class_2338 pos) {
		world.method_8652(pos, class_2246.field_10034.method_9564(), 3);
		return (world.method_8321(pos) instanceof class_2595 c) ? c : null;
	}

	/**
	 * Scans downward from one below method_31600() and stops above method_31607(). It returns the
	 * first y whose state fails method_26215, is neither class_2246.field_10382 nor
	 * class_2246.field_10164, and has a state above that passes method_26215. The bottom bound
	 * itself is never checked, and with no match the result is 64.
	 */
	static int findGroundY(class_3218 world, int x, int z) {
		for (int y = world.method_31600() - 1; y > world.method_31607(); y--) {
			class_2338 p = new class_2338(x, y, z);
			class_2680 bs = world.method_8320(p);
			if (!bs.method_26215() && !bs.method_27852(class_2246.field_10382) && !bs.method_27852(class_2246.field_10164)
				&& world.method_8320(p.method_10084()).method_26215())
				return y;
		}
		return 64;
	}
}
