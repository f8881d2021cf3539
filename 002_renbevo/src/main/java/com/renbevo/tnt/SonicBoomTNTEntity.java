/*
 * Defines a class_1541 subclass that, once method_6969() is zero or below on a world whose
 * field_9236 is false, runs explodeSonicBoom and then method_31472. explodeSonicBoom plays two
 * sounds and scatters 100 pairs of particles around the entity. It then pushes every class_1588
 * within a box 15 blocks out away from this entity's position, with a fixed upward part.
 */
package com.renbevo.tnt;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1541;
import net.minecraft.class_1588;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class SonicBoomTNTEntity extends class_1541 {
	public SonicBoomTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Override
	public void method_5773() {
		super.method_5773();

		if (this.method_6969() <= 0 && !this.method_37908().field_9236) {
			this.explodeSonicBoom();
			this.method_31472();
		}
	}

	private void explodeSonicBoom() {
		class_1937 world = this.method_37908();
		class_2338 center = this.method_24515();

		// Sound effect
		world.method_8396(null, center, class_3417.field_38830,
				class_3419.field_15245, 10.0F, 1.0F);
		world.method_8396(null, center, class_3417.field_15152,
				class_3419.field_15245, 3.0F, 2.0F);

		// Particles
		for (int i = 0; i < 100; i++) {
			// The radius is drawn uniformly from 0 to 15 rather than by area, so points crowd
			// toward the center. Height varies from -5 to 5, and both particles of a pair share
			// one point.
			double angle = Math.random() * Math.PI * 2;
			double radius = Math.random() * 15;
			double offsetX = Math.cos(angle) * radius;
			double offsetZ = Math.sin(angle) * radius;
			double offsetY = (Math.random() - 0.5) * 10;
			((class_3218) world).method_14199(class_2398.field_38908,
					center.method_10263() + offsetX,
					center.method_10264() + offsetY,
					center.method_10260() + offsetZ,
					1, 0, 0, 0, 0);
			((class_3218) world).method_14199(class_2398.field_11236,
					center.method_10263() + offsetX,
					center.method_10264() + offsetY,
					center.method_10260() + offsetZ,
					1, 0, 0, 0, 0);
		}

		// Push nearby hostile mobs
		class_238 box = new class_238(center.method_10263() - 15, center.method_10264() - 15,
				center.method_10260() - 15, center.method_10263() + 15,
				center.method_10264() + 15, center.method_10260() + 15);
		// The e -> true filter keeps every class_1588 in the box; other entity types are not
		// pushed.
		List<class_1588> hostiles = world.method_8390(class_1588.class, box, e -> true);

		for (class_1588 entity : hostiles) {
			// This is the unit vector from this entity to the target. For example, a target 3
			// blocks due east gives (1,0,0) and receives an added velocity of (5, 2, 0).
			class_243 direction = entity.method_19538().method_1020(this.method_19538()).method_1029();
			// Only the horizontal parts scale with the direction, while the vertical part is
			// always 2.0. A target straight above gets no sideways push, only the 2.0 upward.
			entity.method_5762(direction.field_1352 * 5.0, 2.0, direction.field_1350 * 5.0);
			entity.field_6037 = true;
		}
	}

	@Nullable
	public class_1297 method_24921() {
		return super.method_6970();
	}
}
