/*
 * Defines a class_1541 subclass whose method_5773, once method_6969() is zero or below on a world
 * whose field_9236 is false, runs explodePixelate and then method_31472. explodePixelate plays one
 * sound and swaps each of ten source blocks for its paired block within a cube around the entity's
 * position, putting one particle on each swapped block. It then gives a daemon Timer five rising
 * notes, and the Timer sends each one back to the world's method_8503 executor.
 */
package com.renbevo.tnt;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class PixelateTNTEntity extends class_1541 {
	public PixelateTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Override
	public void method_5773() {
		super.method_5773();

		if (this.method_6969() <= 0 && !this.method_37908().field_9236) {
			this.explodePixelate();
			this.method_31472();
		}
	}

	private void explodePixelate() {
		class_1937 world = this.method_37908();
		class_2338 center = this.method_24515();

		// Sound effect
		world.method_8396(null, center, class_3417.field_26979,
				class_3419.field_15245, 4.0F, 0.5F);

		// Replace blocks according to the mapping
		Map<class_2248, class_2248> pixelMap = new HashMap<>();
		// Each key maps to one target, and the scan visits each position once, so a block swapped
		// in this call is never swapped a second time even if the target is itself a key.
		pixelMap.put(class_2246.field_10340, class_2246.field_10038);
		pixelMap.put(class_2246.field_10219, class_2246.field_10421);
		pixelMap.put(class_2246.field_10566, class_2246.field_10439);
		pixelMap.put(class_2246.field_10431, class_2246.field_10113);
		pixelMap.put(class_2246.field_10503, class_2246.field_10170);
		pixelMap.put(class_2246.field_10382, class_2246.field_10011);
		pixelMap.put(class_2246.field_10164, class_2246.field_10210);
		pixelMap.put(class_2246.field_10102, class_2246.field_10542);
		pixelMap.put(class_2246.field_10255, class_2246.field_10172);
		pixelMap.put(class_2246.field_10445, class_2246.field_10423);

		// Offsets -10..10 on each axis give a 21×21×21 cube, so 9261 positions are checked.
		for (int x = -10; x <= 10; x++) {
			for (int y = -10; y <= 10; y++) {
				for (int z = -10; z <= 10; z++) {
					class_2338 pos = center.method_10069(x, y, z);
					class_2248 block = world.method_8320(pos).method_26204();

					if (pixelMap.containsKey(block)) {
						// The cast to class_3218 relies on method_5773 only calling this when
						// field_9236 is false.
						world.method_8501(pos, pixelMap.get(block).method_9564());
						((class_3218) world).method_14199(class_2398.field_11207,
								pos.method_10263() + 0.5,
								pos.method_10264() + 0.5,
								pos.method_10260() + 0.5,
								1, 0, 0, 0, 0);
					}
				}
			}
		}

		// Delayed sound effects
		final Timer timer = new Timer(true);
		// Tasks fire at i*200 ms, so at 0, 200, 400, 600 and 800 ms, with pitches 0.5, 0.7, 0.9,
		// 1.1 and 1.3.
		for (int i = 0; i < 5; i++) {
			final int note = i;
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					// The timer thread does not touch the world itself; the sound call is queued
					// on the executor from method_8503().
					world.method_8503().execute(() -> world.method_8396(null, center,
							class_3417.field_15114.comp_349(),
							class_3419.field_15245, 2.0F, 0.5F + note * 0.2F));
					// Only the last note's task cancels the timer, after the earlier notes have
					// already run on the same timer thread; the Timer is a daemon, so it does not
					// hold the JVM open.
					if (note == 4) {
						timer.cancel();
					}
				}
			}, i * 200L);
		}
	}

	/**
	 * Passes through whatever the inherited method_6970 returns, which may be null.
	 */
	@Nullable
	public class_1297 method_24921() {
		return super.method_6970();
	}
}
