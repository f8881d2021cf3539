/*
 * Defines a class_1541 subclass that, once method_6969() is zero or below on a world whose
 * field_9236 is false, plays a sound, registers a zone lasting 600 ticks in the static
 * ACTIVE_ZONES map, and removes itself. The static tick method, called for each server world,
 * drops that world's expired zones with a closing sound and calls applySlowTimeEffects once a tick
 * for each live zone. That method reapplies short effects to class_1309 entities, halves
 * class_1676 velocities and draws particle rings, so the zone keeps working after its entity is
 * gone.
 */
package com.renbevo.tnt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class SlowTimeTNTEntity extends class_1541 {
	/**
	 * Shared by all instances and worlds and keyed by the center's method_23854 string plus the
	 * world time, so two zones at one center in one tick share a key and the later one replaces
	 * the earlier.
	 */
	private static final Map<String, SlowTimeZone> ACTIVE_ZONES = new HashMap<>();

	public SlowTimeTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Override
	public void method_5773() {
		super.method_5773();

		if (this.method_6969() <= 0 && !this.method_37908().field_9236) {
			this.explodeSlowTime();
			this.method_31472();
		}
	}

	/** Called for each server world every tick, so each zone works once a tick after its TNT is gone. */
	public static void tick(class_3218 world) {
			long currentTime = world.method_8510();
			// Only this world's zones are handled.
			ACTIVE_ZONES.entrySet().removeIf(entry -> {
				SlowTimeZone zone = entry.getValue();
				if (zone.world != world) return false;
				// On the expiry tick only the sound plays. Effects already given run out on their
				// own 40-tick durations.
				if (currentTime >= zone.endTime) {
					zone.world.method_8396(null, zone.center, class_3417.field_14716,
							class_3419.field_15245, 2.0F, 1.5F);
					return true;
				}
				applySlowTimeEffects(zone.world, zone.center);
				return false;
			});
	}

	private void explodeSlowTime() {
		class_1937 world = this.method_37908();
		class_2338 center = this.method_24515();

		// Sound effect
		world.method_8396(null, center, class_3417.field_14802,
				class_3419.field_15245, 4.0F, 0.5F);

		// Create slow time zone
		long endTime = world.method_8510() + 600; // 30 seconds
		String zoneId = center.method_23854() + "_" + world.method_8510();
		ACTIVE_ZONES.put(zoneId, new SlowTimeZone(world, center, endTime));
	}

	private static void applySlowTimeEffects(class_1937 world, class_2338 center) {
		class_238 box = new class_238(center.method_10263() - 20, center.method_10264() - 20,
				center.method_10260() - 20, center.method_10263() + 20,
				center.method_10264() + 20, center.method_10260() + 20);

		// Slow down entities
		List<class_1309> entities = world.method_8390(class_1309.class, box, e -> true);
		for (class_1309 entity : entities) {
			// Both effects last 40 ticks and are renewed every tick while a zone lives. They
			// therefore hold inside the box and lapse about 40 ticks after an entity leaves or the
			// zone ends; overlapping zones renew the same effects.
			entity.method_6092(new class_1293(class_1294.field_5909, 40, 4, false, false, true)); // Slowness
			entity.method_6092(new class_1293(class_1294.field_5901, 40, 2, false, false, true));
		}

		// Slow projectiles
		List<class_1676> projectiles = world.method_8390(class_1676.class, box, e -> true);
		for (class_1676 proj : projectiles) {
			// The scaling by 0.5 happens every tick, so a projectile that stays in the box keeps
			// 1/8 of its velocity after three ticks, apart from any other changes to it.
			proj.method_18799(proj.method_18798().method_1021(0.5));
		}

		// Time warp particles
		if (world.method_8510() % 10 == 0) {
			// Every tenth tick this draws 30 points, 12 degrees apart, on a circle of radius 20
			// around the block center. Each point gets 11 heights from -20 to +20 in steps of 4,
			// so one burst is 330 particles.
			int particles = 30;
			for (int i = 0; i < particles; i++) {
				double angle = (double)i / particles * Math.PI * 2;
				double radius = 20;
				double x = center.method_10263() + 0.5 + Math.cos(angle) * radius;
				double z = center.method_10260() + 0.5 + Math.sin(angle) * radius;
				for (int y = -20; y <= 20; y += 4) {
					((class_3218) world).method_14199(class_2398.field_11208, x, center.method_10264() + y, z,
							1, 0, 0, 0, 0);
				}
			}
		}

		// Clock particles
		if (world.method_8510() % 5 == 0) {
			// Every fifth tick, ten more particles appear at random points within 20 of the center
			// on each axis; on ticks divisible by 10 both bursts run.
			for (int i = 0; i < 10; i++) {
				((class_3218) world).method_14199(class_2398.field_11214,
						center.method_10263() + (world.field_9229.method_43058() - 0.5) * 40,
						center.method_10264() + (world.field_9229.method_43058() - 0.5) * 40,
						center.method_10260() + (world.field_9229.method_43058() - 0.5) * 40,
						1, 0, 0, 0, 0);
			}
		}
	}

	@Nullable
	public class_1297 method_24921() {
		return super.method_6970();
	}

	/**
	 * Immutable record of one zone: its world, its center and the world time at which tick ends
	 * it.
	 */
	private static class SlowTimeZone {
		final class_1937 world;
		final class_2338 center;
		final long endTime;

		SlowTimeZone(class_1937 world, class_2338 center, long endTime) {
			this.world = world;
			this.center = center;
			this.endTime = endTime;
		}
	}
}
