/*
 * Takes over the villager's death on the server when the attacker is a zombie. World difficulty
 * decides whether to convert. When it converts, the code builds a zombie villager at the same
 * spot, carries over the villager data and trade offers, and sets a conversion timer through an
 * NBT round trip. It then spawns the zombie villager, removes the villager and cancels the normal
 * death. Every case that does not convert returns early and leaves the game's own death handling
 * to run.
 */
package com.renbevo.mixin;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1641;
import net.minecraft.class_1642;
import net.minecraft.class_1646;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5712;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = class_1646.class, priority = 500)
public abstract class VillagerZombieConversionMixin {

    @Inject(method = "onDeath", at = @At("HEAD"), cancellable = true)
    private void interceptDeath(class_1282 source, CallbackInfo ci) {
        class_1646 villager = (class_1646)(Object)this;
        
        // Client worlds return here, so the conversion runs only on the server side; the cast to
        // class_3218 below depends on this.
        if (villager.method_37908().method_8608()) return;
        
        class_3218 serverWorld = (class_3218)villager.method_37908();
        
        // Only deaths whose attacker is a class_1642 or a subclass are intercepted; any other
        // attacker, or none at all, keeps the normal death.
        if (!(source.method_5529() instanceof class_1642 zombie)) {
            return;
        }
        
        class_1266 difficulty = serverWorld.method_8404(villager.method_24515());
        boolean shouldConvert;
        
        // field_5807 always converts, field_5802 converts on a coin flip from the world's random,
        // and every other difficulty lets the villager die normally.
        switch (serverWorld.method_8407()) {
            case field_5807:
                shouldConvert = true;
                break;
            case field_5802:
                shouldConvert = villager.method_37908().field_9229.method_43056();
                break;
            default:
                shouldConvert = false;
                break;
        }
        
        if (!shouldConvert) {
            return;
        }
        
        // If entity creation yields null, the method returns before cancelling, so the villager
        // dies as usual.
        class_1641 zombieVillager = class_1299.field_6054.method_5883(serverWorld);
        if (zombieVillager == null) {
            return;
        }
        
        zombieVillager.method_5808(villager.method_23317(), villager.method_23318(), villager.method_23321(), 
                                   villager.method_36454(), villager.method_36455());
        
        // Runs before the villager data is copied and before ConversionTime is written, so the
        // copied data and the timer set below come last. As in the game's own conversion, the
        // zombie data handed in rules out a random baby.
        zombieVillager.method_5943(serverWorld, difficulty, class_3730.field_16468, new class_1642.class_1644(false, true), null);
        
        // The villager's tag is read only to check which keys exist; zvNbt holds the zombie
        // villager's current tag as a base.
        class_2487 villagerNbt = new class_2487();
        villager.method_5647(villagerNbt);
        class_2487 zvNbt = new class_2487();
        zombieVillager.method_5647(zvNbt);
        
        if (villagerNbt.method_10545("VillagerData")) {
            zombieVillager.method_7195(villager.method_7231());
        }
        if (villagerNbt.method_10545("Offers")) {
            // zvNbt is rewritten first so it carries the villager data just copied; only the
            // Offers entry is swapped before the tag is read back, leaving the other fields as
            // they were.
            zombieVillager.method_5647(zvNbt);
            zvNbt.method_10566("Offers", villagerNbt.method_10580("Offers"));
            zombieVillager.method_5651(zvNbt);
        }
        
        // Another write and read sets ConversionTime to 3600 plus a random 0 to 2400, so 3600 to
        // 6000 ticks; a random draw of 1000 gives 4600.
        class_2487 convNbt = new class_2487();
        zombieVillager.method_5647(convNbt);
        convNbt.method_10569("ConversionTime", 3600 + serverWorld.field_9229.method_43048(2401));
        zombieVillager.method_5651(convNbt);
        
        // The zombie villager is added only after every copy and the timer are done, so it enters
        // the world fully set up.
        serverWorld.method_30771(zombieVillager);
        
        // The event id passed is the hashCode of field_37676, with data 0, at the villager's block
        // position.
        serverWorld.method_8444(null, class_5712.field_37676.hashCode(), villager.method_24515(), 0);
        
        // Removing the villager and cancelling skips the rest of onDeath, so a converted villager
        // never goes through normal death handling.
        villager.method_31472();
        ci.cancel();
    }
}
