/*
 * Keeps an experience total for each block position in one static map shared by every instance.
 * Using the block deposits all of the player's experience, or withdraws the stored total when
 * method_5715 is true. Changing the block to a different one spills the total as orbs and drops
 * the entry. Keys join the world's identifier with the coordinates, so equal coordinates in
 * different worlds stay separate. clearAllData empties the map, while loadData and saveData copy
 * it from and to one file in the world's root directory.
 */
package com.renbevo.block.functional;

import com.renbevo.RenbeVoMod;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1303;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2507;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

/**
 * 经验存储器方块 - 存储和释放经验值
 */
public class ExperienceStorageBlock extends class_2248 {
    // 使用 HashMap 来存储位置和经验值
    private static final Map<String, Integer> storedExperience = new HashMap<>();

    public ExperienceStorageBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (world.field_9236) return class_1269.field_5812;

        // Amounts live in the static map, under keys like "<id>_10_64_-3" built by getKey.
        // saveData and loadData keep them across a restart.
        String key = getKey(world, pos);
        // A missing key reads as 0, so a block that was never used behaves like an empty one.
        int stored = storedExperience.getOrDefault(key, 0);
        
        // A withdrawal hands back the whole stored total at once. The entry is then set to 0
        // rather than removed.
        if (player.method_5715()) {
            // Shift+右键：取出所有经验
            if (stored > 0) {
                player.method_7255(stored);
                storedExperience.put(key, 0);
                player.method_7353(class_2561.method_43470("§a✦ 取出 §e" + stored + " §a点经验!"), true);
                world.method_8396(null, pos, class_3417.field_14627,
                    class_3419.field_15245, 1.0f, 1.0f);
            } else {
                player.method_7353(class_2561.method_43470("§7✦ 存储器内没有经验"), true);
            }
        } else {
            // 右键：存入玩家所有经验
            int playerTotal = getTotalExperience(player);
            if (playerTotal > 0) {
                // These three fields are zeroed only after getTotalExperience has read them, so
                // the deposited amount reflects the player's state before the deposit.
                player.field_7520 = 0;
                player.field_7510 = 0.0f;
                player.field_7495 = 0;
                
                // Deposits add up, so 100 already stored plus 57 from the player stores 157.
                int newTotal = stored + playerTotal;
                storedExperience.put(key, newTotal);
                player.method_7353(class_2561.method_43470("§a✦ 存入 §e" + playerTotal + " §a点! §7(总计: " + newTotal + ")"), true);
                world.method_8396(null, pos, class_3417.field_15119,
                    class_3419.field_15245, 1.0f, 1.2f);
            } else {
                // With nothing to deposit, using the block only reports the stored amount and the
                // controls.
                player.method_7353(class_2561.method_43470("§b✦ 存储: §e" + stored + " §b点 §7| 右键存入, Shift+右键取出"), true);
            }
        }
        
        return class_1269.field_5812;
    }
    
    /**
     * 获取玩家总经验值
     */
    private int getTotalExperience(class_1657 player) {
        // field_7520 is converted to points with a different quadratic for each of three ranges.
        // Level 10 gives 100 + 60 = 160. Level 20 gives 1000 - 810 + 360 = 550. Level 40 gives
        // 7200 - 6500 + 2220 = 2920.
        int level = player.field_7520;
        int exp = 0;
        if (level <= 16) {
            exp = level * level + 6 * level;
        } else if (level <= 31) {
            exp = (int)(2.5 * level * level - 40.5 * level + 360);
        } else {
            exp = (int)(4.5 * level * level - 162.5 * level + 2220);
        }
        // The partial level adds field_7510 times method_7349, truncated to an int.
        exp += (int)(player.field_7510 * player.method_7349());
        return exp;
    }
    
    /**
     * 生成唯一键值
     */
    private String getKey(class_1937 world, class_2338 pos) {
        // Entries saved by saveData are looked up by this exact string. Any change to the format
        // leaves older saved entries unreachable.
        return world.method_27983().method_29177().toString() + "_" + pos.method_10263() + "_" + pos.method_10264() + "_" + pos.method_10260();
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Cleanup runs only when the new state holds a different block, so a state change that
        // keeps this block keeps the stored total.
        if (!state.method_27852(newState.method_26204())) {
            String key = getKey(world, pos);
            int stored = storedExperience.getOrDefault(key, 0);
            
            // 掉落经验球
            if (stored > 0 && !world.field_9236) {
                // The total is split into orbs of at most 100 each, so 250 becomes orbs of 100,
                // 100 and 50.
                while (stored > 0) {
                    int orb = Math.min(stored, 100);
                    world.method_8649(new class_1303(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, orb));
                    stored -= orb;
                }
            }
            // The entry is removed whenever the block changes, including when field_9236 is true
            // and no orbs were spawned.
            storedExperience.remove(key);
        }
        super.method_9536(state, world, pos, newState, moved);
    }
    
    /**
     * 清理所有数据
     */
    public static void clearAllData() {
        // Every position's total is dropped at once, and nothing is written to the file here.
        storedExperience.clear();
    }

    // ===== 持久化存储 =====
    private static final String SAVE_FILE = "experience_storage.dat";

    /**
     * The map is replaced with the file contents. If the read throws IOException, the current map
     * stays as it was, since clearing happens after the read.
     */
    public static void loadData(MinecraftServer server) {
        File file = server.method_27050(class_5218.field_24188).resolve(SAVE_FILE).toFile();
        // A missing file leaves the current map as it is.
        if (!file.exists()) return;
        try {
            class_2487 root = class_2507.method_30613(file);
            storedExperience.clear();
            // Each tag key is read back as an int with method_10550, matching the ints saveData
            // writes.
            for (String key : root.method_10541()) storedExperience.put(key, root.method_10550(key));
        } catch (IOException e) {
            RenbeVoMod.LOGGER.error("[经验存储器] 加载经验数据失败", e);
        }
    }

    /**
     * Every entry is written into the world's root directory, one int per getKey key.
     */
    public static void saveData(MinecraftServer server) {
        class_2487 root = new class_2487();
        storedExperience.forEach(root::method_10569);
        try {
            // The path is built the same way as in loadData, so both methods use the same file. A
            // failed write is only logged.
            class_2507.method_30614(root, server.method_27050(class_5218.field_24188).resolve(SAVE_FILE).toFile());
        } catch (IOException e) {
            RenbeVoMod.LOGGER.error("[经验存储器] 保存经验数据失败", e);
        }
    }
}
