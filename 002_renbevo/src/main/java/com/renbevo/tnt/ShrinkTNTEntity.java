/*
 * Defines a class_1541 subclass that, once method_6969() is zero or below on a world whose
 * field_9236 is false, plays a sound, gives every class_1309 in a box 15 blocks out from its block
 * position one class_1293 effect, and then removes itself with method_31472. Each affected entity
 * also gets 20 particles at half its method_17682 height.
 */
package com.renbevo.tnt;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

public class ShrinkTNTEntity extends class_1541 {
	public ShrinkTNTEntity(class_1299<? extends class_1541> entityType, class_1937 world) {
		super(entityType, world);
	}

	@Override
	public void method_5773() {
		super.method_5773();

		if (this.method_6969() <= 0 && !this.method_37908().field_9236) {
			this.explodeShrink();
			this.method_31472();
		}
	}

	private void explodeShrink() {
		class_1937 world = this.method_37908();
		class_2338 center = this.method_24515();

		// Sound effect
		world.method_8396(null, center, class_3417.field_14941,
				class_3419.field_15254, 4.0F, 2.0F);

		// Apply an effect to nearby living entities
		class_238 box = new class_238(center.method_10263() - 15, center.method_10264() - 15,
				center.method_10260() - 15, center.method_10263() + 15,
				center.method_10264() + 15, center.method_10260() + 15);
		// The e -> true filter keeps every class_1309 the query returns. The box corners are the
		// block coordinates ±15, so it spans 30 blocks on each axis.
		List<class_1309> entities = world.method_8390(class_1309.class, box, e -> true);

		for (class_1309 entity : entities) {
			// 1200 ticks is 60 seconds at the rate of 600 ticks per 30 seconds used elsewhere in
			// this program; the amplifier is 1.
			entity.method_6092(new class_1293(class_1294.field_5909, 1200, 1, false, false, true));

			// Each velocity part is drawn from -0.15 to 0.15, with count 0 and speed 1.0.
			for (int i = 0; i < 20; i++) {
				((class_3218) world).method_14199(class_2398.field_11249,
						entity.method_23317(),
						entity.method_23318() + entity.method_17682() / 2.0F,
						entity.method_23321(),
						0,
						(world.field_9229.method_43058() - 0.5) * 0.3,
						(world.field_9229.method_43058() - 0.5) * 0.3,
						(world.field_9229.method_43058() - 0.5) * 0.3,
						1.0);
			}
		}
	}

	@Nullable
	public class_1297 method_24921() {
		return super.method_6970();
	}
}
