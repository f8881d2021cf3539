/*
 * Handles a right-click with the held item on the server by casting a 5-block ray and preferring a
 * hit entity over a hit block. The target's type name is mapped to a micro-dimension key by
 * substring matching, and the entry is then announced in chat. enterMicroDimension turns that key
 * into messages, and only the "creeper" key calls ChaosDimension.teleportPlayer; getDimDisplayName
 * supplies the label shown for each key. The tooltip shows remaining durability out of the 100 set
 * in the constructor.
 */
package com.renbevo.item;

import com.renbevo.chaos.dimension.ChaosDimension;

import java.util.List;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * 🔍 放大镜 — 微型维度钥匙
 * 功能：右键生物/方块进入对应的微型维度
 */
public class MagnifyingGlassItem extends class_1792 {

    /**
     * Stacks to one with a maximum damage of 100; the tooltip's "/100" text is written against
     * this value, so the two must change together.
     */
    public MagnifyingGlassItem() {
        super(new FabricItemSettings()
                .rarity(class_1814.field_8904)
                .maxCount(1)
                .maxDamage(100));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // On the client the held stack is returned untouched, so the ray casts, lookups and chat
        // all run on the server, where the cast to class_3222 below expects a server-side player.
        if (world.field_9236) return class_1271.method_22430(user.method_5998(hand));
        class_1799 stack = user.method_5998(hand);
        class_3222 player = (class_3222) user;

        // 射线检测（5格内）
        class_239 hitResult = user.method_5745(5.0, 1.0f, false);
        // The eye position plus the look vector scaled to 5 gives the end of the entity ray,
        // matching the block ray's reach.
        class_243 eye = user.method_5836(1.0f);
        class_243 reach = user.method_5828(1.0f).method_1021(5.0);
        // The squared distance from the eye to the block result's point caps the entity search.
        // For example, a block hit 3 blocks away gives maxSq 9, so an entity 4 blocks away is
        // ignored.
        double maxSq = eye.method_1025(hitResult.method_17784());
        // Searches entities in the box swept along the reach and grown by 1, keeping only those
        // passing both checks in the filter; it yields null when none lies within maxSq.
        class_3966 entityHit = class_1675.method_18075(user, eye, eye.method_1019(reach),
                user.method_5829().method_18804(reach).method_1014(1.0),
                e -> !e.method_7325() && e.method_5863(), maxSq);
        // An entity closer than the block replaces the block result, so a mob standing in front of
        // a wall is chosen over the wall.
        if (entityHit != null) hitResult = entityHit;

        // The casts in each branch rely on this type tag; a miss falls through to the hint
        // message.
        if (hitResult.method_17783() == class_239.class_240.field_1331) {
            class_1297 target = ((class_3966) hitResult).method_17782();
            String dimName = getEntityDimension(target);
            enterMicroDimension(player, dimName, target.method_5476().getString());
        } else if (hitResult.method_17783() == class_239.class_240.field_1332) {
            class_2338 pos = ((class_3965) hitResult).method_17777();
            class_2248 block = world.method_8320(pos).method_26204();
            String dimName = getBlockDimension(block);
            enterMicroDimension(player, dimName, block.method_9518().getString());
        } else {
            player.method_7353(class_2561.method_43470("§7对准生物或方块使用放大镜！"), false);
        }

        // Success is returned with the same stack in every server-side path, including a miss.
        return class_1271.method_22427(stack);
    }

    /** 根据生物类型返回微型维度标识 */
    private String getEntityDimension(class_1297 entity) {
        // Checks run in order and the first substring found wins. A type string containing both
        // "pig" and "zombie" yields "pig", and anything matching none yields "micro_void".
        String typeName = entity.method_5864().toString().toLowerCase();
        if (typeName.contains("creeper")) return "creeper";
        if (typeName.contains("skeleton")) return "skeleton";
        if (typeName.contains("enderman")) return "enderman";
        if (typeName.contains("spider")) return "spider";
        if (typeName.contains("pig")) return "pig";
        if (typeName.contains("zombie")) return "zombie_micro";
        if (typeName.contains("blaze")) return "blaze";
        if (typeName.contains("ghast")) return "ghast";
        if (typeName.contains("witch")) return "witch";
        if (typeName.contains("slime")) return "slime";
        return "micro_void"; // 默认虚空微型维度
    }

    /** 根据方块类型返回微型维度标识 */
    private String getBlockDimension(class_2248 block) {
        // First match wins, so a name containing both "gold" and "nether" maps to gold_micro, and
        // one containing "sand" never reaches the "snow" test. Unmatched blocks default to
        // stone_micro.
        String blockName = block.toString().toLowerCase();
        if (blockName.contains("diamond")) return "diamond_micro";
        if (blockName.contains("gold")) return "gold_micro";
        if (blockName.contains("oak") || blockName.contains("birch") || blockName.contains("log")) return "forest_micro";
        if (blockName.contains("sand")) return "desert_micro";
        if (blockName.contains("ice") || blockName.contains("snow")) return "ice_micro";
        if (blockName.contains("lava") || blockName.contains("nether")) return "nether_micro";
        if (blockName.contains("obsidian")) return "void_micro";
        return "stone_micro";
    }

    /**
     * Three header lines are always sent first, then the key picks the body text; "enderman" and
     * "void_micro" share one body, and every key without a case gets the generic lines.
     */
    private void enterMicroDimension(class_3222 player, String dimName, String targetName) {
        // 显示进入提示
        player.method_7353(class_2561.method_43470("§d§l🔍 放大镜激活！"), false);
        player.method_7353(class_2561.method_43470("§7目标: §e" + targetName), false);
        player.method_7353(class_2561.method_43470("§7正在进入 §d" + getDimDisplayName(dimName) + " §7微型维度..."), false);

        switch (dimName) {
            case "creeper":
                ChaosDimension.teleportPlayer(player);
                break;
            case "enderman":
            case "void_micro":
                player.method_7353(class_2561.method_43470("§8§l你进入了 " + targetName + " 的内部世界..."), false);
                player.method_7353(class_2561.method_43470("§8这是一个扭曲的虚空碎片..."), false);
                break;
            case "diamond_micro":
                player.method_7353(class_2561.method_43470("§b§l✦ 钻石微型维度"), false);
                player.method_7353(class_2561.method_43470("§7闪耀的钻石晶体充满整个空间！"), false);
                break;
            default:
                player.method_7353(class_2561.method_43470("§d§l✦ " + getDimDisplayName(dimName)), false);
                player.method_7353(class_2561.method_43470("§7你感受到了 " + targetName + " 内部的能量流动..."), false);
                player.method_7353(class_2561.method_43470("§8（此微型维度正在建设中，完整版即将推出）"), false);
                break;
        }
    }

    /**
     * The entity fallback key "micro_void" has no case here, so it shows the default label, while
     * "void_micro" from obsidian blocks gets its own label.
     */
    private String getDimDisplayName(String dimName) {
        switch (dimName) {
            case "creeper": return "爆炸维度";
            case "skeleton": return "骷髅迷宫";
            case "enderman": return "末影碎片";
            case "spider": return "蛛网世界";
            case "pig": return "猪猪乐园";
            case "zombie_micro": return "腐败之地";
            case "blaze": return "烈焰核心";
            case "ghast": return "幽魂深渊";
            case "witch": return "药水密室";
            case "slime": return "黏液世界";
            case "diamond_micro": return "钻石殿堂";
            case "gold_micro": return "黄金宫殿";
            case "forest_micro": return "森林精魂";
            case "desert_micro": return "沙漠遗迹";
            case "ice_micro": return "冰霜宫殿";
            case "nether_micro": return "地狱核心";
            case "void_micro": return "虚空边缘";
            case "stone_micro": return "岩石迷宫";
            default: return "未知微型维度";
        }
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("§d对准生物或方块右键")
            .method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43470("§7可以进入对应的微型维度！")
            .method_27692(class_124.field_1080));
        // Remaining durability is 100 minus current damage; for example, damage 30 shows "70/100".
        tooltip.add(class_2561.method_43470("§8耐久: " + (100 - stack.method_7919()) + "/100")
            .method_27692(class_124.field_1063));
    }
}
