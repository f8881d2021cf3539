/*
 * Links minecarts into trains using two static maps: one records which cart leads which followers,
 * the other records which lead each player has selected. Use on the server finds the minecart
 * under the player's crosshair. It then clears links (when sneaking), records a new lead, or
 * appends the cart to the selected lead's list. Linked carts only move together if tickChains is
 * called with the server world. That method walks every list in order, nudges each follower's
 * velocity toward the cart ahead of it, and drops entries whose carts can no longer be found. Both
 * maps are shared by every player.
 */
package com.renbevo.item.minecart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1688;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * 矿车连接器物品类。
 * <p>
 * 用于将多辆矿车连接成一个火车编组。
 * 右键矿车选中为主车，再右键其他矿车加入编组（最多 10 辆），
 * 潜行 + 右键矿车可断开该矿车的所有连接。
 * </p>
 *
 * <h3>连接机制</h3>
 * <p>通过服务器端的 tick 循环（{@link #tickChains}）实现拖尾排列：
 * 每辆从车自动跟随前一辆车，保持 {@link #TARGET_SPACING} (1.5) 的间距。
 * 使用弹簧系数 0.30 做柔性拉力修正，防止车辆过度偏离，
 * 当距离过近时施加斥力推开。</p>
 *
 * <h3>视觉效果</h3>
 * <p>选择主车和成功连接从车时分别生成粒子效果。</p>
 */
public class MinecartLinkerItem extends class_1792 {

    /** 单条编组链的最大矿车数量（含主车）。 */
    private static final int MAX_LINKED = 10;
    /** 从车与前车之间的目标间距（格）。 */
    private static final double TARGET_SPACING = 1.5;
    /** 右键选择/连接矿车的最大检测射线长度（格）。 */
    private static final double REACH = 5.0;

    /**
     * 主车→从车列表的映射表（服务器端）。
     * <p>在服务器进程中静态存储，玩家右键主车时自动创建映射。</p>
     */
    private static final Map<UUID, List<UUID>> CHAINS = new HashMap<>();

    /**
     * 玩家→当前选中主车的映射表。
     * <p>玩家第一次右键选中主车后记录，再次右键矿车时作为从车加入该主车的链。</p>
     */
    private static final Map<UUID, UUID> SELECTIONS = new HashMap<>();

    /**
     * 构造矿车连接器物品。
     *
     * @param settings 物品设置
     */
    public MinecartLinkerItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * 右键使用逻辑，区分主车选择、从车连接和断连三种模式。
     *
     * <ul>
     *   <li>未选中主车 → 记录当前矿车为主车</li>
     *   <li>已选中主车 + 右键其他矿车 → 作为从车加入编组</li>
     *   <li>潜行 + 右键矿车 → 断开该矿车的所有连接</li>
     * </ul>
     *
     * @param world 世界对象
     * @param player 使用物品的玩家
     * @param hand 使用的手（主手/副手）
     * @return 操作结果
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // On the client this returns before touching anything, so the static maps are only read
        // and written where field_9236 is false.
        if (world.field_9236) return class_1271.method_22430(stack);

        // If no minecart is under the crosshair, the method returns without changing any selection
        // or chain.
        class_1688 targetCart = findLookedAtMinecart(world, player);
        if (targetCart == null) return class_1271.method_22430(stack);

        class_3218 sw = (class_3218) world;
        UUID playerUuid = player.method_5667();

        // Sneaking takes priority over the other modes, even for a player who is part-way through
        // a selection.
        if (player.method_5715()) {
            // ===== 模式 1：潜行 + 右键矿车 = 断开所有连接 =====
            UUID cartUuid = targetCart.method_5667();
            // Clears the cart in both roles: as a lead its whole follower list is dropped, and as
            // a follower it is removed from every list. The player's selection is also cleared,
            // whichever cart it pointed at.
            CHAINS.remove(cartUuid);
            SELECTIONS.remove(playerUuid);
            CHAINS.values().forEach(list -> list.remove(cartUuid));
            player.method_7353(class_2561.method_43470("§6§l[矿车连接器] §e已断开所有连接。"), true);
            sw.method_8396(null, targetCart.method_24515(), class_3417.field_24065, class_3419.field_15248, 1.0f, 1.0f);
            return class_1271.method_22427(stack);
        }

        UUID targetUuid = targetCart.method_5667();

        // A player with no selection makes this cart a lead with an empty list. The selection then
        // stays in place after each link, so later clicks keep adding to the same lead until a
        // sneak-click clears it.
        if (!SELECTIONS.containsKey(playerUuid)) {
            // ===== 模式 2：首次选中 → 将此矿车设为主车 =====
            SELECTIONS.put(playerUuid, targetUuid);
            CHAINS.put(targetUuid, new ArrayList<>());
            player.method_7353(class_2561.method_43470("§6§l[矿车连接器] §a已选择主车！再右键其他矿车加入编组。"), true);
            spawnSelectParticles(sw, targetCart.method_19538());
        } else {
            // ===== 模式 3：已选中主车 → 将此矿车加入编组 =====
            UUID leadUuid = SELECTIONS.get(playerUuid);
            if (leadUuid.equals(targetUuid)) {
                player.method_7353(class_2561.method_43470("§c不能将主车链接到自身！"), true);
                return class_1271.method_22431(stack);
            }

            // Recreates the list if it was removed while the selection remained. This can happen
            // through tickChains, or through another player's sneak-click on this lead.
            List<UUID> chain = CHAINS.computeIfAbsent(leadUuid, k -> new ArrayList<>());
            if (chain.contains(targetUuid)) {
                player.method_7353(class_2561.method_43470("§c该矿车已在编组中！"), true);
                return class_1271.method_22431(stack);
            }
            // The list holds followers only, so 9 is the cap. With 9 followers plus the lead the
            // train has 10 carts, and the next click is refused.
            if (chain.size() >= MAX_LINKED - 1) {
                player.method_7353(class_2561.method_43470("§c编组已满（最多 10 辆）！"), true);
                return class_1271.method_22431(stack);
            }

            chain.add(targetUuid);
            // Counts the lead as well, so after the first link total is 2.
            int total = chain.size() + 1;
            player.method_7353(class_2561.method_43470("§6§l[矿车连接器] §a成功！编组 §e" + total + "/10 §a辆"), true);
            spawnLinkParticles(sw, targetCart.method_19538());
            sw.method_8396(null, targetCart.method_24515(), class_3417.field_24063, class_3419.field_15248, 1.0f, 1.2f);
        }

        return class_1271.method_22427(stack);
    }

    /**
     * 检测玩家准星方向是否有矿车实体。
     *
     * @param world 世界对象
     * @param player 玩家
     * @return 前方的矿车实体，未找到则返回 null
     */
    private static class_1688 findLookedAtMinecart(class_1937 world, class_1657 player) {
        // Builds a segment of length REACH from the eyes along the look direction. Entities are
        // then gathered from the player's box grown by REACH + 1 and tested against that segment.
        class_243 eyePos = player.method_5836(1.0f);
        class_243 look = player.method_5828(1.0f).method_1021(REACH);
        class_243 end = eyePos.method_1019(look);

        class_238 box = player.method_5829().method_1014(REACH + 1.0);
        for (class_1297 e : world.method_8335(player, box)) {
            if (e instanceof class_1688 cart) {
                // Each cart's box is grown by 0.3 before the hit test. The first cart in query
                // order that the segment crosses is returned, which is not necessarily the nearest
                // one.
                if (cart.method_5829().method_1014(0.3).method_992(eyePos, end).isPresent()) {
                    return cart;
                }
            }
        }
        return null;
    }

    // ======================== Tick：每帧调用，驱动车辆跟车 ========================

    /**
     * 每帧 tick 驱动：确保从车跟随主车排列。
     * <p>对每条编组链：从主车开始，逐辆计算跟车速度修正力，
     * 保持间距在 {@link #TARGET_SPACING}，过近施加斥力。</p>
     *
     * @param world 服务器世界
     */
    public static void tickChains(class_3218 world) {
        if (CHAINS.isEmpty()) return;

        // An explicit iterator lets entries for missing leads be removed while the map is being
        // walked.
        Iterator<Map.Entry<UUID, List<UUID>>> it = CHAINS.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, List<UUID>> entry = it.next();

            class_1688 lead = findMinecart(world, entry.getKey());
            if (lead == null) {
                // A lead that cannot be found drops its whole chain, including every follower.
                it.remove();
                continue;
            }

            // prev advances to each follower in turn, so every cart follows the one directly ahead
            // of it rather than the lead. List order is therefore train order.
            class_1688 prev = lead;

            Iterator<UUID> fIt = entry.getValue().iterator();
            while (fIt.hasNext()) {
                class_1688 follower = findMinecart(world, fIt.next());
                if (follower == null) {
                    // A missing follower is removed, and the next follower then follows whichever
                    // cart came before the removed one.
                    fIt.remove();
                    continue;
                }

                // diff points from the cart ahead to the follower, so a negative multiple pulls
                // the follower forward and a positive one pushes it back.
                class_243 diff = follower.method_19538().method_1020(prev.method_19538());
                double dist = diff.method_1033();

                // At 0.1 blocks or closer no force is applied, which avoids normalizing a
                // near-zero vector.
                if (dist > 0.1) {
                    // pull is the stretch beyond TARGET_SPACING divided by TARGET_SPACING, capped
                    // at 1.5. Distance 3.0 gives (3.0 − 1.5) / 1.5 = 1.0, which adds 0.30 of
                    // velocity toward the cart ahead. Distance 6.0 gives 3.0, capped to 1.5, which
                    // adds 0.45. Between 0.75 and 1.5 neither force applies.
                    double pull = Math.min((dist - TARGET_SPACING) / TARGET_SPACING, 1.5);
                    if (pull > 0) {
                        // 柔性拉力：不直接修改位置，只添加轻微速度修正
                        follower.method_18799(
                            follower.method_18798().method_1019(diff.method_1029().method_1021(-pull * 0.30)));
                    }
                    // 防止过近
                    if (dist < TARGET_SPACING * 0.5) {
                        // Below 0.75 blocks (half of TARGET_SPACING) the follower gets 0.10 of
                        // velocity along diff, away from the cart ahead.
                        follower.method_18799(
                            follower.method_18798().method_1019(diff.method_1029().method_1021(0.10)));
                    }
                }

                // Set on every follower that was found, whether or not its velocity was changed
                // this tick.
                follower.field_6037 = true;
                prev = follower;
            }
        }
    }

    /**
     * 在世界中根据 UUID 查找矿车实体。
     *
     * @param world 服务器世界
     * @param uuid 目标矿车的 UUID
     * @return 找到的矿车实体，未找到则返回 null
     */
    private static class_1688 findMinecart(class_3218 world, UUID uuid) {
        // Returns null when the lookup finds nothing, or when it finds an entity that is not a
        // minecart.
        class_1297 e = world.method_14190(uuid);
        return e instanceof class_1688 m ? m : null;
    }

    /**
     * Spawns 8 particles half a block above the given position, spread 0.3 on each axis, with
     * speed 0.05.
     */
    private static void spawnSelectParticles(class_3218 world, class_243 pos) {
        world.method_14199(class_2398.field_11211,
            pos.field_1352, pos.field_1351 + 0.5, pos.field_1350, 8, 0.3, 0.3, 0.3, 0.05);
    }

    /**
     * Same placement as the selection particles, but with 10 particles of a different type and
     * speed 0.1.
     */
    private static void spawnLinkParticles(class_3218 world, class_243 pos) {
        world.method_14199(class_2398.field_29644,
            pos.field_1352, pos.field_1351 + 0.5, pos.field_1350, 10, 0.3, 0.3, 0.3, 0.1);
    }

    /**
     * 添加 tooltip：连接器使用说明。
     */
    @Override
    public void method_7851(class_1799 stack, class_1937 world,
            List<class_2561> tooltip,
            class_1836 context) {
        // The text is fixed and does not depend on the stack or on any current selection.
        tooltip.add(class_2561.method_43470("§7右键矿车: 选为主车"));
        tooltip.add(class_2561.method_43470("§7再右键: 链接从车 (最多10辆)"));
        tooltip.add(class_2561.method_43470("§7潜行+右键: 断开连接"));
        tooltip.add(class_2561.method_43470("§a支持: 普通/动力/运输/漏斗矿车"));
    }
}
