/*
 * Draws a half-scale information panel near the top right of the screen on each HUD render
 * callback, once register has hooked render in. Each frame render collects label/value pairs into
 * HudLine records: position, biome, in-game clock and day, and real date, then speed, hunger
 * figures, held-item durability and food gain as ModConfig allows. It then measures the widest
 * text to size the panel and draws each pair as two text rows. The public visible flag is shared
 * state that KeyBindings flips and that render checks first.
 */
package com.renbevo.client;

import com.renbevo.config.ModConfig;
import com.renbevo.system.PlaytimeTracker;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1452;
import net.minecraft.class_1496;
import net.minecraft.class_1657;
import net.minecraft.class_1688;
import net.minecraft.class_1690;
import net.minecraft.class_1702;
import net.minecraft.class_1799;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4174;
import net.minecraft.class_4985;
import net.minecraft.class_5321;
import net.minecraft.class_638;

/**
 * 专业信息HUD — 屏幕右上角，默认H键切换
 * 显示：坐标 / 群系 / 时间 / 日期 / 速度 / 饱食度 / 饱和度 / 物品耐久 / 食物加成
 */
public class InfoHud {

    /**
     * Starts true, so the panel shows until the toggle key first flips it.
     */
    public static boolean visible = true;

    /**
     * Gives a four-digit year, two-digit month and two-digit day joined by hyphens for the
     * real-date row.
     */
    private static final DateTimeFormatter DATE_FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    // 颜色
    private static final int COL_BG_OUTER = 0x881A1A2E;
    private static final int COL_BG_MAIN  = 0xCC080810;
    private static final int COL_TOP_LINE = 0xFFF0C040;
    /**
     * Colors are ARGB ints; the leading FF byte makes the text fully opaque.
     */
    private static final int COL_LABEL    = 0xFFF0C040;
    private static final int COL_VALUE    = 0xFFFFFFFF;
    private static final int COL_DUR_GOOD = 0xFF55FF55;   // 耐久充足
    private static final int COL_DUR_MED  = 0xFFFFAA00;   // 耐久中等
    private static final int COL_DUR_LOW  = 0xFFFF5555;   // 耐久很低
    private static final int COL_SAT_HIGH = 0xFFFFD700;   // 饱和度高
    private static final int COL_SAT_MED  = 0xFFFFA500;   // 饱和度中
    private static final int COL_SAT_LOW  = 0xFF888888;   // 饱和度低
    private static final int COL_FOOD_ADD = 0xFF55FF55;   // 食物加成高亮

    /**
     * Layout sizes are applied inside the half-scale transform, so on screen each spans half as
     * many pixels; LINE_H is the step from a label row to its value row.
     */
    private static final int PADDING = 5;
    private static final int LINE_H  = 10;
    private static final int MARGIN  = 4;

    /**
     * Each call registers render again, so this belongs in one-time client setup.
     */
    public static void register() {
        HudRenderCallback.EVENT.register(InfoHud::render);
    }

    private static void render(class_332 ctx, float tickDelta) {
        if (!visible) return;

        // Nothing is drawn while mc.field_1724 or mc.field_1687 is null, while
        // mc.field_1690.field_1866 is set, or while mc.field_1755 holds a value.
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1687 == null) return;
        if (mc.field_1690.field_1866) return;
        if (mc.field_1755 != null) return;
        // An exception from the config lookup is swallowed and the panel stays on; every ModConfig
        // call below follows the same pattern and falls back to true.
        try {
            if (!ModConfig.isInfoHudEnabled()) return;
        } catch (Exception e) {}

        class_1657 player = mc.field_1724;
        class_638 world    = mc.field_1687;
        class_327 tr       = mc.field_1772;
        // Unscaled width, used later to pin the panel to the right edge.
        int screenW        = ctx.method_51421();

        // The order of the adds is the top-to-bottom drawing order.
        List<HudLine> lines = new ArrayList<>();

        // ── 坐标 ──────────────────────────────────
        class_2338 bp = player.method_24515();
        // The three integer coordinates of bp are printed as signed numbers, so a negative
        // position reads like X -12.
        lines.add(new HudLine("■ 坐标", String.format("X %d  Y %d  Z %d", bp.method_10263(), bp.method_10264(), bp.method_10260()), COL_VALUE));

        // ── 群系 ──────────────────────────────────
        lines.add(new HudLine("■ 群系", getBiomeName(world, bp), COL_VALUE));

        // ── 时间 ──────────────────────────────────
        lines.add(new HudLine("■ 时间", getGameTime(world), COL_VALUE));

        // ── 日期（现实日期）────────────────────────
        lines.add(new HudLine("■ 日期", LocalDate.now().format(DATE_FMT), COL_VALUE));

        // ── 速度（载具感知）──────────────────────────
        boolean showSpeed = true;
        try {
            showSpeed = ModConfig.isShowSpeed();
        } catch (Exception e) {}
        if (showSpeed) {
            // When method_5854() is non-null the velocity comes from that entity, so riding
            // reports the mount's motion rather than the player's.
            boolean inVehicle = player.method_5854() != null;
            class_243 vel = inVehicle ? player.method_5854().method_18798() : player.method_18798();

            // Horizontal speed is the length of the x/z velocity; vertical speed is the absolute y
            // value, so rising and falling both count. For example, x 0.28 and z 0 give 0.28
            // blocks per tick, which is 5.60 m/s after the multiply below.
            double hSpeed = Math.sqrt(vel.field_1352 * vel.field_1352 + vel.field_1350 * vel.field_1350);
            double vSpeed = Math.abs(vel.field_1351);

            // 每 tick 的格数乘以 20 换算为 m/s
            double hSpeedMs = hSpeed * 20.0;
            double vSpeedMs = vSpeed * 20.0;

            boolean sprinting = player.method_5624();
            boolean sneaking  = player.method_5715();
            // Falling needs y below -0.1 and method_24828() false, while rising only needs y above
            // 0.1, so small drift around zero counts as neither.
            boolean falling   = vel.field_1351 < -0.1 && !player.method_24828();
            boolean rising    = vel.field_1351 > 0.1;

            // The first match wins, in this order: vehicle, sprinting, sneaking, falling, rising,
            // then walking. A sprinting fall therefore shows as sprint.
            String stateIcon;
            int speedCol;

            if (inVehicle) {
                // The vehicle kind comes from the ridden entity's type. Anything else gets the
                // generic label, and the order decides ties.
                class_1297 vehicle = player.method_5854();
                if (vehicle instanceof class_1690)         { stateIcon = "⛵乘船"; }
                else if (vehicle instanceof class_1688)    { stateIcon = "🚃矿车"; }
                else if (vehicle instanceof class_1496)    { stateIcon = "🐎骑马"; }
                else if (vehicle instanceof class_1452)    { stateIcon = "🐷骑猪"; }
                else if (vehicle instanceof class_4985)    { stateIcon = "🦎炽足兽"; }
                else { stateIcon = "🚀载具"; }
                // Every vehicle kind shares this cyan; only the icon text differs.
                speedCol = 0xFF55FFFF;
            } else if (sprinting)   { stateIcon = "⚡冲刺"; speedCol = 0xFF55FF55; }
            else if (sneaking)      { stateIcon = "🚶潜行"; speedCol = 0xFFAAAAAA; }
            else if (falling)       { stateIcon = "↓下落"; speedCol = 0xFFFF8888; }
            else if (rising)        { stateIcon = "↑上升"; speedCol = 0xFF88FFFF; }
            else                    { stateIcon = "🚶步行"; speedCol = 0xFFFFFFFF; }

            // speedCol colors only the state text, because the §f code turns the number white. For
            // example, walking at 4.317 m/s gives "🚶步行  §f4.32 m/s".
            String speedVal = String.format("%s  §f%.2f m/s", stateIcon, hSpeedMs);
            // Vertical speed is appended in dark gray (§8) only above 1.0 m/s, that is, above 0.05
            // blocks per tick.
            if (vSpeedMs > 1.0) speedVal += String.format("  §8(垂直 %.1f)", vSpeedMs);
            lines.add(new HudLine("■ 速度", speedVal, speedCol));
        }

        // ── 饱食度 ──────────────────────────────────
        boolean showFood = true;
        try {
            showFood = ModConfig.isShowFoodInfo();
        } catch (Exception e) {}
        if (showFood) {
            class_1702 food = player.method_7344();
            int   foodLevel  = food.method_7586();
            float satLevel   = food.method_7589();
            float exhaustion = food.method_35219();

            int foodCol = foodLevel > 14 ? COL_DUR_GOOD : foodLevel > 6 ? COL_DUR_MED : COL_DUR_LOW;
            // Ten cells for a 0–20 scale make each cell worth two points; a level of 13 gives 6.5,
            // which rounds to 7 filled cells.
            String foodBar = buildBar(foodLevel, 20, 10, '█', '░');
            lines.add(new HudLine("■ 饥饿", String.format("§f%s §7%d/20", foodBar, foodLevel), COL_VALUE));

            // Saturation above 10 is gold, above 4 is orange, and otherwise gray.
            int satCol = satLevel > 10 ? COL_SAT_HIGH : satLevel > 4 ? COL_SAT_MED : COL_SAT_LOW;
            String satStr = String.format("%.1f / 20.0", satLevel);
            lines.add(new HudLine("■ 饱和", satStr, satCol));
            // Exhaustion is shown in gray against a fixed 4.00.
            lines.add(new HudLine("■ 疲劳", String.format("%.2f / 4.00", exhaustion), COL_SAT_LOW));
        }

        // ── 物品耐久度 ─────────────────────────────
        boolean showDur = true;
        try {
            showDur = ModConfig.isShowDurability();
        } catch (Exception e) {}
        if (showDur) {
            // The main hand is always passed, and addDurabilityLine drops it when empty. The
            // offhand is listed only when it holds a damageable item, so an undamageable offhand
            // item gets no row.
            class_1799 main = player.method_6047();
            class_1799 off  = player.method_6079();
            addDurabilityLine(lines, "■ 主手", main);
            if (!off.method_7960() && off.method_7963()) addDurabilityLine(lines, "■ 副手", off);
        }

        // ── 食物加成 ────────────────────────────────
        if (showFood) {
            class_1799 held = player.method_6047();
            if (held.method_19267()) {
                class_4174 fp = held.method_7909().method_19264();
                if (fp != null) {
                    int    nutrition  = fp.method_19230();
                    float  saturation = fp.method_19231();
                    // 饱和度恢复 = 饱食 × 饱和系数 × 2
                    float  satGain    = nutrition * saturation * 2.0f;
                    // Nutrition 6 with a factor of 0.6 shows as +6 and +7.2.
                    lines.add(new HudLine("■ 食物",
                        String.format("§a+%d饱食  §e+%.1f饱和", nutrition, satGain),
                        COL_FOOD_ADD));
                }
            }
        }

        if (lines.isEmpty()) return;

        // ── 计算面板尺寸 ──────────────────────────
        int maxW = 0;
        // Takes the widest of every label (measured with the §6 prefix it is drawn with) and every
        // value, in unscaled text units.
        for (HudLine l : lines) {
            maxW = Math.max(maxW, Math.max(
                tr.method_27525(class_2561.method_43470("§6" + l.label)),
                tr.method_27525(class_2561.method_43470(l.value))));
        }
        final float SCALE  = 0.5f;   // 50% 缩放
        // The extra MARGIN covers the 2-unit label indent plus the further 2-unit value indent;
        // PADDING applies on both sides.
        int panelW = maxW + PADDING * 2 + MARGIN;
        // 贴右屏幕边缘（缩放后的坐标系）
        int panelX = (int)((screenW - panelW * SCALE) / SCALE) - MARGIN;
        int panelY = 1;

        // ── 缩放渲染（0.5 倍）──────────────────
        ctx.method_51448().method_22903();
        ctx.method_51448().method_22905(SCALE, SCALE, 1f);
        // 缩放后文字起始坐标
        int tx = panelX + PADDING + 2;
        int ty = panelY + PADDING;
        // Each entry takes LINE_H for its label and LINE_H + 1 for its value, so n entries stack
        // 21·n scaled units tall. The value's own § codes override valueColor for the text that
        // follows them.
        for (HudLine l : lines) {
            ctx.method_51439(tr, class_2561.method_43470("§6" + l.label), tx, ty, COL_LABEL, true);
            ty += LINE_H;
            ctx.method_51439(tr, class_2561.method_43470(l.value), tx + 2, ty, l.valueColor, true);
            ty += LINE_H + 1;
        }
        ctx.method_51448().method_22909();
    }

    // ═══════════════════════════════════════════
    //  耐久度行：显示物品名 + 迷你进度条 + 数值
    // ═══════════════════════════════════════════
    private static void addDurabilityLine(List<HudLine> lines, String label, class_1799 stack) {
        // Empty stacks add nothing. A name longer than 12 characters keeps 11 characters plus an
        // ellipsis, so it stays 12 long.
        if (stack.method_7960()) return;
        String name = stack.method_7964().getString();
        if (name.length() > 12) name = name.substring(0, 11) + "…";

        // Undamageable items get a gray tag instead of a bar.
        if (!stack.method_7963()) {
            lines.add(new HudLine(label, name + " §8[不可损坏]", COL_VALUE));
            return;
        }

        // Remaining durability is the maximum minus method_7919(). For example, max 250 with 50
        // used gives 200/250 and pct 0.8, which is green.
        int cur  = stack.method_7936() - stack.method_7919();
        int max  = stack.method_7936();
        // A zero maximum counts as full, which avoids dividing by zero.
        float pct = max > 0 ? (float) cur / max : 1f;

        // 耐久进度条：12格
        int barLen = 12;
        String bar = buildBarColored(pct, barLen);
        // These are the same thresholds the bar uses: above half is green, above a quarter is
        // orange, otherwise red.
        int col = pct > 0.5f ? COL_DUR_GOOD : pct > 0.25f ? COL_DUR_MED : COL_DUR_LOW;

        // %.0f rounds the percentage and %% prints a literal percent sign, so 0.8 shows as (80%).
        String val = String.format("%s §f%s §7%d/%d §8(%.0f%%)", name, bar, cur, max, pct * 100f);
        lines.add(new HudLine(label, val, col));
    }

    // ═══════════════════════════════════════════
    //  工具：进度条字符串
    // ═══════════════════════════════════════════
    private static String buildBar(int current, int max, int length, char fill, char empty) {
        // The proportional fill is rounded and clamped to 0..length, so out-of-range levels still
        // give exactly length cells; max 0 gives an all-empty bar.
        int filled = max > 0 ? (int) Math.round((double) current / max * length) : 0;
        filled = Math.max(0, Math.min(length, filled));
        return String.valueOf(fill).repeat(filled) + String.valueOf(empty).repeat(length - filled);
    }

    // 带颜色码的耐久条：绿→黄→红
    private static String buildBarColored(float pct, int len) {
        // With pct 0.8 and 12 cells, round(9.6) gives 10 filled cells in green followed by 2 dark
        // gray cells; clamping keeps the total at len.
        int filled = Math.round(pct * len);
        filled = Math.max(0, Math.min(len, filled));
        String color = pct > 0.5f ? "§a" : pct > 0.25f ? "§e" : "§c";
        return color + "█".repeat(filled) + "§8" + "░".repeat(len - filled);
    }

    // ═══════════════════════════════════════════
    //  工具：群系中文名
    // ═══════════════════════════════════════════
    private static String getBiomeName(class_638 world, class_2338 pos) {
        // The biome's key at pos is reduced to method_12832 of its method_29177, a bare id such as
        // "plains" that is then translated. A missing key or any exception yields 未知.
        try {
            Optional<class_5321<class_1959>> keyOpt =
                world.method_23753(pos).method_40230();
            if (keyOpt.isEmpty()) return "未知";
            String id = keyOpt.get().method_29177().method_12832();
            return translateBiomeName(id);
        } catch (Exception e) {
            return "未知";
        }
    }

    /**
     * Listed ids map to fixed Chinese names. Any other id has its underscores turned into spaces
     * and its first letter capitalized, so "some_place" becomes "Some place"; an empty id is
     * returned unchanged.
     */
    private static String translateBiomeName(String id) {
        return switch (id) {
            case "plains"                    -> "平原";
            case "sunflower_plains"          -> "向日葵平原";
            case "forest"                    -> "森林";
            case "flower_forest"             -> "繁花森林";
            case "birch_forest"              -> "白桦林";
            case "old_growth_birch_forest"   -> "老龄白桦林";
            case "dark_forest"               -> "黑暗森林";
            case "jungle"                    -> "丛林";
            case "sparse_jungle"             -> "稀疏丛林";
            case "bamboo_jungle"             -> "竹林";
            case "taiga"                     -> "针叶林";
            case "snowy_taiga"               -> "积雪针叶林";
            case "old_growth_pine_taiga"     -> "老龄松树林";
            case "old_growth_spruce_taiga"   -> "老龄云杉林";
            case "savanna"                   -> "热带草原";
            case "savanna_plateau"           -> "高原热带草原";
            case "windswept_savanna"         -> "风袭热带草原";
            case "desert"                    -> "沙漠";
            case "badlands"                  -> "恶地";
            case "eroded_badlands"           -> "侵蚀恶地";
            case "wooded_badlands"           -> "林地恶地";
            case "swamp"                     -> "沼泽";
            case "mangrove_swamp"            -> "红树林沼泽";
            case "beach"                     -> "海滩";
            case "snowy_beach"               -> "积雪海滩";
            case "stony_shore"               -> "石岸";
            case "ocean"                     -> "海洋";
            case "deep_ocean"                -> "深海";
            case "cold_ocean"                -> "冷海";
            case "deep_cold_ocean"           -> "深冷海";
            case "frozen_ocean"              -> "冻洋";
            case "deep_frozen_ocean"         -> "深冻洋";
            case "lukewarm_ocean"            -> "温海";
            case "deep_lukewarm_ocean"       -> "深温海";
            case "warm_ocean"                -> "暖海";
            case "river"                     -> "河流";
            case "frozen_river"              -> "冻河";
            case "meadow"                    -> "草甸";
            case "cherry_grove"              -> "樱花树丛";
            case "grove"                     -> "树丛";
            case "snowy_slopes"              -> "雪山坡";
            case "frozen_peaks"              -> "冻顶";
            case "jagged_peaks"              -> "锯齿山峰";
            case "stony_peaks"               -> "石质山峰";
            case "windswept_hills"           -> "风袭丘陵";
            case "windswept_forest"          -> "风袭森林";
            case "windswept_gravelly_hills"  -> "风袭砾石丘陵";
            case "snowy_plains"              -> "积雪平原";
            case "ice_spikes"                -> "冰刺";
            case "mushroom_fields"           -> "蘑菇岛";
            case "dripstone_caves"           -> "溶岩洞";
            case "lush_caves"                -> "繁茂洞穴";
            case "deep_dark"                 -> "深暗之地";
            case "nether_wastes"             -> "下界荒地";
            case "soul_sand_valley"          -> "灵魂沙峡谷";
            case "crimson_forest"            -> "绯红森林";
            case "warped_forest"             -> "诡异森林";
            case "basalt_deltas"             -> "玄武岩三角洲";
            case "the_end"                   -> "末地";
            case "end_highlands"             -> "末地高地";
            case "end_midlands"              -> "末地中地";
            case "small_end_islands"         -> "末地小岛";
            case "end_barrens"               -> "末地荒漠";
            case "the_void"                  -> "虚空";
            default -> {
                String p = id.replace("_", " ");
                yield p.isEmpty() ? id : Character.toUpperCase(p.charAt(0)) + p.substring(1);
            }
        };
    }

    // ═══════════════════════════════════════════
    //  工具：游戏内时间
    // ═══════════════════════════════════════════
    private static String getGameTime(class_638 world) {
        // The 24000 ticks of a day map onto 1440 minutes, offset by 6 hours, so tick 0 reads 06:00
        // and tick 1000 becomes 60 minutes, which reads 07:00.
        long dayTime  = world.method_8532() % 24000L;
        long totalMin = dayTime * 24 * 60 / 24000;
        long hour     = (totalMin / 60 + 6) % 24;
        long minute   = totalMin % 60;
        // The sun shows from 12:00 to 18:59, the sunrise icon from 06:00 to 11:59, and the moon
        // otherwise.
        String icon   = (hour >= 6 && hour < 19) ? (hour >= 12 ? "☀" : "🌅") : "🌙";
        // 优先使用客户端记录的天数，为 0 则回退到世界日期计算
        long day = PlaytimeTracker.clientDaysPlayed;
        if (day <= 0) {
            // The fallback counts days from world time starting at 1, so 50000 ticks gives day 3.
            day = Math.max(1, world.method_8532() / 24000L + 1);
        }
        return String.format("%02d:%02d %s  第%d天", hour, minute, icon, day);
    }

    /**
     * One panel entry: the label sits on its own row above the value, and valueColor is the
     * value's base color.
     */
    private record HudLine(String label, String value, int valueColor) {}
}
