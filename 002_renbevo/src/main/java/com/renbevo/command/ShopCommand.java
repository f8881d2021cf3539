/*
 * Adds a player-facing supermarket to the command tree under the root "shop": six category
 * sub-commands, a "buy <index> <currency>" purchase, and a permission-gated "vip <level>" setter.
 * Menus, prices and purchases are handled by SupermarketSystem; this class parses arguments, picks
 * the product list and turns results into command return values. The only state it keeps is the
 * static lastCategory map, which showCategory writes and buyProduct reads. That link means "/shop
 * buy 3" depends on which category the same player opened last.
 */
package com.renbevo.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.renbevo.system.SupermarketSystem;

import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Stateless apart from lastCategory; every handler catches any Exception, reports its message
 * through method_9213 and returns 0.
 */
public class ShopCommand {
    // The category each player last opened; /shop buy numbers follow that menu.
    private static final java.util.Map<java.util.UUID, SupermarketSystem.Category> lastCategory = new java.util.HashMap<>();
    
    /**
     * Each category sub-command routes to the shared showCategory with a fixed Category constant.
     * "buy" needs both an index (at least 1) and a single-word currency before it runs. "vip" is
     * offered only to sources for which method_9259(2) holds, and accepts levels 0 to 10.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.method_9247("shop")
                .executes(ShopCommand::showMainMenu)
                .then(class_2170.method_9247("food")
                    .executes(context -> showCategory(context, SupermarketSystem.Category.FOOD)))
                .then(class_2170.method_9247("tools")
                    .executes(context -> showCategory(context, SupermarketSystem.Category.TOOLS)))
                .then(class_2170.method_9247("blocks")
                    .executes(context -> showCategory(context, SupermarketSystem.Category.BLOCKS)))
                .then(class_2170.method_9247("equipment")
                    .executes(context -> showCategory(context, SupermarketSystem.Category.EQUIPMENT)))
                .then(class_2170.method_9247("materials")
                    .executes(context -> showCategory(context, SupermarketSystem.Category.MATERIALS)))
                .then(class_2170.method_9247("special")
                    .executes(context -> showCategory(context, SupermarketSystem.Category.SPECIAL)))
                .then(class_2170.method_9247("buy")
                    .then(class_2170.method_9244("index", IntegerArgumentType.integer(1))
                        .then(class_2170.method_9244("currency", StringArgumentType.word())
                            .executes(ShopCommand::buyProduct))))
                .then(class_2170.method_9247("vip")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("level", IntegerArgumentType.integer(0, 10))
                        .executes(ShopCommand::setVip)))
        );
    }
    
    /**
     * Builds the whole menu in one StringBuilder and sends it as a single message, so the numbered
     * lines stay together.
     */
    private static int showMainMenu(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            
            StringBuilder menu = new StringBuilder();
            menu.append("§a========== §6彩虹剑超市 §a==========\n");
            menu.append("§e欢迎光临! 请选择商品类别:\n\n");
            menu.append("§b1. §e/shop food §7- 食物类\n");
            menu.append("§b2. §e/shop tools §7- 工具类\n");
            menu.append("§b3. §e/shop blocks §7- 方块类\n");
            menu.append("§b4. §e/shop equipment §7- 装备类\n");
            menu.append("§b5. §e/shop materials §7- 材料类\n");
            menu.append("§b6. §e/shop special §7- 特殊物品\n\n");
            menu.append("§7货币: §b钻石 §7或 §a绿宝石\n");
            
            // The discount line is shown only for a positive VIP level. The percentage is the
            // share of the price still paid, truncated by the int cast: level 10 gives (1.0 - 0.5)
            // * 100 = 50.
            int vipLevel = SupermarketSystem.getVipLevel(player.method_5667());
            if (vipLevel > 0) {
                menu.append(String.format("§eVIP等级: §6%d §7(享受 %d%% 折扣)\n",
                    vipLevel, (int)((1.0 - vipLevel * 0.05) * 100)));
            }
            
            // Closes the menu with a rule of 40 '=' characters.
            menu.append("§a" + "=".repeat(40));
            
            player.method_7353(class_2561.method_43470(menu.toString()), false);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * Shows one category's menu. It also fixes which list later buy indices refer to for this
     * player.
     */
    private static int showCategory(CommandContext<class_2168> context, SupermarketSystem.Category category) {
        try {
            class_3222 player = context.getSource().method_9207();
            // The category is stored before the menu is shown, so the numbers a player reads and
            // the numbers buyProduct resolves come from the same list.
            lastCategory.put(player.method_5667(), category);
            SupermarketSystem.showMenu(player, category);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }
    
    private static int buyProduct(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            int index = IntegerArgumentType.getInteger(context, "index");
            String currency = StringArgumentType.getString(context, "currency");
            
            // A player with no entry in lastCategory gets the full catalogue from getAllProducts,
            // so indices then count across every product.
            SupermarketSystem.Category category = lastCategory.get(player.method_5667());
            List<SupermarketSystem.Product> products = category == null ? SupermarketSystem.getAllProducts() : SupermarketSystem.getProductsByCategory(category);
            
            // Indices are 1-based positions in the last opened category's menu (the whole catalogue
            // before any category was opened). The upper bound is checked here because the list
            // size is only known at run time.
            if (index < 1 || index > products.size()) {
                // With an empty product list every index is rejected, and the message shows the
                // range as "1-0".
                context.getSource().method_9213(class_2561.method_43470("§c错误: 商品编号无效! 有效范围: 1-" + products.size()));
                return 0;
            }
            
            // Converts the 1-based menu number to a 0-based list position: index 1 is
            // products.get(0).
            SupermarketSystem.Product product = products.get(index - 1);
            
            boolean success = false;
            // Currency matching ignores case and accepts the English or the Chinese word. Any
            // other word is reported as an error and no purchase is attempted.
            if (currency.equalsIgnoreCase("diamond") || currency.equalsIgnoreCase("钻石")) {
                success = SupermarketSystem.buyWithDiamonds(player, product);
            } else if (currency.equalsIgnoreCase("emerald") || currency.equalsIgnoreCase("绿宝石")) {
                success = SupermarketSystem.buyWithEmeralds(player, product);
            } else {
                context.getSource().method_9213(class_2561.method_43470("§c错误: 无效的货币类型! 请使用 'diamond' 或 'emerald'"));
                return 0;
            }
            
            // The command result mirrors the purchase outcome, 1 on success and 0 otherwise.
            // Messages for a failed purchase are left to SupermarketSystem.
            return success ? 1 : 0;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * Sets the VIP level of the player running the command; no other player can be targeted. It
     * echoes the same truncated percentage as the main menu, so level 0 shows 100.
     */
    private static int setVip(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            int level = IntegerArgumentType.getInteger(context, "level");
            
            // Stored against the caller's UUID, the same key type lastCategory uses.
            SupermarketSystem.setVipLevel(player.method_5667(), level);
            
            player.method_7353(class_2561.method_43470(
                String.format("§aVIP等级已设置为: §6%d §7(享受 %d%% 折扣)", 
                    level, (int)((1.0 - level * 0.05) * 100))), false);
            
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }
}
