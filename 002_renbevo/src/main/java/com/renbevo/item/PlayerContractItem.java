/*
 * Pairs two players through a book and, on the first death of either one, moves the dead player's
 * highest-rarity stack to the other. On the server, a first use stores the signer and a random
 * contract id in the stack's NBT. A use by a different player adds the second signer, stores an
 * expiry 24 hours ahead and registers both names in two static maps shared by every book.
 * onPlayerDeath reads those maps, and once it finds a contract for the player it removes that
 * contract whatever the outcome. clearAll empties both maps.
 */
package com.renbevo.item;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

/**
 * 玩家契约书
 *
 * 机制：
 *   1. 右键签名①，再由另一个玩家右键签名②，契约生效
 *   2. 契约生效后：谁先死亡，背包里稀有度最高的物品交给另一个玩家
 *   3. 契约有效期：24小时
 */
public class PlayerContractItem extends class_1792 {

    /**
     * Maps a contract id to a one-element array holding the expiry in epoch milliseconds. Entries
     * exist only for contracts with two signers.
     */
    private static final Map<String, long[]> activeContracts = new HashMap<>(); // contractId → {expiry_ms}
    /**
     * Keyed by player name, so each name maps to at most one contract, and a contract signed later
     * replaces the earlier mapping.
     */
    private static final Map<String, String> playerToContract = new HashMap<>(); // playerName → contractId

    public PlayerContractItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override public boolean method_7846() { return false; }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The client only reports success, and all state changes happen on the server.
        if (world.field_9236) return class_1271.method_22427(stack);

        class_2487 nbt = stack.method_7948();
        String username = user.method_5477().getString();

        // Whether signer_a is present decides which signing step this use is.
        if (!nbt.method_10545("signer_a")) {
            // 第一次签名
            nbt.method_10582("signer_a", username);
            // An 8-character prefix of a random UUID links the book to its map entries.
            String fakeId = UUID.randomUUID().toString().substring(0, 8);
            nbt.method_10582("contract_id", fakeId);
            user.method_7353(class_2561.method_43470("§6📜 玩家契约书: §f你已签名！让另一位玩家也右键此书签署契约。"), false);
            user.method_7353(class_2561.method_43470("§7契约条件：谁先死亡，从背包掉出最贵物品给对方。"), false);
            world.method_8396(null, user.method_24515(), class_3417.field_17481, class_3419.field_15248, 1f, 1f);
        } else {
            // 第二次签名（由另一玩家）
            String signerA = nbt.method_10558("signer_a");
            // The first signer can't also sign as the second.
            if (signerA.equals(username)) {
                user.method_7353(class_2561.method_43470("§c📜 玩家契约书: §f你已经签过了，等待另一位玩家签署。"), false);
                return class_1271.method_22427(stack);
            }
            // A fully signed book can't be signed again, so its id is registered only once.
            if (nbt.method_10545("signer_b")) {
                user.method_7353(class_2561.method_43470("§c📜 玩家契约书: §f此契约已由两位玩家签署。"), false);
                return class_1271.method_22427(stack);
            }
            String contractId = nbt.method_10558("contract_id");
            // 86,400,000 ms is 24 × 60 × 60 × 1000, which is 24 hours counted from the second
            // signature.
            long expiry = System.currentTimeMillis() + 86_400_000L; // 24小时
            // Both maps are written only at this point, so a half-signed book has no effect on a
            // death.
            activeContracts.put(contractId, new long[]{expiry});
            playerToContract.put(signerA, contractId);
            playerToContract.put(username, contractId);
            nbt.method_10582("signer_b", username);
            nbt.method_10544("expiry_ms", expiry);
            user.method_7353(class_2561.method_43470("§6📜 玩家契约书: §f契约生效！"), false);
            user.method_7353(class_2561.method_43470("§e" + signerA + " §7vs §e" + username + " §7— 先死者损失最贵物品！"), false);
            // 通知签名者A
            MinecraftServer server = ((class_3222) user).method_5682();
            if (server != null) {
                // The first signer is looked up by name and messaged only if online.
                class_3222 playerA = server.method_3760().method_14566(signerA);
                if (playerA != null) playerA.method_7353(class_2561.method_43470("§6📜 玩家契约书: §e" + username + " §f已接受契约！准备好了吗？"), false);
            }
            world.method_8396(null, user.method_24515(), class_3417.field_14559, class_3419.field_15248, 1f, 1.2f);
        }
        return class_1271.method_22427(stack);
    }

    /**
     * 玩家死亡时履行契约：把死者稀有度最高的物品交给契约对方
     */
    public static void onPlayerDeath(class_3222 dead) {
        // Both lookups use the display name, which matches how names were stored at signing.
        String name = dead.method_5477().getString();
        String cid = playerToContract.get(name);
        if (cid == null) return;
        long[] data = activeContracts.get(cid);
        // Expiry is checked only when one of the parties dies, and an expired contract is dropped
        // here with nothing moved. Only the dead player's entry is removed now; the partner's
        // entry is cleared on their own death through the data == null case.
        if (data == null || System.currentTimeMillis() > data[0]) {
            // 过期，清除
            playerToContract.remove(name);
            activeContracts.remove(cid);
            return;
        }

        // 找出稀有度最高的物品（空物品不算）
        class_1799 best = class_1799.field_8037;
        int bestSlot = -1;
        for (int i = 0; i < dead.method_31548().method_5439(); i++) {
            class_1799 s = dead.method_31548().method_5438(i);
            if (s.method_7960()) continue;
            if (best.method_7960() ||
                s.method_7909().method_7862(s).ordinal() >
                best.method_7909().method_7862(best).ordinal()) {
                best = s; bestSlot = i;
            }
        }

        // 找到对方并转移物品
        for (Map.Entry<String, String> e : playerToContract.entrySet()) {
            // The partner is the other name mapped to the same contract id.
            if (!e.getValue().equals(cid) || e.getKey().equals(name)) continue;
            MinecraftServer server = dead.method_5682();
            // If the partner is offline or the dead player's inventory is empty, nothing moves,
            // but the contract is still removed below.
            if (server != null && !best.method_7960()) {
                class_3222 other = server.method_3760().method_14566(e.getKey());
                if (other != null) {
                    // The partner receives a copy, and the dead player's slot keeps whatever did not fit.
                    class_1799 rest = best.method_7972();
                    // For example, a stack of 64 where the partner has room for 40 leaves 24 in
                    // the dead player's slot.
                    boolean moved = other.method_31548().method_7394(rest);
                    dead.method_31548().method_5447(bestSlot, rest);
                    // Both players are messaged only when the insert reports success.
                    if (moved) {
                        other.method_7353(class_2561.method_43470("§6📜 契约履行: §e" + name + " §f死亡，获得了 §a" + best.method_7964().getString()), false);
                        dead.method_7353(class_2561.method_43470("§6📜 契约履行: §f死亡损失 §c" + best.method_7964().getString() + " §f→ §e" + e.getKey()), false);
                    }
                }
            }
            playerToContract.remove(e.getKey());
            // Breaking right after the removal ends the loop before the changed map is iterated
            // again.
            break;
        }
        // Every path that reaches this point removes the dead player's entry and the contract, so
        // a contract pays out at most once.
        playerToContract.remove(name);
        activeContracts.remove(cid);
    }

    /** 清空所有契约 */
    public static void clearAll() {
        // Ends every contract, while the books' NBT stays as it is.
        activeContracts.clear();
        playerToContract.clear();
    }
}
