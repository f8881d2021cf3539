/*
 * Lets each player claim the chunk they stand in, give it up, inspect it, list their claims, and
 * keep a per-owner list of trusted player names, all through one "/claim" command tree. Each
 * handler resolves the player's chunk into a text key, fetches the shared ClaimData store through
 * getData, calls one or two of its query or change methods, and reports the outcome in chat.
 * ClaimData holds two maps, chunk key to owner UUID and owner UUID to trusted names, and writes
 * both into and reads both back from compound entries under "chunks" and "trusts".
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.renbevo.RenbeVoMod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_1923;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_26;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class ClaimCommand {

    private static final String DATA_KEY = "renbevo_claims";
    /**
     * Per-owner quota checked by ClaimData.claim; the help text repeats 50 literally, so changing
     * this value means changing that message too.
     */
    private static final int MAX_CLAIMS = 50;

    // ===== NBT 领地数据 =====
    public static class ClaimData extends class_18 {
        /**
         * Keys are built only by chunkKey, so a claim in one dimension never matches the same
         * coordinates in another dimension.
         */
        private final Map<String, UUID> chunks = new HashMap<>();   // "dim:cx,cz" -> owner UUID
        /**
         * Names are stored lowercased by trust, and every lookup lowercases its input, so trust is
         * case-insensitive.
         */
        private final Map<UUID, Set<String>> trustedNames = new HashMap<>();

        /**
         * Writes each claim as a pair of strings, "k" for the key and "o" for the owner UUID, and
         * each owner's trusted names joined with commas into one "names" string.
         */
        public class_2487 method_75(class_2487 nbt) {
            class_2499 chunkList = new class_2499();
            for (Map.Entry<String, UUID> entry : chunks.entrySet()) {
                class_2487 c = new class_2487();
                c.method_10582("k", entry.getKey());
                c.method_10582("o", entry.getValue().toString());
                chunkList.add(c);
            }
            nbt.method_10566("chunks", chunkList);

            class_2499 trustData = new class_2499();
            for (Map.Entry<UUID, Set<String>> entry : trustedNames.entrySet()) {
                class_2487 t = new class_2487();
                t.method_10582("owner", entry.getKey().toString());
                StringBuilder sb = new StringBuilder();
                for (String name : entry.getValue()) {
                    if (sb.length() > 0) sb.append(",");
                    sb.append(name);
                }
                t.method_10582("names", sb.toString());
                trustData.add(t);
            }
            nbt.method_10566("trusts", trustData);
            return nbt;
        }

        /**
         * Rebuilds the maps written by method_75; an entry whose UUID text cannot be parsed makes
         * UUID.fromString throw, and that entry alone is skipped while the rest still load.
         */
        public static ClaimData fromNbt(class_2487 nbt) {
            ClaimData data = new ClaimData();
            class_2499 chunkList = nbt.method_10554("chunks", 10);
            for (int i = 0; i < chunkList.size(); i++) {
                try {
                    class_2487 c = chunkList.method_10602(i);
                    data.chunks.put(c.method_10558("k"), UUID.fromString(c.method_10558("o")));
                } catch (Exception ignored) {}
            }
            class_2499 trustData = nbt.method_10554("trusts", 10);
            for (int i = 0; i < trustData.size(); i++) {
                try {
                    class_2487 t = trustData.method_10602(i);
                    UUID owner = UUID.fromString(t.method_10558("owner"));
                    // An owner with an empty trust set was written as "", which splits into [""];
                    // removing "" below turns that back into an empty set.
                    Set<String> names = new HashSet<>(Arrays.asList(t.method_10558("names").split(",")));
                    names.remove("");
                    data.trustedNames.put(owner, names);
                } catch (Exception ignored) {}
            }
            return data;
        }

        // ===== 查询 =====
        public boolean isClaimed(String key) { return chunks.containsKey(key); }
        public UUID getOwner(String key) { return chunks.get(key); }

        /**
         * Scans every claim on the server, so the cost grows with the total number of claimed
         * chunks, not just this owner's.
         */
        public int countClaims(UUID owner) {
            return (int) chunks.values().stream().filter(u -> u.equals(owner)).count();
        }

        // ===== 操作 =====
        public boolean claim(String key, UUID owner) {
            if (chunks.containsKey(key)) return false;
            // With 49 claims the check passes and the 50th is stored; with 50 it fails.
            if (countClaims(owner) >= MAX_CLAIMS) return false;
            chunks.put(key, owner);
            this.method_80();
            return true;
        }

        /**
         * Only the recorded owner may release a chunk; an unclaimed key and a key owned by someone
         * else both give false.
         */
        public boolean unclaim(String key, UUID requester) {
            UUID owner = chunks.get(key);
            if (owner != null && owner.equals(requester)) {
                chunks.remove(key);
                this.method_80();
                return true;
            }
            return false;
        }

        /**
         * The name is not checked against any known player, so names of players who have never
         * joined can be trusted.
         */
        public void trust(UUID owner, String name) {
            trustedNames.computeIfAbsent(owner, k -> new HashSet<>()).add(name.toLowerCase());
            this.method_80();
        }

        /**
         * method_80 is called whenever the owner has a set, even if the name was not in it.
         */
        public void untrust(UUID owner, String name) {
            Set<String> set = trustedNames.get(owner);
            if (set != null) {
                set.remove(name.toLowerCase());
                this.method_80();
            }
        }

        public boolean isTrusted(UUID owner, String name) {
            Set<String> set = trustedNames.get(owner);
            return set != null && set.contains(name.toLowerCase());
        }

        /**
         * Returns the stored set itself when one exists, or an immutable empty set; callers here
         * only read it.
         */
        public Set<String> getTrustList(UUID owner) {
            return trustedNames.getOrDefault(owner, Collections.emptySet());
        }

        /**
         * Order follows HashMap iteration and is not sorted.
         */
        public List<String> listClaims(UUID owner) {
            List<String> list = new ArrayList<>();
            for (Map.Entry<String, UUID> e : chunks.entrySet()) {
                if (e.getValue().equals(owner)) {
                    list.add(e.getKey());
                }
            }
            return list;
        }

        /**
         * Unclaimed chunks are open to everyone; otherwise the owner, or a player whose lowercased
         * name is in the owner's trust set, passes.
         */
        public boolean canModify(String key, class_3222 player) {
            UUID owner = chunks.get(key);
            if (owner == null) return true;
            if (owner.equals(player.method_5667())) return true;
            return isTrusted(owner, player.method_5477().getString());
        }
    }

    /**
     * ClaimData::fromNbt and ClaimData::new are both handed over, one building the store from
     * saved entries and one making an empty store. The store is taken from the same server-level
     * call whatever the player's dimension, so one store covers all dimensions.
     */
    public static ClaimData getData(MinecraftServer server) {
        class_26 mgr = server.method_30002().method_17983();
        return mgr.method_17924(ClaimData::fromNbt, ClaimData::new, DATA_KEY);
    }

    // ===== 工具 =====
    private static String chunkKey(class_3222 player) {
        // The chunk position is taken from the player's block position, so every block inside one
        // chunk gives the same key.
        class_1923 cp = new class_1923(player.method_24515());
        String dim = player.method_37908().method_27983().method_29177().toString();
        // A dimension id "d" and chunk fields 3 and -2 give the key "d:3,-2".
        return dim + ":" + cp.field_9181 + "," + cp.field_9180;
    }

    // ===== 注册命令 =====
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Bare "/claim" and "/claim add" share execClaim; trust and untrust take one word with no
        // spaces as the player name.
        dispatcher.register(class_2170.method_9247("claim")
                .executes(ClaimCommand::execClaim)
                .then(class_2170.method_9247("help").executes(ClaimCommand::execHelp))
                .then(class_2170.method_9247("info").executes(ClaimCommand::execInfo))
                .then(class_2170.method_9247("list").executes(ClaimCommand::execList))
                .then(class_2170.method_9247("add").executes(ClaimCommand::execClaim))
                .then(class_2170.method_9247("remove").executes(ClaimCommand::execRemove))
                .then(class_2170.method_9247("trust")
                        .then(class_2170.method_9244("player", StringArgumentType.word())
                                .executes(ClaimCommand::execTrust)))
                .then(class_2170.method_9247("untrust")
                        .then(class_2170.method_9244("player", StringArgumentType.word())
                                .executes(ClaimCommand::execUntrust)))
                .then(class_2170.method_9247("trustlist")
                        .executes(ClaimCommand::execTrustList)));
    }

    // ===== 帮助 =====
    private static int execHelp(CommandContext<class_2168> ctx) {
        // Needs no player, so it also answers sources that are not players.
        class_2168 src = ctx.getSource();
        src.method_45068(class_2561.method_43470("§6§l═══ 领地保护系统 ═══"));
        src.method_45068(class_2561.method_43470("§e/claim §7或 §e/claim add §7- 认领当前区块"));
        src.method_45068(class_2561.method_43470("§e/claim remove §7- 放弃当前区块"));
        src.method_45068(class_2561.method_43470("§e/claim info §7- 查看当前区块信息"));
        src.method_45068(class_2561.method_43470("§e/claim list §7- 列出你所有领地"));
        src.method_45068(class_2561.method_43470("§e/claim trust <玩家> §7- 信任玩家"));
        src.method_45068(class_2561.method_43470("§e/claim untrust <玩家> §7- 取消信任"));
        src.method_45068(class_2561.method_43470("§e/claim trustlist §7- 信任列表"));
        src.method_45068(class_2561.method_43470("§7每位玩家最多 §b50 §7个区块"));
        return 1;
    }

    // ===== 认领 =====
    private static int execClaim(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        // Only this handler tells a non-player source why it failed; the others return 0 silently.
        if (player == null) { ctx.getSource().method_45068(class_2561.method_43470("§c仅玩家可用")); return 0; }
        String key = chunkKey(player);
        ClaimData data = getData(player.method_5682());
        class_1923 cp = new class_1923(player.method_24515());

        // Checking here first separates "already yours" from "someone else's", which claim alone
        // would not report.
        if (data.isClaimed(key)) {
            UUID owner = data.getOwner(key);
            if (owner.equals(player.method_5667())) {
                player.method_7353(class_2561.method_43470("§e这里已是你的领地了"), false);
            } else {
                player.method_7353(class_2561.method_43470("§c此区块已被其他玩家认领"), false);
            }
            // Returns 0 when nothing was claimed because the chunk was taken, but a full quota
            // below still returns 1.
            return 0;
        }

        if (data.claim(key, player.method_5667())) {
            // Counted after the claim, so the first claim shows 1/50.
            int count = data.countClaims(player.method_5667());
            player.method_7353(class_2561.method_43470("§a§l✓ §a成功认领区块 §e(" + cp.field_9181 + ", " + cp.field_9180 + ")§a！"), false);
            player.method_7353(class_2561.method_43470("§7已用 §b" + count + "/" + MAX_CLAIMS + " §7配额"), false);
        } else {
            player.method_7353(class_2561.method_43470("§c领地配额已满（上限 " + MAX_CLAIMS + "）"), false);
        }
        return 1;
    }

    // ===== 放弃 =====
    private static int execRemove(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) return 0;
        String key = chunkKey(player);
        ClaimData data = getData(player.method_5682());
        class_1923 cp = new class_1923(player.method_24515());

        // After a false result, isClaimed tells an unclaimed chunk apart from one owned by another
        // player.
        if (data.unclaim(key, player.method_5667())) {
            player.method_7353(class_2561.method_43470("§a§l✓ §a已放弃区块 §e(" + cp.field_9181 + ", " + cp.field_9180 + ")"), false);
        } else if (!data.isClaimed(key)) {
            player.method_7353(class_2561.method_43470("§e此区块未被认领"), false);
        } else {
            player.method_7353(class_2561.method_43470("§c你不是此区块的主人"), false);
        }
        return 1;
    }

    // ===== 查看当前领地信息 =====
    private static int execInfo(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) return 0;
        String key = chunkKey(player);
        class_1923 cp = new class_1923(player.method_24515());
        ClaimData data = getData(player.method_5682());

        player.method_7353(class_2561.method_43470("§6§l═══ 区块信息 ═══"), false);
        player.method_7353(class_2561.method_43470("§7区块: §e(" + cp.field_9181 + ", " + cp.field_9180 + ")"), false);

        if (data.isClaimed(key)) {
            UUID owner = data.getOwner(key);
            // The owner is looked up among players currently online; offline owners give null.
            class_3222 ownerP = player.method_5682().method_3760().method_14602(owner);
            // Without an online owner, the first 8 characters of the UUID string are shown
            // followed by "...".
            String name = ownerP != null ? ownerP.method_5477().getString() : owner.toString().substring(0, 8) + "...";
            player.method_7353(class_2561.method_43470("§7状态: §c已认领 §7| 主人: §b" + name), false);
            // Uses canModify, so trusted players see that they may act here even though they are
            // not the owner.
            player.method_7353(class_2561.method_43470("§7你的权限: " + (data.canModify(key, player) ? "§a可操作" : "§c无权限")), false);
        } else {
            player.method_7353(class_2561.method_43470("§7状态: §a未认领 §7(可用 §e/claim §7认领)"), false);
        }
        return 1;
    }

    // ===== 我的领地列表 =====
    private static int execList(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) return 0;
        ClaimData data = getData(player.method_5682());
        List<String> claims = data.listClaims(player.method_5667());

        if (claims.isEmpty()) {
            player.method_7353(class_2561.method_43470("§e你还没有认领任何区块"), false);
            return 1;
        }

        // Each claim is printed as its raw key, dimension prefix included.
        player.method_7353(class_2561.method_43470("§6§l═══ 你的领地 (" + claims.size() + "/" + MAX_CLAIMS + ") ═══"), false);
        for (String claim : claims) {
            player.method_7353(class_2561.method_43470("§7 • §b" + claim), false);
        }
        return 1;
    }

    // ===== 信任玩家 =====
    private static int execTrust(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) return 0;
        String target = StringArgumentType.getString(ctx, "player");
        ClaimData data = getData(player.method_5682());
        // The owner is always the caller, so players can edit only their own trust list.
        data.trust(player.method_5667(), target);
        // The message echoes the name as typed, while the stored entry is its lowercase form.
        player.method_7353(class_2561.method_43470("§a§l✓ §a已信任 §e" + target + " §a操作你的领地"), false);
        return 1;
    }

    // ===== 取消信任 =====
    private static int execUntrust(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) return 0;
        String target = StringArgumentType.getString(ctx, "player");
        ClaimData data = getData(player.method_5682());
        // The success message is sent whether or not the name was in the list.
        data.untrust(player.method_5667(), target);
        player.method_7353(class_2561.method_43470("§a§l✓ §a已取消 §e" + target + " §a的信任"), false);
        return 1;
    }

    // ===== 信任列表 =====
    private static int execTrustList(CommandContext<class_2168> ctx) {
        class_3222 player = ctx.getSource().method_44023();
        if (player == null) return 0;
        ClaimData data = getData(player.method_5682());
        Set<String> trusted = data.getTrustList(player.method_5667());

        if (trusted.isEmpty()) {
            player.method_7353(class_2561.method_43470("§e你还没有信任任何玩家"), false);
            return 1;
        }

        player.method_7353(class_2561.method_43470("§6§l═══ 信任列表 ═══"), false);
        for (String name : trusted) {
            // Names are listed in their stored lowercase form, in no fixed order.
            player.method_7353(class_2561.method_43470("§7 • §b" + name), false);
        }
        return 1;
    }

    // ===== 空操作，数据随世界持久化 =====
    public static void clearAllData() {
        RenbeVoMod.LOGGER.info("领地系统数据已随世界保存");
    }
}
