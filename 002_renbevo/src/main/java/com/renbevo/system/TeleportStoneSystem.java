/*
 * Keeps teleport points in private static in-memory maps: per-player private points and favorites
 * in PlayerTeleportData keyed by player UUID, public points in one shared name-keyed map, and
 * last-teleport times for a cooldown. setTeleportPoint stores a point at the player's current
 * world and block position. teleportTo checks the cooldown, resolves the name (private points
 * before public ones), checks the level, moves the player, then updates the counters and the
 * cooldown. Deleting and listing read the same maps, and every result goes back to the player as
 * chat text with § colour codes.
 */
package com.renbevo.system;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Teleport Stone System
 * 传送石系统
 * 
 * Features:
 * - Public/Private teleport points
 * - Teleport cooldown
 * - Favorites
 */
public class TeleportStoneSystem
{
    private static final Logger LOGGER = LoggerFactory.getLogger("RenbeVo/TeleportStone");
    
    // Teleport points
    private static final Map<UUID, PlayerTeleportData> playerData = new HashMap<>();
    /**
     * Keyed only by name and shared by all players, so putting an existing name replaces that
     * point whoever created it.
     */
    private static final Map<String, TeleportPoint> publicPoints = new HashMap<>();
    
    // Cooldown
    private static final Map<UUID, Long> cooldowns = new HashMap<>();
    /**
     * Milliseconds, compared in checkCooldown against the difference of two
     * System.currentTimeMillis values.
     */
    private static final long COOLDOWN_TIME = 10000; // 10秒
    
    /**
     * Teleport Point Data
     */
    public static class TeleportPoint
    {
        private String name;
        private class_3218 world;
        private class_2338 position;
        private UUID creatorId;
        private String creatorName;
        private boolean isPublic;
        /**
         * Raised by teleportTo after each successful teleport, whether the point is public or
         * private.
         */
        private int usageCount;
        private long createdTime;
        private String description;
        /**
         * Compared with the player's field_7520 in teleportTo. It defaults to 0 here, so a point
         * only blocks players when something later sets it higher.
         */
        private int requiredLevel; // 需求等级
        /**
         * Defaults to 0 and is shown in getInfo as a diamond cost.
         */
        private int cost; // 使用费用
        
        public TeleportPoint(String name, class_3218 world, class_2338 position, 
                           UUID creatorId, String creatorName, boolean isPublic)
        {
            this.name = name;
            this.world = world;
            this.position = position;
            this.creatorId = creatorId;
            this.creatorName = creatorName;
            this.isPublic = isPublic;
            this.usageCount = 0;
            this.createdTime = System.currentTimeMillis();
            this.description = "";
            this.requiredLevel = 0;
            this.cost = 0;
        }
        
        /**
         * Builds a multi-line coloured summary. An empty description is shown as 无 instead of a
         * blank line.
         */
        public String getInfo()
        {
            String worldName = getDimensionName(world);
            String access = isPublic ? "§a公开" : "§c私有";
            return String.format(
                "§e%s §7[%s]\n" +
                "  §7位置: %s (%d, %d, %d)\n" +
                "  §7创建者: §f%s\n" +
                "  §7使用次数: §b%d次\n" +
                "  §7需要等级: §6%d §7| 费用: §6%d钻石\n" +
                "  §7说明: §f%s",
                name, access, worldName, 
                position.method_10263(), position.method_10264(), position.method_10260(),
                creatorName, usageCount, requiredLevel, cost,
                description.isEmpty() ? "无" : description
            );
        }
        
        /**
         * Matches substrings of the dimension id in order and returns the raw id when none match.
         * For example, "minecraft:the_nether" contains "the_nether" and gives 下界.
         */
        private String getDimensionName(class_3218 world)
        {
            String id = world.method_27983().method_29177().toString();
            if (id.contains("overworld")) return "主世界";
            if (id.contains("the_nether")) return "下界";
            if (id.contains("the_end")) return "末地";
            return id;
        }
    }
    
    /**
     * Player Teleport Data
     */
    public static class PlayerTeleportData
    {
        /**
         * Points are keyed by name. favorites holds plain names and is not checked against this
         * map.
         */
        private Map<String, TeleportPoint> privatePoints = new HashMap<>();
        private List<String> favorites = new ArrayList<>();
        private int totalTeleports = 0;
        /**
         * The per-player cap, raised by upgradeMaxPoints but never above 50.
         */
        private int maxPoints = 10; // 最大传送点数量
        
        public boolean addPoint(String name, TeleportPoint point)
        {
            // The size check runs before put, so a player at 10/10 cannot even replace an existing
            // name such as "home".
            if (privatePoints.size() >= maxPoints)
            {
                return false; // 达到上限
            }
            privatePoints.put(name, point);
            return true;
        }
        
        public void removePoint(String name)
        {
            privatePoints.remove(name);
            // Removing the name from favorites as well keeps listTeleportPoints from starring a
            // name that has no point.
            favorites.remove(name);
        }
        
        public TeleportPoint getPoint(String name)
        {
            return privatePoints.get(name);
        }
        
        public void addFavorite(String name)
        {
            if (!favorites.contains(name))
            {
                favorites.add(name);
            }
        }
        
        public void removeFavorite(String name)
        {
            favorites.remove(name);
        }
        
        public void upgradeMaxPoints(int add)
        {
            // Clamped at 50; for example, 48 + 5 gives 50, not 53.
            maxPoints = Math.min(maxPoints + add, 50); // 最多50个
        }
    }
    
    /**
     * Set Teleport Point
     */
    public static boolean setTeleportPoint(class_3222 player, String name, 
                                          boolean isPublic, String description)
    {
        UUID playerId = player.method_5667();
        // Creates the player's data on first use, so even a player who only sets public points
        // gets an entry. The following limit check applies to private points only.
        PlayerTeleportData data = playerData.computeIfAbsent(playerId, k -> new PlayerTeleportData());
        
        // 检查上限
        if (!isPublic && data.privatePoints.size() >= data.maxPoints)
        {
            player.method_7353(class_2561.method_43470(String.format(
                "§c已达到传送点上限！当前: %d/%d",
                data.privatePoints.size(), data.maxPoints
            )), false);
            return false;
        }
        
        // 创建传送点
        TeleportPoint point = new TeleportPoint(
            name,
            player.method_51469(),
            player.method_24515(),
            playerId,
            player.method_5477().getString(),
            isPublic
        );
        // Set after construction because the constructor starts every point with an empty
        // description.
        point.description = description;
        
        if (isPublic)
        {
            // Overwrites any public point with the same name.
            publicPoints.put(name, point);
            player.method_7353(class_2561.method_43470(String.format(
                "§a公共传送点 §e%s §a已设置！", name
            )), false);
        }
        else
        {
            // The limit check above already ensured there is room, so the boolean from addPoint is
            // not inspected.
            data.addPoint(name, point);
            player.method_7353(class_2561.method_43470(String.format(
                "§a私人传送点 §e%s §a已设置！ §7(%d/%d)",
                name, data.privatePoints.size(), data.maxPoints
            )), false);
        }
        
        LOGGER.info("玩家 {} 设置了{}传送点: {} at {}", 
            player.method_5477().getString(), isPublic ? "公共" : "私人", name, point.position);
        return true;
    }
    
    /**
     * Teleport To Point
     */
    public static boolean teleportTo(class_3222 player, String pointName)
    {
        UUID playerId = player.method_5667();
        
        // 检查冷却
        if (!checkCooldown(player))
        {
            // The cooldown is checked first, so a player still cooling down gets no lookup or
            // level message.
            return false;
        }
        
        // 查找传送点
        TeleportPoint point = findTeleportPoint(playerId, pointName);
        // findTeleportPoint looks in private points first, so a private point hides a public one
        // with the same name for that player.
        if (point == null)
        {
            player.method_7353(class_2561.method_43470("§c传送点不存在: " + pointName), false);
            return false;
        }
        
        // 检查等级
        if (player.field_7520 < point.requiredLevel)
        {
            player.method_7353(class_2561.method_43470(String.format(
                "§c等级不足！需要: %d, 当前: %d",
                point.requiredLevel, player.field_7520
            )), false);
            return false;
        }
        
        // 检查费用
        if (point.cost > 0)
        {
            // 费用暂未扣除
        }
        
        // 执行传送
        player.method_14251(
            point.world,
            point.position.method_10263() + 0.5,
            point.position.method_10264(),
            point.position.method_10260() + 0.5,
            player.method_36454(),
            player.method_36455()
        );
        
        // 更新统计
        point.usageCount++;
        // The data is null for a player who has never set a point or upgraded, so only the point's
        // usageCount grows for them.
        PlayerTeleportData data = playerData.get(playerId);
        if (data != null)
        {
            data.totalTeleports++;
        }
        
        // 设置冷却
        cooldowns.put(playerId, System.currentTimeMillis());
        
        // The cooldown was written only after the teleport, so a missing point or a failed level
        // check does not start the 10-second wait.
        player.method_7353(class_2561.method_43470(String.format(
            "§a已传送到: §e%s", pointName
        )), false);
        
        return true;
    }
    
    /**
     * Delete Teleport Point
     */
    public static boolean deleteTeleportPoint(class_3222 player, String name)
    {
        UUID playerId = player.method_5667();
        
        // 检查是否是公共点
        TeleportPoint publicPoint = publicPoints.get(name);
        // Only the creator can delete a public point. Anyone else falls through to their own
        // private point of that name, if one exists.
        if (publicPoint != null && publicPoint.creatorId.equals(playerId))
        {
            publicPoints.remove(name);
            player.method_7353(class_2561.method_43470("§a公共传送点已删除: " + name), false);
            return true;
        }
        
        // 检查私人点
        PlayerTeleportData data = playerData.get(playerId);
        if (data != null && data.getPoint(name) != null)
        {
            data.removePoint(name);
            player.method_7353(class_2561.method_43470("§a私人传送点已删除: " + name), false);
            return true;
        }
        
        player.method_7353(class_2561.method_43470("§c传送点不存在或无权删除: " + name), false);
        return false;
    }
    
    /**
     * List Teleport Points
     */
    public static void listTeleportPoints(class_3222 player)
    {
        UUID playerId = player.method_5667();
        // This may be null. Both list sections and the statistics line below check for that.
        PlayerTeleportData data = playerData.get(playerId);
        
        StringBuilder sb = new StringBuilder();
        sb.append("§a========== 传送点列表 ==========\n");
        
        // 公共传送点
        sb.append("\n§6【公共传送点】\n");
        if (publicPoints.isEmpty())
        {
            sb.append("§7  暂无公共传送点\n");
        }
        else
        {
            for (TeleportPoint point : publicPoints.values())
            {
                sb.append("  ").append(point.getInfo()).append("\n");
            }
        }
        
        // 私人传送点
        sb.append("\n§b【我的传送点】\n");
        if (data == null || data.privatePoints.isEmpty())
        {
            sb.append("§7  暂无私人传送点\n");
        }
        else
        {
            sb.append(String.format("§7数量: %d/%d\n", data.privatePoints.size(), data.maxPoints));
            for (TeleportPoint point : data.privatePoints.values())
            {
                // Favorites match on the point's name, which setTeleportPoint also uses as its map
                // key.
                String fav = data.favorites.contains(point.name) ? " §e⭐" : "";
                sb.append("  ").append(point.getInfo()).append(fav).append("\n");
            }
        }
        
        // 统计
        if (data != null)
        {
            sb.append(String.format("\n§e总传送次数: §b%d次\n", data.totalTeleports));
        }
        
        sb.append("§a").append("=".repeat(40));
        
        player.method_7353(class_2561.method_43470(sb.toString()), false);
    }
    
    /**
     * Toggle Favorite
     */
    public static void toggleFavorite(class_3222 player, String name)
    {
        UUID playerId = player.method_5667();
        PlayerTeleportData data = playerData.get(playerId);
        // A player with no data gets no message at all.
        if (data == null) return;
        
        if (data.favorites.contains(name))
        {
            data.removeFavorite(name);
            player.method_7353(class_2561.method_43470("§c已取消收藏: " + name), false);
        }
        else
        {
            // The name is added even if no private point has it, and it shows in the list only
            // once such a point exists.
            data.addFavorite(name);
            player.method_7353(class_2561.method_43470("§a已收藏: " + name), false);
        }
    }
    
    /**
     * Upgrade Max Points
     */
    public static void upgradeMaxPoints(class_3222 player, int add)
    {
        UUID playerId = player.method_5667();
        PlayerTeleportData data = playerData.computeIfAbsent(playerId, k -> new PlayerTeleportData());
        // Read before upgrading so that the message can show both the old and the new cap.
        int oldMax = data.maxPoints;
        data.upgradeMaxPoints(add);
        
        player.method_7353(class_2561.method_43470(String.format(
            "§a传送点上限已升级: %d → %d", oldMax, data.maxPoints
        )), false);
    }
    
    /**
     * Check Cooldown
     */
    private static boolean checkCooldown(class_3222 player)
    {
        UUID playerId = player.method_5667();
        Long lastTeleport = cooldowns.get(playerId);
        
        if (lastTeleport != null)
        {
            long elapsed = System.currentTimeMillis() - lastTeleport;
            if (elapsed < COOLDOWN_TIME)
            {
                // Integer division rounds down; for example, 3500 ms left shows as 3 seconds, and
                // anything under 1000 ms shows 0.
                long remaining = (COOLDOWN_TIME - elapsed) / 1000;
                player.method_7353(class_2561.method_43470(String.format(
                    "§c传送冷却中... 剩余: %d秒", remaining
                )), false);
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Find Teleport Point
     */
    private static TeleportPoint findTeleportPoint(UUID playerId, String name)
    {
        // 先查私人点
        PlayerTeleportData data = playerData.get(playerId);
        if (data != null)
        {
            TeleportPoint point = data.getPoint(name);
            // A private hit returns at once; only a miss, or a player with no data, reaches the
            // public map.
            if (point != null) return point;
        }
        
        // 再查公共点
        return publicPoints.get(name);
    }
}
