package com.renbevo.tnt;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class RewindTNTEntity extends class_1541 {
	/**
	 * Keyed by restore time alone. A later explosion whose restore time is already taken uses
	 * the next free tick as its key.
	 */
	private static final Map<Long, RewindData> PENDING_REWINDS = new HashMap<>();

	public RewindTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Override
	public void method_5773() {
		// Fires on the tick the fuse would reach zero, before the inherited tick runs its own
		// explosion, so the snapshot holds the blocks as they were before any blast.
		if (this.method_6969() <= 1 && !this.method_37908().field_9236) {
			this.explodeRewind();
			this.method_31472();
			return;
		}
		super.method_5773();
	}

	/** Called for each server world every tick, so blocks are restored after their TNT is gone. */
	public static void tick(class_3218 world) {
			long currentTime = world.method_8510();
			// Only this world's entries are handled.
			PENDING_REWINDS.entrySet().removeIf(entry -> {
				if (entry.getValue().world != world) return false;
				if (currentTime >= entry.getKey()) {
					RewindData data = entry.getValue();
					restoreBlocks(data.world, data.blocks);
					return true;
				}

				// Show particles warning
				if ((currentTime - entry.getKey() + 200) % 20 == 0) {
					RewindData data = entry.getValue();
					for (class_2338 pos : data.blocks.keySet()) {
						if (data.world.field_9229.method_43048(10) == 0) {
							((class_3218) data.world).method_14199(class_2398.field_11214,
									pos.method_10263() + 0.5,
									pos.method_10264() + 0.5,
									pos.method_10260() + 0.5,
									0, 0, 0.05, 0, 1.0);
						}
					}
				}
				return false;
			});
	}

	private void explodeRewind() {
		class_1937 world = this.method_37908();
		class_2338 center = this.method_24515();

		// Sound effect
		world.method_8396(null, center, class_3417.field_14669,
				class_3419.field_15245, 4.0F, 0.8F);

		// Store original block states
		Map<class_2338, class_2680> originalBlocks = new HashMap<>();
		// The snapshot is taken before the explosion: 17×17×17 = 4913 states, keyed by
		// method_10062 of each position.
		for (int x = -8; x <= 8; x++) {
			for (int y = -8; y <= 8; y++) {
				for (int z = -8; z <= 8; z++) {
					class_2338 pos = center.method_10069(x, y, z);
					originalBlocks.put(pos.method_10062(), world.method_8320(pos));
				}
			}
		}

		world.method_8437(null, center.method_10263() + 0.5, center.method_10264() + 0.5, center.method_10260() + 0.5, 6.0f, class_1937.class_7867.field_40891);

		// Schedule restoration after 10 seconds
		long restoreTime = world.method_8510() + 200;
		while (PENDING_REWINDS.containsKey(restoreTime)) {
			restoreTime++;
		}
		PENDING_REWINDS.put(restoreTime, new RewindData(world, originalBlocks));
	}

	private static void restoreBlocks(class_1937 world, Map<class_2338, class_2680> originalBlocks) {
		for (Map.Entry<class_2338, class_2680> entry : originalBlocks.entrySet()) {
			class_2338 pos = entry.getKey();
			class_2680 state = entry.getValue();
			// Refills only positions that are empty now and were not empty before, so blocks
			// placed since are kept.
			if (world.method_8320(pos).method_26215() && !state.method_26215()) {
				world.method_8501(pos, state);
				((class_3218) world).method_14199(class_2398.field_23190,
						pos.method_10263() + 0.5,
						pos.method_10264() + 0.5,
						pos.method_10260() + 0.5,
						0, 0, 0.1, 0, 1.0);
			}
		}
		if (!originalBlocks.isEmpty()) {
			// HashMap key order is unspecified, so this sound plays at some position inside the
			// cube, not necessarily the center.
			class_2338 firstPos = originalBlocks.keySet().iterator().next();
			world.method_8396(null, firstPos, class_3417.field_15119,
					class_3419.field_15245, 2.0F, 1.5F);
		}
	}

	@Nullable
	public class_1297 method_24921() {
		return super.method_6970();
	}

	private static class RewindData {
		final class_1937 world;
		final Map<class_2338, class_2680> blocks;

		RewindData(class_1937 world, Map<class_2338, class_2680> blocks) {
			this.world = world;
			this.blocks = blocks;
		}
	}
}
