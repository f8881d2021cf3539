/*
 * Registers the /build command tree and charges the player before a building is generated. Each
 * subcommand word maps to one BuildingGeneratorSystem.BuildingType and calls build. A bare /build
 * prints a clickable menu instead. When the voucher system is enabled, build takes either one
 * building voucher or a configured number of experience levels. It then hands the player and type
 * to BuildingGeneratorSystem.startBuild. The menu rows come from sendBtn, and each row's command
 * string has to match a literal registered in register for clicking it to work.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.renbevo.config.ModConfig;
import com.renbevo.item.BuildingVoucherItem;
import com.renbevo.system.BuildingGeneratorSystem;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

import static com.renbevo.system.BuildingGeneratorSystem.BuildingType.*;

/**
 * /build 指令 — 建筑生成器
 *
 * 使用建筑兑换券或配置的经验等级生成建筑
 */
public class BuildCommand {

    /**
     * Every executes lambda returns 1, even when build refuses or fails. build reports its outcome
     * through chat messages, not through the command result.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {

        // The tree is flat except for "grinder", which has no executes of its own. So "/build
        // grinder" alone is incomplete, and one of overworld, nether or end must follow it.
        dispatcher.register(
            class_2170.method_9247("build")
                .executes(ctx -> {
                    sendBuildMenu(ctx.getSource());
                    // The menu only prints text, so it always reports success.
                    return 1;
                })
                // 居住建筑
                .then(class_2170.method_9247("cabin")
                    .executes(ctx -> { build(ctx.getSource(), CABIN); return 1; }))
                .then(class_2170.method_9247("cottage")
                    .executes(ctx -> { build(ctx.getSource(), STONE_COTTAGE); return 1; }))
                .then(class_2170.method_9247("medieval")
                    .executes(ctx -> { build(ctx.getSource(), MEDIEVAL_HOUSE); return 1; }))
                .then(class_2170.method_9247("bighouse")
                    .executes(ctx -> { build(ctx.getSource(), BIG_HOUSE); return 1; }))
                .then(class_2170.method_9247("villa")
                    .executes(ctx -> { build(ctx.getSource(), VILLA); return 1; }))
                .then(class_2170.method_9247("manor")
                    .executes(ctx -> { build(ctx.getSource(), MANOR); return 1; }))
                .then(class_2170.method_9247("palace")
                    .executes(ctx -> { build(ctx.getSource(), PALACE); return 1; }))
                // 新增居住建筑
                .then(class_2170.method_9247("japanese")
                    .executes(ctx -> { build(ctx.getSource(), JAPANESE_PAGODA); return 1; }))
                .then(class_2170.method_9247("desert")
                    .executes(ctx -> { build(ctx.getSource(), DESERT_VILLA); return 1; }))
                .then(class_2170.method_9247("arctic")
                    .executes(ctx -> { build(ctx.getSource(), ARCTIC_LODGE); return 1; }))
                .then(class_2170.method_9247("treehouse")
                    .executes(ctx -> { build(ctx.getSource(), TREEHOUSE); return 1; }))
                .then(class_2170.method_9247("underground")
                    .executes(ctx -> { build(ctx.getSource(), UNDERGROUND_BASE); return 1; }))
                // 更多居住建筑
                .then(class_2170.method_9247("wizard")
                    .executes(ctx -> { build(ctx.getSource(), WIZARD_TOWER); return 1; }))
                .then(class_2170.method_9247("steampunk")
                    .executes(ctx -> { build(ctx.getSource(), STEAMPUNK_FACTORY); return 1; }))
                .then(class_2170.method_9247("aquadome")
                    .executes(ctx -> { build(ctx.getSource(), UNDERWATER_DOME); return 1; }))
                .then(class_2170.method_9247("jungle")
                    .executes(ctx -> { build(ctx.getSource(), JUNGLE_TEMPLE); return 1; }))
                .then(class_2170.method_9247("sky")
                    .executes(ctx -> { build(ctx.getSource(), FLOATING_CASTLE); return 1; }))
                // 刷怪塔
                .then(class_2170.method_9247("grinder")
                    .then(class_2170.method_9247("overworld")
                        .executes(ctx -> { build(ctx.getSource(), MOB_GRINDER_OVERWORLD); return 1; }))
                    .then(class_2170.method_9247("nether")
                        .executes(ctx -> { build(ctx.getSource(), MOB_GRINDER_NETHER); return 1; }))
                    .then(class_2170.method_9247("end")
                        .executes(ctx -> { build(ctx.getSource(), MOB_GRINDER_END); return 1; })))
                // 经验建筑
                .then(class_2170.method_9247("xptower")
                    .executes(ctx -> { build(ctx.getSource(), XP_TOWER); return 1; }))
                .then(class_2170.method_9247("xpfarm")
                    .executes(ctx -> { build(ctx.getSource(), XP_FARM_BUG); return 1; }))
                // v1.5.2 新增建筑
                .then(class_2170.method_9247("small")
                    .executes(ctx -> { build(ctx.getSource(), SMALL_HOUSE); return 1; }))
                .then(class_2170.method_9247("bamboo")
                    .executes(ctx -> { build(ctx.getSource(), BAMBOO_VILLAGE); return 1; }))
                .then(class_2170.method_9247("mushroom")
                    .executes(ctx -> { build(ctx.getSource(), MUSHROOM_COTTAGE); return 1; }))
                .then(class_2170.method_9247("glassdome")
                    .executes(ctx -> { build(ctx.getSource(), GLASS_DOME); return 1; }))
                .then(class_2170.method_9247("fortress")
                    .executes(ctx -> { build(ctx.getSource(), FORTRESS); return 1; }))
                .then(class_2170.method_9247("lighthouse")
                    .executes(ctx -> { build(ctx.getSource(), LIGHTHOUSE); return 1; }))
                .then(class_2170.method_9247("volcano")
                    .executes(ctx -> { build(ctx.getSource(), VOLCANO_BASE); return 1; }))
        );
    }

    /**
     * Resolves the player, charges a voucher or XP when the voucher system is on, then starts
     * generation. Every failure path ends in a chat message rather than a thrown exception,
     * because everything sits inside one try block.
     */
    private static void build(class_2168 source,
                               BuildingGeneratorSystem.BuildingType type) {
        try {
            // If the command source is not a player, this call throws, and the catch at the end
            // reports the exception's message.
            class_3222 player = source.method_9207();

            // With the voucher system disabled, no check or charge happens at all and the building
            // is started for free.
            if (ModConfig.isBuildingVoucherSystemEnabled()) {
                // 检查是否持有建筑兑换券
                boolean hasVoucher = false;
                int voucherSlot = -1;
                // Slots are scanned in index order and the loop stops at the first voucher.
                // Example: with vouchers in slots 5 and 9, only slot 5 is recorded and later
                // reduced.
                for (int i = 0; i < player.method_31548().method_5439(); i++) {
                    class_1799 s = player.method_31548().method_5438(i);
                    if (!s.method_7960() && s.method_7909() instanceof BuildingVoucherItem) {
                        hasVoucher = true;
                        voucherSlot = i;
                        break;
                    }
                }
                // The cost is read once, so the shortfall message and the deduction use the same
                // value.
                int xpCost = ModConfig.getBuildingXpCost();

                // A voucher takes priority over XP. A player holding a voucher and enough levels
                // spends the voucher and keeps every level.
                if (!hasVoucher) {
                    // 无券：检查经验等级并扣除
                    if (player.field_7520 < xpCost) {
                        source.method_9226(() -> class_2561.method_43470(
                            "§c✗ 生成此建筑需要：\n" +
                            "§c  · 一张 §e§l建筑兑换券 §c（合成：4钻石 + 4绿宝石 + 纸）\n" +
                            "§c  · 或 §e" + xpCost + " 级经验\n" +
                            "§7  （新手小屋已在首次进入存档时免费生成一次）"
                        ), false);
                        return;
                    }
                    // A negative amount removes levels. Example: level 45 with a cost of 30 leaves
                    // the player at level 15. The deduction happens before generation starts.
                    player.method_7316(-xpCost);
                    player.method_7353(class_2561.method_43470(
                        "§b✓ 消耗了 §e" + xpCost + " 级§b经验！"), false);
                } else {
                    // 有券：消耗一张（不消耗XP）
                    class_1799 voucher = player.method_31548().method_5438(voucherSlot);
                    // Removes exactly one voucher from that stack. Example: a stack of 3 becomes
                    // 2, and a single voucher empties the slot.
                    voucher.method_7934(1);
                    player.method_7353(class_2561.method_43470("§6✓ 消耗了一张 §e§l建筑兑换券§6！"), false);
                }
            }

            // Reached only when the voucher system is disabled or a charge has just succeeded.
            BuildingGeneratorSystem.startBuild(player, type);

        } catch (Exception e) {
            // Any exception, including the non-player case, ends here as a red feedback line
            // carrying the exception's message.
            source.method_9226(() -> class_2561.method_43470("§c建筑生成失败: " + e.getMessage()), false);
        }
    }

    /**
     * Sends a fixed sequence of header lines and button rows grouped by category. The order of the
     * sendBtn calls is the order shown to the player.
     */
    private static void sendBuildMenu(class_2168 source) {
        source.method_9226(() -> class_2561.method_43470("§6§l══════ 一键建筑生成器 v1.5.2 ══════"), false);
        source.method_9226(() -> class_2561.method_43470("§e§l🏠 居住建筑（12种，自动找平+清空+填矿洞+矿道）"), false);
        source.method_9226(() -> class_2561.method_43470("§7§o── 经典风格 ──────────────────────────"), false);
        sendBtn(source, "§a山间木屋", "/build cabin",     "云杉+壁炉+门廊，13×11");
        sendBtn(source, "§7石头小屋", "/build cottage",   "苔藓石+花园，11×10");
        sendBtn(source, "§6中世纪民居", "/build medieval","半木构架+阳台，14×12");
        sendBtn(source, "§2宽敞大宅", "/build bighouse",  "石砖+双层+平顶，22×18");
        sendBtn(source, "§b地中海别墅", "/build villa",  "石英白+蓝玻璃+泳池，32×26");
        sendBtn(source, "§e哥特庄园", "/build manor",    "塔楼+内院+喷泉，52×42");
        sendBtn(source, "§5帝国宫殿", "/build palace",   "金块+圆顶+侧翼，82×62");
        source.method_9226(() -> class_2561.method_43470("§7§o── 新增风格 ──────────────────────────"), false);
        sendBtn(source, "§d日式佛塔",   "/build japanese",   "云杉木+锦鲤池+禅意庭院");
        sendBtn(source, "§6沙漠宫殿",   "/build desert",     "砂岩+穹顶+水井+仙人掌");
        sendBtn(source, "§f北极雪屋",   "/build arctic",     "白色混凝土+冰+壁炉+驯鹿棚");
        sendBtn(source, "§2树  屋",     "/build treehouse",   "巨型橡树+吊桥+多层平台");
        sendBtn(source, "§8地下堡垒",   "/build underground","深板岩+机关+武器库+隐秘入口");
        source.method_9226(() -> class_2561.method_43470("§c§l⚔ 刷怪塔"), false);
        // The grinder and XP rows pass an empty description, which sendBtn renders as the
        // bracketed label alone.
        sendBtn(source, "§7主世界刷怪塔", "/build grinder overworld", "");
        sendBtn(source, "§4下界刷怪塔",   "/build grinder nether", "");
        sendBtn(source, "§d末地刷怪塔",   "/build grinder end", "");
        source.method_9226(() -> class_2561.method_43470("§b§l✨ 经验建筑"), false);
        sendBtn(source, "§b经验塔", "/build xptower", "");
        sendBtn(source, "§9经验农场(蛀虫)", "/build xpfarm", "");
        source.method_9226(() -> class_2561.method_43470("§e§l🏰 新增建筑（v1.5.2）"), false);
        sendBtn(source, "§a新手小屋", "/build small", "木板+炉子+箱子，入门首选");
        sendBtn(source, "§2竹林村落", "/build bamboo", "竹制+周围竹林");
        sendBtn(source, "§5蘑菇小屋", "/build mushroom", "蘑菇茎+大蘑菇屋顶");
        sendBtn(source, "§b玻璃穹顶", "/build glassdome", "石英地基+全玻璃球形");
        sendBtn(source, "§4末日堡垒", "/build fortress", "深板岩城墙+四角塔楼");
        sendBtn(source, "§f海边灯塔", "/build lighthouse", "白混凝土塔+信标顶");
        sendBtn(source, "§c火山基地", "/build volcano", "黑石锥+地下秘密基地");
    }

    /**
     * Builds one indented chat line whose click event runs cmd. Example: label "§a新手小屋" with desc
     * "木板+炉子+箱子，入门首选" gives "  §7[§f§a新手小屋§7] §8木板+炉子+箱子，入门首选". An empty desc drops everything
     * after the closing bracket.
     */
    private static void sendBtn(class_2168 source, String label, String cmd, String desc) {
        String full = "  §7[§f" + label + "§7]" + (desc.isEmpty() ? "" : " §8" + desc);
        class_5250 btn = class_2561.method_43470(full)
            .method_27694(s -> s.method_10977(class_124.field_1068)
                .method_10958(new class_2558(class_2558.class_2559.field_11750, cmd))
                .method_30938(true));
        // The styled text is built once, and the feedback supplier just returns that same
        // instance.
        source.method_9226(() -> btn, false);
    }
}
