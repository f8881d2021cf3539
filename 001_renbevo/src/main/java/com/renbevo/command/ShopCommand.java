/*
 * Registers the /shop command and routes its subcommands into SupermarketSystem. The bare command
 * prints a category menu plus the caller's VIP level, and each of the six category literals
 * delegates to SupermarketSystem.showMenu. buy selects a product by 1-based position and pays in
 * one of two currencies, while vip, gated by method_9259(2), sets the caller's own VIP level. Each
 * handler returns 1 on success or 0 on failure, and reports any caught exception's message through
 * method_9213.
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
 * 超市命令
 */
public class ShopCommand {
    
    /**
     * Each category literal captures its enum constant in a lambda, so a new category needs its
     * own literal with its own showCategory call. buy requires index and then currency, and
     * integer(1) already rejects indexes below 1.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.method_9247("shop")
                .executes(ShopCommand::showMainMenu)
                .then(class_2170.method_9247("food").executes(ctx -> 
                    showCategory(ctx, SupermarketSystem.Category.FOOD)))
                .then(class_2170.method_9247("tools").executes(ctx -> 
                    showCategory(ctx, SupermarketSystem.Category.TOOLS)))
                .then(class_2170.method_9247("blocks").executes(ctx -> 
                    showCategory(ctx, SupermarketSystem.Category.BLOCKS)))
                .then(class_2170.method_9247("equipment").executes(ctx -> 
                    showCategory(ctx, SupermarketSystem.Category.EQUIPMENT)))
                .then(class_2170.method_9247("materials").executes(ctx -> 
                    showCategory(ctx, SupermarketSystem.Category.MATERIALS)))
                .then(class_2170.method_9247("special").executes(ctx -> 
                    showCategory(ctx, SupermarketSystem.Category.SPECIAL)))
                .then(class_2170.method_9247("buy")
                    .then(class_2170.method_9244("index", IntegerArgumentType.integer(1))
                        .then(class_2170.method_9244("currency", StringArgumentType.word())
                            .executes(ShopCommand::buyProduct))))
                .then(class_2170.method_9247("vip")
                    .requires(source -> source.method_9259(2)) // 需要OP权限
                    .then(class_2170.method_9244("level", IntegerArgumentType.integer(0, 10))
                        .executes(ShopCommand::setVip)))
        );
    }
    
    /**
     * 显示主菜单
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
            
            // VIP level 0 adds no line. Otherwise the percentage shown is (1.0 - level * 0.05) *
            // 100 cast to int, which truncates, so level 10 shows 50.
            int vipLevel = SupermarketSystem.getVipLevel(player.method_5667());
            if (vipLevel > 0) {
                menu.append(String.format("§eVIP等级: §6%d §7(享受 %d%% 折扣)\n", 
                    vipLevel, (int)((1.0 - vipLevel * 0.05) * 100)));
            }
            
            menu.append("§a" + "=".repeat(40));
            
            // The whole menu goes out as one multi-line text through method_7353 with false as the
            // second argument, the same call setVip uses.
            player.method_7353(class_2561.method_43470(menu.toString()), false);
            
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * 显示分类菜单
     */
    private static int showCategory(CommandContext<class_2168> context, SupermarketSystem.Category category) {
        try {
            class_3222 player = context.getSource().method_9207();
            // All listing and formatting for the category happens inside
            // SupermarketSystem.showMenu; this handler only adds the error path.
            SupermarketSystem.showMenu(player, category);
            return 1;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * 购买商品
     */
    private static int buyProduct(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            int index = IntegerArgumentType.getInteger(context, "index");
            String currency = StringArgumentType.getString(context, "currency");
            
            // 获取商品列表
            List<SupermarketSystem.Product> allProducts = SupermarketSystem.getAllProducts();
            
            // Checks the upper bound against the live list size: with 12 products, index 12 maps
            // to get(11) and 13 is rejected. The lower check repeats the argument's own minimum.
            if (index < 1 || index > allProducts.size()) {
                context.getSource().method_9213(class_2561.method_43470(
                    "§c错误: 商品编号无效! 有效范围: 1-" + allProducts.size()));
                return 0;
            }
            
            SupermarketSystem.Product product = allProducts.get(index - 1);
            
            boolean success = false;
            // Currency words match case-insensitively in English, or as the exact Chinese words.
            // Anything else returns 0 before any purchase is attempted.
            if (currency.equalsIgnoreCase("diamond") || currency.equalsIgnoreCase("钻石")) {
                success = SupermarketSystem.buyWithDiamonds(player, product);
            } else if (currency.equalsIgnoreCase("emerald") || currency.equalsIgnoreCase("绿宝石")) {
                success = SupermarketSystem.buyWithEmeralds(player, product);
            } else {
                context.getSource().method_9213(class_2561.method_43470(
                    "§c错误: 无效的货币类型! 请使用 'diamond' 或 'emerald'"));
                return 0;
            }
            
            // For a false result, this method sends no message of its own.
            return success ? 1 : 0;
        } catch (Exception e) {
            context.getSource().method_9213(class_2561.method_43470("§c错误: " + e.getMessage()));
            return 0;
        }
    }
    
    /**
     * 设置VIP等级
     */
    private static int setVip(CommandContext<class_2168> context) {
        try {
            class_3222 player = context.getSource().method_9207();
            int level = IntegerArgumentType.getInteger(context, "level");
            
            // Applies only to the executing player, keyed by method_5667; the argument type limits
            // level to 0..10.
            SupermarketSystem.setVipLevel(player.method_5667(), level);
            
            // Uses the same truncated formula as the main menu, so level 0 shows 100 and level 10
            // shows 50.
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
