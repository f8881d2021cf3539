/*
 * Defines a class_1541 subclass that, when method_6969() reaches zero or below on a world whose
 * field_9236 is false, builds a frame of field_10540 blocks around a 2×4×2 core of field_10316. It
 * then records the site in the static ACTIVE_PORTALS map and removes itself with method_31472. The
 * static tick method, called for each server world, walks that shared map: it clears entries past
 * their removeTime with removePortal and drops them, and gives the rest particles every fifth
 * tick. Because the map outlives the entity, portals still expire after it is gone, and each
 * world's entries wait for that world's own call.
 */
package com.renbevo.tnt;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class PortalTNTEntity extends class_1541 {
	/**
	 * Shared by all instances and worlds. The key is the center's method_23854 string plus the
	 * world time, so a second portal at the same center in the same tick replaces the first entry.
	 */
	private static final Map<String, PortalData> ACTIVE_PORTALS = new HashMap<>();

	public PortalTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Override
	public void method_5773() {
		super.method_5773();

		if (this.method_6969() <= 0 && !this.method_37908().field_9236) {
			this.explodePortal();
			this.method_31472();
		}
	}

	/** Called for each server world every tick, so portals still expire after their TNT is gone. */
	public static void tick(class_3218 world) {
			long currentTime = world.method_8510();
			// Expired entries are cleared from the world and dropped in the same pass. The rest
			// stay and get particles. Only this world's entries are handled.
			ACTIVE_PORTALS.entrySet().removeIf(entry -> {
				PortalData data = entry.getValue();
				// This is an identity check: only entries whose world is the very object passed in
				// are touched, which also makes the class_3218 cast below hold.
				if (data.world != world) return false;
				if (currentTime >= data.removeTime) {
					removePortal(data.world, data.center);
					return true;
				}

				// Portal particles
				if (currentTime % 5 == 0) {
					// With the time divisible by 5, each of the 16 core positions gets one
					// particle per burst, each of its three velocity parts drawn from -0.25 to
					// 0.25.
					for (int x = 0; x <= 1; x++) {
						for (int y = 0; y <= 3; y++) {
							for (int z = -1; z <= 0; z++) {
								class_2338 pos = data.center.method_10069(x, y, z);
								((class_3218) data.world).method_14199(class_2398.field_11214,
										pos.method_10263() + 0.5,
										pos.method_10264() + 0.5,
										pos.method_10260() + 0.5,
										0,
										(data.world.field_9229.method_43058() - 0.5) * 0.5,
										(data.world.field_9229.method_43058() - 0.5) * 0.5,
										(data.world.field_9229.method_43058() - 0.5) * 0.5,
										1.0);
							}
						}
					}
				}
				return false;
			});
	}

	/**
	 * The floor at y=-1 and the lid at y=4 each cover x -1..2 by z -1..0 (8 blocks each), and
	 * pillars at x=-1 and x=2 fill y 0..3 (16 blocks). Together with the 16-block core they fill
	 * exactly the 4×6×2 box that removePortal scans.
	 */
	private void explodePortal() {
		class_1937 world = this.method_37908();
		class_2338 center = this.method_24515();

		// Sound effect
		world.method_8396(null, center, class_3417.field_14669,
				class_3419.field_15245, 4.0F, 1.0F);

		// Create portal frame
		for (int x = -1; x <= 2; x++) {
			for (int z = -1; z <= 0; z++) {
				class_2338 pos = center.method_10069(x, -1, z);
				world.method_8501(pos, class_2246.field_10540.method_9564());
			}
		}

		for (int y = 0; y <= 3; y++) {
			world.method_8501(center.method_10069(-1, y, -1), class_2246.field_10540.method_9564());
			world.method_8501(center.method_10069(-1, y, 0), class_2246.field_10540.method_9564());
			world.method_8501(center.method_10069(2, y, -1), class_2246.field_10540.method_9564());
			world.method_8501(center.method_10069(2, y, 0), class_2246.field_10540.method_9564());
		}

		for (int x = -1; x <= 2; x++) {
			for (int z = -1; z <= 0; z++) {
				class_2338 pos = center.method_10069(x, 4, z);
				world.method_8501(pos, class_2246.field_10540.method_9564());
			}
		}

		// Create portal
		for (int x = 0; x <= 1; x++) {
			for (int y = 0; y <= 3; y++) {
				for (int z = -1; z <= 0; z++) {
					class_2338 pos = center.method_10069(x, y, z);
					world.method_8501(pos, class_2246.field_10316.method_9564());
					((class_3218) world).method_14199(class_2398.field_11214,
							pos.method_10263() + 0.5,
							pos.method_10264() + 0.5,
							pos.method_10260() + 0.5,
							1, 0, 0, 0, 0);
				}
			}
		}

		// Schedule portal removal after 30 seconds
		long removeTime = world.method_8510() + 600;
		// removeTime is 600 ticks past now. For example, a portal built at time 1000 is taken down
		// by the first tick call at or after 1600.
		String portalId = center.method_23854() + "_" + world.method_8510();
		ACTIVE_PORTALS.put(portalId, new PortalData(world, center, removeTime));
	}

	/**
	 * Scans x -1..2, y -1..4, z -1..0, which is 48 positions, exactly the frame plus the core. Any
	 * field_10316 or field_10540 block there becomes field_10124, whether it came from the build
	 * or was placed later; other blocks in the box stay.
	 */
	private static void removePortal(class_1937 world, class_2338 center) {
		for (int x = -1; x <= 2; x++) {
			for (int y = -1; y <= 4; y++) {
				for (int z = -1; z <= 0; z++) {
					class_2338 pos = center.method_10069(x, y, z);
					if (world.method_8320(pos).method_26204() == class_2246.field_10316 ||
							world.method_8320(pos).method_26204() == class_2246.field_10540) {
						world.method_8501(pos, class_2246.field_10124.method_9564());
						((class_3218) world).method_14199(class_2398.field_11204,
								pos.method_10263() + 0.5,
								pos.method_10264() + 0.5,
								pos.method_10260() + 0.5,
								1, 0, 0, 0, 0);
					}
				}
			}
		}
		world.method_8396(null, center, class_3417.field_14716,
				class_3419.field_15245, 1.0F, 1.5F);
	}

	@Nullable
	public class_1297 method_24921() {
		return super.method_6970();
	}

	/**
	 * Immutable record of one portal: the world it was built in, its center, and the world time at
	 * which tick removes it.
	 */
	private static class PortalData {
		final class_1937 world;
		final class_2338 center;
		final long removeTime;

		PortalData(class_1937 world, class_2338 center, long removeTime) {
			this.world = world;
			this.center = center;
			this.removeTime = removeTime;
		}
	}
}
