package com.renbevo.testmixin;

import java.time.LocalDate;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/** Tests only: the daily quests are drawn for the date in the system property quest.date (else today), so a test can reach every draw. */
@Mixin(targets = "com.renbevo.command.QuestCommand$PlayerQuestData")
abstract class QuestDateMixin {
    @Redirect(method = "ensureToday", at = @At(value = "INVOKE", target = "Ljava/time/LocalDate;now()Ljava/time/LocalDate;"))
    private LocalDate questDate() {
        String date = System.getProperty("quest.date");
        return date == null ? LocalDate.now() : LocalDate.parse(date);
    }
}
