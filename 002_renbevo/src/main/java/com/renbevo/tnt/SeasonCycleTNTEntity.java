/*
 * Defines a class_1541 subclass that, when method_6969() reaches zero or below on a world whose
 * field_9236 is false, runs explodeSeasonCycle and then method_31472. explodeSeasonCycle plays a
 * sound and walks a 31×31×31 cube (29791 positions) around the entity's position, changing blocks
 * by type. class_2302 blocks get the state built by method_9828, class_2523 and class_2266 blocks
 * gain a copy above when that spot is air, class_2211 blocks copy themselves into air up to three
 * above, and class_2513 blocks get field_11584 set to 7. It ends with 100 particles scattered
 * through the cube.
 */
package com.renbevo.tnt;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2211;
import net.minecraft.class_2248;
import net.minecraft.class_2266;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2513;
import net.minecraft.class_2523;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class SeasonCycleTNTEntity extends class_1541 {
	public SeasonCycleTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Override
	public void method_5773() {
		super.method_5773();

		if (this.method_6969() <= 0 && !this.method_37908().field_9236) {
			this.explodeSeasonCycle();
			this.method_31472();
		}
	}

	private void explodeSeasonCycle() {
		class_1937 world = this.method_37908();
		class_2338 center = this.method_24515();

		// Sound effect
		world.method_8396(null, center, class_3417.field_15119,
				class_3419.field_15245, 4.0F, 1.0F);

		// Grow all plants
		for (int x = -15; x <= 15; x++) {
			// y runs from top to bottom, so a block copied upward lands on a position that was
			// already visited. Scanning upward would visit the copy next, and a stack could keep
			// climbing to the top of the cube in one call.
			for (int y = 15; y >= -15; y--) {
				for (int z = -15; z <= 15; z++) {
					class_2338 pos = center.method_10069(x, y, z);
					class_2680 state = world.method_8320(pos);
					class_2248 block = state.method_26204();

					if (block instanceof class_2302 crop) {
						if (!crop.method_9825(state)) {
							world.method_8501(pos, crop.method_9828(crop.method_9827()));
							((class_3218) world).method_14199(class_2398.field_11211,
									pos.method_10263() + 0.5,
									pos.method_10264() + 0.5,
									pos.method_10260() + 0.5,
									0, 0, 0.1, 0, 1.0);
						}
					} else if (block instanceof class_2523 || block instanceof class_2266) {
						// Only the block directly above is checked, so a stack grows by at most
						// one block per call, at its top.
						if (world.method_8320(pos.method_10084()).method_26215()) {
							world.method_8501(pos.method_10084(), state);
						}
					} else if (block instanceof class_2211) {
						// Each of the three positions above is filled on its own if it is air. If
						// y+1 is occupied but y+2 is empty, a copy still lands at y+2.
						for (int i = 1; i <= 3; i++) {
							if (world.method_8320(pos.method_10086(i)).method_26215()) {
								world.method_8501(pos.method_10086(i), state);
							}
						}
					} else if (block instanceof class_2513) {
						// Written without reading the current value, so the block is set again
						// even when field_11584 is already 7.
						world.method_8501(pos, state.method_11657(
								class_2513.field_11584, 7));
					}
				}
			}
		}

		// Particles
		for (int i = 0; i < 100; i++) {
			((class_3218) world).method_14199(class_2398.field_11215,
					center.method_10263() + (world.field_9229.method_43058() - 0.5) * 30,
					center.method_10264() + (world.field_9229.method_43058() - 0.5) * 30,
					center.method_10260() + (world.field_9229.method_43058() - 0.5) * 30,
					0, 0, 0.5, 0, 1.0);
		}
	}

	@Nullable
	public class_1297 method_24921() {
		return super.method_6970();
	}
}
