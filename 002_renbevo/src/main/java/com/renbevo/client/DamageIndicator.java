/*
 * Shows recent damage amounts as floating numbers on the HUD. addDamage queues entries, keeping at
 * most five and dropping the oldest. The end-of-client-tick callback ages them, lifting each early
 * in its life and fading it near the end. The HUD callback draws the survivors about 62% down the
 * screen, scaled, shadowed and colour-coded. register must run to hook up both callbacks, or
 * entries are never aged or drawn. Any config read that throws falls back to a default.
 */
package com.renbevo.client;

import com.renbevo.config.ModConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

public class DamageIndicator {

    /**
     * Mutable per-number state: tick changes ticksLeft, offsetY and alpha in place, and render
     * only reads them.
     */
    private static class DamageEntry {
        float damage;
        boolean isCrit;
        int ticksLeft;        // 剩余存活 tick
        float offsetY;        // 位置偏移
        float alpha;          // 透明度

        DamageEntry(float damage, boolean isCrit, int duration) {
            this.damage    = damage;
            this.isCrit    = isCrit;
            this.ticksLeft = duration;
            this.offsetY   = 0f;
            this.alpha     = 1f;
        }
    }

    // 最多同屏显示条数
    private static final Deque<DamageEntry> ENTRIES  = new ArrayDeque<>();
    private static final int MAX_ENTRIES             = 5;
    private static       long lastTickMs             = 0;

    // ── 注册 ─────────────────────────────────────────────
    public static void register() {
        HudRenderCallback.EVENT.register(DamageIndicator::render);
        ClientTickEvents.END_CLIENT_TICK.register(client -> tick());
    }

    // ── 添加伤害数字 ──────────────────────────────────────
    public static void addDamage(float damage, boolean isCrit) {
        // 配置读取失败时继续添加
        try { if (!ModConfig.isShowDamageIndicator()) return; } catch (Exception ignored) {}
        // Zero or negative amounts are never queued.
        if (damage <= 0) return;
        int duration;
        try { duration = ModConfig.getDamageIndicatorDurationTicks(); }
        catch (Exception e) { duration = 30; }
        // 超出上限丢弃最旧
        if (ENTRIES.size() >= MAX_ENTRIES) ENTRIES.pollFirst();
        ENTRIES.addLast(new DamageEntry(damage, isCrit, duration));
    }

    // ── Tick：上浮 & 淡出 ────────────────────────────────
    private static void tick() {
        // Ages and drops entries in one pass; an entry is removed on the tick its ticksLeft
        // reaches 0.
        ENTRIES.removeIf(e -> {
            e.ticksLeft--;
            // With the default 30 ticks, ticksLeft runs 29 down to 16 while rising, so a number
            // moves up 14 times by 0.8, for 11.2 units before scaling.
            if (e.ticksLeft > 15) {
                e.offsetY -= 0.8f;
            }
            int duration;
            try { duration = ModConfig.getDamageIndicatorDurationTicks(); }
            catch (Exception ex) { duration = 30; }
            // Duration is reread every tick, so a config change also affects numbers already on
            // screen. With 30 ticks, fading starts below 10, and ticksLeft 5 gives alpha 0.5.
            int fadeStart = duration / 3;
            if (e.ticksLeft < fadeStart) {
                e.alpha = (float) e.ticksLeft / fadeStart;
            }
            return e.ticksLeft <= 0;
        });
    }

    // ── HUD 渲染 ──────────────────────────────────────────
    private static void render(class_332 ctx, float tickDelta) {
        // 配置读取失败时继续渲染
        try { if (!ModConfig.isShowDamageIndicator()) return; } catch (Exception ignored) {}
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;
        // 打开界面时不渲染
        if (mc.field_1755 != null) return;
        if (ENTRIES.isEmpty()) return;

        class_327 tr   = mc.field_1772;
        int screenW  = ctx.method_51421();
        int screenH  = ctx.method_51443();

        // 锚点：约 62% 屏幕高度处，水平居中
        int baseX = screenW / 2;
        int baseY = (int)(screenH * 0.62f);

        double scale;
        try { scale = ModConfig.getDamageIndicatorScale(); }
        catch (Exception e) { scale = 1.5; }

        ctx.method_51448().method_22903();
        ctx.method_51448().method_46416(baseX, baseY, 0);
        // The scale comes after the translate, so dx, dy and the text are scaled together while
        // the anchor point itself is not moved.
        ctx.method_51448().method_22905((float)scale, (float)scale, 1f);

        // Snapshot of the deque so drawing iterates a fixed list, oldest at index 0.
        List<DamageEntry> entryList = new ArrayList<>(ENTRIES);
        int total = entryList.size();

        for (int i = 0; i < total; i++) {
            DamageEntry entry = entryList.get(i);

            // 颜色：普通=黄，≥5=金，≥10=红，暴击=橙
            int baseColor;
            if (entry.isCrit) {
                baseColor = 0xFFFF6600;
            } else if (entry.damage >= 10) {
                baseColor = 0xFFFF4444;
            } else if (entry.damage >= 5) {
                baseColor = 0xFFAA00;
            } else {
                baseColor = 0xFFFFFF55;
            }

            // 应用透明度
            int alpha = Math.max(0, Math.min(255, (int)(entry.alpha * 255)));
            // Only the low 24 bits of baseColor survive and the fade alpha becomes the top byte,
            // so the 5-to-10 colour, written without an alpha byte, still draws.
            int color = (alpha << 24) | (baseColor & 0x00FFFFFF);

            // 格式：暴击加 ✦ 前缀（≥8 为 ⚒），普通直接数字
            String dmgText;
            if (entry.isCrit && entry.damage >= 8) {
                dmgText = String.format("⚒ %.1f", entry.damage);
            } else if (entry.isCrit) {
                dmgText = String.format("✦ %.1f", entry.damage);
            } else {
                dmgText = String.format("%.1f", entry.damage);
            }

            int tw = tr.method_1727(dmgText);
            // 多条时横向错开，最新在最右
            int slot = i - (total - 1);   // 非正值，越旧越靠左
            int dx   = -tw / 2 + slot * 18;
            int dy   = (int)entry.offsetY;

            // 描边（黑色阴影）
            int shadowAlpha = alpha / 3;
            int shadowColor  = (shadowAlpha << 24) | 0x000000;
            ctx.method_51439(tr, class_2561.method_43470(dmgText), dx + 1, dy + 1, shadowColor, false);
            ctx.method_51439(tr, class_2561.method_43470(dmgText), dx - 1, dy + 1, shadowColor, false);
            ctx.method_51439(tr, class_2561.method_43470(dmgText), dx,     dy + 1, shadowColor, false);

            // 主文字
            ctx.method_51439(tr, class_2561.method_43470(dmgText), dx, dy, color, false);
        }

        ctx.method_51448().method_22909();
    }
}
