/*
 * After the player inventory screen handler is built, handler slots 5 to 8 are replaced with
 * anonymous Slot subclasses. These take any non-empty stack, hold one item, and refuse removal of
 * a binding-cursed item outside creative mode. Each new slot keeps the old slot's inventory,
 * inventory index, screen position and handler id, so it reads and writes the same player
 * inventory entry.
 */
package com.renbevo.mixin;

import com.renbevo.mixin.accessor.SlotIndexAccessor;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1890;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 替换玩家背包界面的护甲槽（槽位5-8）
 * 任意非空物品都可放入，每槽最多1个；
 * 非创造模式下带绑定诅咒的物品无法取出
 */
@Mixin(class_1723.class)
public class ArmorSlotMixin {

    @Inject(
        method = "<init>(Lnet/minecraft/entity/player/PlayerInventory;ZLnet/minecraft/entity/player/PlayerEntity;)V",
        at = @At("RETURN")
    )
    private void patchArmorSlotPermissions(class_1661 inventory, boolean onServer, class_1657 player, CallbackInfo ci) {
        class_1703 self = (class_1703)(Object)this;
        
        for (int i = 5; i <= 8; i++) {
            // Indices beyond the current slot list are skipped.
            if (i < self.field_7761.size()) {
                class_1735 old = self.field_7761.get(i);
                
                int slotIndex = old.field_7874; // 索引5,6,7,8 = 护甲槽位
                // The backing inventory index comes through SlotIndexAccessor, so the new slot
                // points at the same inventory entry as the old one.
                int inventoryIndex = ((SlotIndexAccessor) old).getInventoryIndex();
                
                class_1735 permissiveSlot = new class_1735(old.field_7871, inventoryIndex, old.field_7873, old.field_7872) {
                    @Override
                    public boolean method_7680(class_1799 stack) {
                        return !stack.method_7960();
                    }
                    
                    @Override
                    public boolean method_7674(class_1657 p) {
                        return !method_7677().method_7960() && (p.method_7337() || !class_1890.method_8224(method_7677()));
                    }
                    
                    public int method_7675() { return 1; }
                    // Both limits are 1, so placing a stack of 64 moves only one item into the
                    // slot.
                    public int method_7676(class_1799 stack) { return 1; }
                };
                // The id is copied by hand because the slot goes into the list with set, not
                // through the handler's slot-adding path, which is where ids are normally
                // assigned.
                permissiveSlot.field_7874 = slotIndex; // 保持原始槽位索引
                
                self.field_7761.set(i, permissiveSlot);
            }
        }
    }
}
