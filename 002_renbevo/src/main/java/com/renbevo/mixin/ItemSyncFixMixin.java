package com.renbevo.mixin;

import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1703.class)
public abstract class ItemSyncFixMixin {
    /**
     * For any slot with count > 64, store real count in NBT.
     */
    @Inject(method = "sendContentUpdates", at = @At("HEAD"))
    private void beforeContentUpdate(CallbackInfo ci) {
        class_1703 self = (class_1703)(Object)this;
        for (int i = 0; i < self.field_7761.size(); i++) {
            // Wrapped per slot, so a failure on one slot does not stop the others being checked.
            try {
                class_1799 stack = self.field_7761.get(i).method_7677();
                if (!stack.method_7960()) {
                    int realCount = stack.method_7947();
                    // The tag is only written above 64, and removed once the count drops to 64 or
                    // less, so the stack combines again with untagged ones.
                    if (realCount > 64) {
                        // Store real count in NBT
                        class_2487 nbt = stack.method_7948();
                        nbt.method_10569("RealCount", realCount);
                    } else {
                        stack.method_7983("RealCount");
                    }
                }
            } catch (Exception ignored) {}
        }
    }
}
