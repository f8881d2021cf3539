/*
 * Implements a hammer that works on a block carrying any of seven tags. It counts ten ore-related
 * kinds in the cube around that block and sends the totals as one chat line. method_7884 runs the
 * check and formats the report. scanOres walks the cube and returns counts in a fixed index order
 * that the colors and names arrays follow.
 */
package com.renbevo.item;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

import org.jetbrains.annotations.Nullable;

public class GeologyHammerItem extends class_1792 {

    private record OreType(String name, String color) {}
    private static final List<OreType> ORE_TYPES = List.of(
            new OreType("煤", "§8"), new OreType("铁", "§7"), new OreType("金", "§6"),
            new OreType("钻石", "§b"), new OreType("红石", "§c"), new OreType("青金", "§9"),
            new OreType("绿宝", "§a"), new OreType("铜", "§e"),
            new OreType("下界石英", "§f"), new OreType("古代残骸", "§4")
    );

    public GeologyHammerItem(class_1792.class_1793 settings) { super(settings); }

    @Override
    public class_1269 method_7884(class_1838 ctx) {
        class_1937 world = ctx.method_8045();
        class_2338 center = ctx.method_8037();
        class_1657 player = ctx.method_8036();
        // Both a call with field_9236 set and a missing player end here with field_5812, before
        // any block is read.
        if (world.field_9236 || player == null) return class_1269.field_5812;

        class_2680 state = world.method_8320(center);
        // Six of these seven tags are also counted by scanOres, so ore blocks of those kinds pass
        // as well.
        boolean isRock = state.method_26164(class_3481.field_25806)
                || state.method_26164(class_3481.field_29193)
                || state.method_26164(class_3481.field_28988)
                || state.method_26164(class_3481.field_23062)
                || state.method_26164(class_3481.field_28989)
                || state.method_26164(class_3481.field_29194)
                || state.method_26164(class_3481.field_29195);

        if (!isRock) {
            player.method_7353(class_2561.method_43470("§c[地质锤] 请右键石头类方块！"), false);
            return class_1269.field_5814;
        }

        // Radius 5 covers offsets -5 to +5 on each axis: 11 × 11 × 11 = 1331 positions, including
        // the clicked block.
        int[] counts = scanOres(world, center, 5);
        StringBuilder sb = new StringBuilder("§6[地质报告] §f半径5格:\n");
        String[] colors = {"§8","§7","§6","§b","§c","§9","§a","§e","§f","§4"};
        String[] names = {"煤","铁","金","钻石","红石","青金石","绿宝石","铜","下界石英","古代残骸"};
        for (int i = 0; i < names.length; i++) {
            if (counts[i] > 0)
                sb.append(colors[i]).append(names[i]).append(": ").append(counts[i]).append(" §f| ");
        }
        // Each entry ends with the five-character separator " §f| ", and setLength cuts all five,
        // so "§8煤: 3 §f| " becomes "§8煤: 3". With no ores found the text ends in the header's
        // newline, so nothing is cut and only the header is sent.
        if (sb.toString().endsWith("§f| "))
            sb.setLength(sb.length() - 5);

        player.method_7353(class_2561.method_43470(sb.toString()), false);
        return class_1269.field_5812;
    }

    private int[] scanOres(class_1937 world, class_2338 center, int radius) {
        int[] counts = new int[10];
        for (class_2338 pos : class_2338.method_10097(
                center.method_10069(-radius,-radius,-radius),
                center.method_10069(radius,radius,radius))) {
            class_2680 s = world.method_8320(pos);
            // The else-if chain counts each position at most once, under the first match. The last
            // two entries compare the block itself instead of a tag.
            if (s.method_26164(class_3481.field_29193)) counts[0]++;
            else if (s.method_26164(class_3481.field_28988)) counts[1]++;
            else if (s.method_26164(class_3481.field_23062)) counts[2]++;
            else if (s.method_26164(class_3481.field_28989)) counts[3]++;
            else if (s.method_26164(class_3481.field_28990)) counts[4]++;
            else if (s.method_26164(class_3481.field_28991)) counts[5]++;
            else if (s.method_26164(class_3481.field_29194)) counts[6]++;
            else if (s.method_26164(class_3481.field_29195)) counts[7]++;
            else if (s.method_26204() == class_2246.field_10213) counts[8]++;
            else if (s.method_26204() == class_2246.field_22109) counts[9]++;
        }
        return counts;
    }

    @Override
    public boolean method_7846() { return false; }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world,
                            List<class_2561> tooltip, class_1836 ctx) {
        tooltip.add(class_2561.method_43470("§6右键石头类方块"));
        tooltip.add(class_2561.method_43470("§7显示周围5格内矿石密度报告"));
    }
}
