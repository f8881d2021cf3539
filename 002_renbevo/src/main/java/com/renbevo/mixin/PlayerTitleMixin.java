/*
 * Prefixes a player's display name with the title from TitleItem.getPlayerTitle, by hooking the
 * return of getDisplayName so that every caller of that method gets the titled text.
 */
package com.renbevo.mixin;

import com.renbevo.item.TitleItem;

import net.minecraft.class_1657;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 称号显示：已激活的称号加在玩家显示名前（聊天、死亡消息等使用显示名的地方）
 */
@Mixin(class_1657.class)
public class PlayerTitleMixin {
    @Inject(method = "getDisplayName", at = @At("RETURN"), cancellable = true)
    private void addTitle(CallbackInfoReturnable<class_2561> cir) {
        String title = TitleItem.getPlayerTitle((class_1657)(Object)this);
        if (!title.isEmpty()) {
            // The title ends with §r and a space, so its formatting codes stop before the original
            // name. The original name is then appended after the title.
            cir.setReturnValue(class_2561.method_43470(title + "§r ").method_10852(cir.getReturnValue()));
        }
    }
}
