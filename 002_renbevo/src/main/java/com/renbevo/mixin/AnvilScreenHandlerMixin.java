/*
 * Extends the anvil result after vanilla updateResult, for two kinds of book in the book slot. A
 * SpecialEnchantBook applies itself through applyToStack, either to the vanilla result or to a
 * copy of the item. A CustomEnchantedBookItem replaces the vanilla result with a copy of the item
 * whose Enchantments NBT list gains the book's enchantment, and the cost is three levels per book
 * level; for example, a level 3 book costs 9. Both branches set field_7776 to 1.
 */
package com.renbevo.mixin;

import com.renbevo.enchantment.ModEnchantedBooks;
import com.renbevo.enchantment.SpecialEnchantmentBooks;

import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3915;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 铁砧菜单Mixin - 支持特殊附魔书和自定义附魔书合并到物品上
 */
@Mixin(class_1706.class)
public class AnvilScreenHandlerMixin {

    /**
     * Shadowed anvil level cost. Setting it changes what the output costs.
     */
    @Shadow private class_3915 field_7770;
    /**
     * Shadowed count of book-slot items used up when the output is taken.
     */
    @Shadow private int field_7776;

    /**
     * 在更新结果时注入逻辑 - 支持附魔书合并到物品
     */
    @Inject(method = "updateResult", at = @At("RETURN"))
    private void onUpdateResult(CallbackInfo ci) {
        // Runs at every return of updateResult (vanilla returns early with no result for a book that
        // is not an enchanted book), after the vanilla result and cost are set, so it can
        // replace or extend them. Slot 0 is the item, slot 1 the book, slot 2 the output.
        class_1706 handler = (class_1706) (Object) this;
        
        class_1799 inputItem = handler.method_7611(0).method_7677();
        class_1799 inputBook = handler.method_7611(1).method_7677();
        
        // Both inputs are required. With either slot empty, the vanilla result is left unchanged.
        if (inputItem.method_7960() || inputBook.method_7960()) {
            return;
        }

        // 检查是否是我们的特殊附魔书
        if (inputBook.method_7909() instanceof SpecialEnchantmentBooks.SpecialEnchantBook book) {
            
            // Slot 2 may already hold a vanilla result. If it does, the book is applied to that
            // stack in place and the vanilla cost is kept. If not, a copy of the item gets the
            // book and the cost is set to 1 level.
            class_1799 currentResult = handler.method_7611(2).method_7677();
            if (currentResult.method_7960()) {
                // 没有结果，直接应用特殊附魔
                class_1799 result = inputItem.method_7972();
                book.applyToStack(result);
                handler.method_7611(2).method_48931(result);
                this.field_7770.method_17404(1);
            } else {
                // 有结果，合并附魔
                book.applyToStack(currentResult);
            }
            // 取出结果只消耗一本书
            this.field_7776 = 1;
            // Returning here keeps the custom-book branch below from also running.
            return;
        }
        
        // 检查是否是自定义附魔书（通用处理）
        if (inputBook.method_7909() instanceof ModEnchantedBooks.CustomEnchantedBookItem customBook) {
            
            // 复制输入物品作为结果
            class_1799 result = inputItem.method_7972();
            
            // 获取当前附魔NBT
            class_2487 nbt = result.method_7948();
            // NBT type 9 is a list and 10 a compound, so this reads the item's existing
            // enchantment entries, or starts an empty list when the item has none. The vanilla
            // result, including any repair or renaming, is discarded in this branch.
            class_2499 enchantments;
            if (nbt.method_10573("Enchantments", 9)) {
                enchantments = nbt.method_10554("Enchantments", 10);
            } else {
                enchantments = new class_2499();
            }
            
            // 获取书的附魔ID
            class_2960 enchantId = class_7923.field_41176.method_10221(customBook.getEnchantment());
            
            // If the book's enchantment has no registry id, the unchanged copy is still placed in
            // slot 2 and the cost is still set.
            if (enchantId != null) {
                // 检查是否已有此附魔
                boolean hasThis = false;
                // Matching is by id only, so an item that already has this enchantment keeps its
                // level. For example, level 1 stays 1 against a level 3 book.
                for (int i = 0; i < enchantments.size(); i++) {
                    class_2487 entry = enchantments.method_10602(i);
                    if (entry.method_10558("id").equals(enchantId.toString())) {
                        hasThis = true;
                        break;
                    }
                }
                
                if (!hasThis) {
                    // 添加新附魔
                    class_2487 newEnchant = new class_2487();
                    newEnchant.method_10582("id", enchantId.toString());
                    newEnchant.method_10575("lvl", (short) customBook.getEnchantmentLevel());
                    enchantments.add(newEnchant);
                    // Entries use the id and short lvl keys. Putting the list back matters when it
                    // was newly created and is not yet in the item's NBT.
                    nbt.method_10566("Enchantments", enchantments);
                }
            }
            
            // 设置结果
            handler.method_7611(2).method_48931(result);
            
            // 设置经验费用（附魔等级×3）
            this.field_7770.method_17404(customBook.getEnchantmentLevel() * 3);
            // 取出结果只消耗一本书
            this.field_7776 = 1;
        }
    }
}
