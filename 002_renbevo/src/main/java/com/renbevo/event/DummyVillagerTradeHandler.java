/*
 * Adds cheap, near-unlimited trades to villagers of one profession when they load on the server. A
 * static pool of TradeTemplate price and output pairs is built once. Each load queues
 * injectDummyTrades on the server, which skips villagers that already carry such a trade. It then
 * appends five distinct templates, two or three enchanted-book trades and, once in 200 draws, a
 * single-use enchanted helmet trade. Every offer leaves the second price slot empty, and all
 * randomness comes from one shared Random.
 */
package com.renbevo.event;

import com.renbevo.RenbeVoMod;
import com.renbevo.enchantment.SpecialEnchantmentBooks;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_124;
import net.minecraft.class_1646;
import net.minecraft.class_1772;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1893;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3852;
import net.minecraft.class_7923;

/**
 * 傻子村民交易系统
 *
 * 机制：
 * - 村民加载时，为指定职业的村民注入价格倍率为 0.05 的特殊交易
 * - 交易物品：固定模板交易、附魔书交易，以及小概率出现的神圣头盔交易
 */
public class DummyVillagerTradeHandler {

    /**
     * One Random is shared by every villager and by every helper below.
     */
    private static final Random RAND = new Random();

    /** 可购买的交易模板列表 */
    private static final List<TradeTemplate> TRADES = new ArrayList<>();

    static {
        // Each line gives the price stack, as item and count, and the output item; an optional
        // third number sets the output count.
        add(new class_1799(class_1802.field_8831, 16), class_1802.field_8477);
        add(new class_1799(class_1802.field_8110, 12), class_1802.field_8477);
        add(new class_1799(class_1802.field_8858, 12), class_1802.field_8687);
        add(new class_1799(class_1802.field_8460, 16), class_1802.field_8695, 3);
        add(new class_1799(class_1802.field_8270, 8),  class_1802.field_8687, 2);
        add(new class_1799(class_1802.field_20412, 16), class_1802.field_8477);
        add(new class_1799(class_1802.field_20391, 12), class_1802.field_8687, 2);
        add(new class_1799(class_1802.field_20401, 16), class_1802.field_8695, 4);
        add(new class_1799(class_1802.field_20407, 16), class_1802.field_8620, 8);
        add(new class_1799(class_1802.field_20394, 16), class_1802.field_8477);
        add(new class_1799(class_1802.field_8583, 8),  class_1802.field_8477);
        add(new class_1799(class_1802.field_8684, 8),  class_1802.field_8687, 3);
        add(new class_1799(class_1802.field_8317, 16), class_1802.field_8477, 2);
        add(new class_1799(class_1802.field_8602, 16), class_1802.field_8687, 4);
        // Input items from earlier lines come back with larger counts and other outputs, so one
        // villager can receive both versions.
        add(new class_1799(class_1802.field_20412, 32), class_1802.field_22020);
        add(new class_1799(class_1802.field_8831, 32), class_1802.field_41946);
        add(new class_1799(class_1802.field_8858, 16), class_1802.field_8288);
        add(new class_1799(class_1802.field_20391, 24), class_1802.field_8833);
        add(new class_1799(class_1802.field_8110, 16), class_1802.field_8367);
    }

    // ====================================================================

    private static void add(class_1799 price, class_1792 output) {
        // The two-argument form gives an output count of 1.
        add(price, output, 1);
    }

    private static void add(class_1799 price, class_1792 output, int count) {
        // These template stacks are shared by every villager, so injectDummyTrades builds each
        // offer from method_7972 results of them.
        TRADES.add(new TradeTemplate(price, new class_1799(output, count)));
    }

    // ====================================================================

    public static void register() {
        // 村民加载事件：注入特殊交易
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // Only villager entities continue.
            if (!(entity instanceof class_1646 villager)) return;
            // Worlds for which method_8608 is true are ignored.
            if (world.method_8608()) return;
            // 交给服务器任务队列延后执行注入
            world.method_8503().execute(() -> injectDummyTrades(villager));
        });

        // Logged once, when the listener is registered.
        RenbeVoMod.LOGGER.info("[dvx] 傻子村民交易系统已注册");
    }

    private static void injectDummyTrades(class_1646 villager) {
        // Any exception during injection is swallowed, and offers added before it stay in place.
        try {
            // 只对指定职业的村民注入
            var profession = villager.method_7231().method_16924();
            // Villagers of any other profession get nothing.
            if (profession != class_3852.field_17062) return;

            // The villager's own offer list is changed in place by the adds below.
            class_1916 offers = villager.method_8264();
            if (offers == null) return;

            // 如果已经有注入过，跳过
            if (hasDummyTrades(offers)) return;

            // 随机注入 5 个模板交易
            List<TradeTemplate> selected = selectTrades(5);
            // selectTrades draws without replacement, so the five offers come from five different
            // templates; with 19 templates the pool never runs out.
            for (TradeTemplate t : selected) {
                // 第二个输入槽设为空，只需单一物品输入
                class_1914 offer = new class_1914(
                    t.input.method_7972(),
                    class_1799.field_8037,
                    t.output.method_7972(),
                    Integer.MAX_VALUE,      // 无限次
                    3,                      // 经验
                    0.05f                   // 价格倍率
                );
                offer.method_19275();
                offers.add(offer);
            }

            // 额外：注入附魔书交易（来自SpecialEnchantmentBooks或随机附魔）
            int specialCount = 2 + RAND.nextInt(2);
            // nextInt(2) yields 0 or 1, so two or three book offers are attempted.
            for (int i = 0; i < specialCount; i++) {
                // The price count is 4 plus 0 to 7, giving 4 to 11.
                class_1799 input = new class_1799(class_1802.field_8831, 4 + RAND.nextInt(8));
                class_1799 outputBook = randomEnchantedBook();
                // An empty book is skipped, so fewer book offers than attempted may be added.
                if (!outputBook.method_7960()) {
                    class_1914 offer = new class_1914(
                        input,
                        class_1799.field_8037,
                        outputBook,
                        Integer.MAX_VALUE,
                        5,
                        0.05f
                    );
                    offer.method_19275();
                    offers.add(offer);
                }
            }

            // 特殊：0.5%概率出现神圣头盔交易
            if (RAND.nextInt(200) == 0) {
                // nextInt(200) == 0 gives a 1 in 200 chance for each injection.
                class_1914 godsArmorOffer = buildGodsArmorTrade();
                offers.add(godsArmorOffer);
            }

        } catch (Exception ignored) {}
    }

    /**
     * A prior injection is recognised by any offer whose first price item is one of four template
     * input types and whose multiplier is exactly 0.05f. Book offers match too, since they are
     * priced in field_8831 at 0.05f. The helmet offer uses 0.0f and does not match.
     */
    private static boolean hasDummyTrades(class_1916 offers) {
        for (class_1914 o : offers) {
            // 识别已注入的交易：输入物品是其中之一且价格倍率是0.05
            class_1799 input = o.method_8246();
            if (input.method_31574(class_1802.field_8831) || input.method_31574(class_1802.field_20412)
                    || input.method_31574(class_1802.field_8858) || input.method_31574(class_1802.field_20391)) {
                if (o.method_19278() == 0.05f) return true;
            }
        }
        return false;
    }

    /**
     * Works on a copy of TRADES and removes each pick, so results are distinct and TRADES is left
     * as it was. If n exceeds the pool, the loop stops once the pool is empty.
     */
    private static List<TradeTemplate> selectTrades(int n) {
        List<TradeTemplate> pool = new ArrayList<>(TRADES);
        List<TradeTemplate> result = new ArrayList<>();
        for (int i = 0; i < n && !pool.isEmpty(); i++) {
            result.add(pool.remove(RAND.nextInt(pool.size())));
        }
        return result;
    }

    /**
     * Half the time, when nextBoolean is true and ALL_BOOKS has entries, this returns a stack of a
     * random entry; otherwise it builds a book with one enchantment from a fixed list of ten.
     */
    private static class_1799 randomEnchantedBook() {
        // 尝试从 SpecialEnchantmentBooks 中随机取
        if (RAND.nextBoolean() && SpecialEnchantmentBooks.ALL_BOOKS != null
                && !SpecialEnchantmentBooks.ALL_BOOKS.isEmpty()) {
            int idx = RAND.nextInt(SpecialEnchantmentBooks.ALL_BOOKS.size());
            var book = SpecialEnchantmentBooks.ALL_BOOKS.get(idx);
            return new class_1799(book);
        }

        // 程序化随机附魔
        var enchants = new class_1887[]{
            class_1893.field_9101, class_1893.field_9099,
            class_1893.field_9130, class_1893.field_9110,
            class_1893.field_9111, class_1893.field_9118,
            class_1893.field_9103, class_1893.field_9131,
            class_1893.field_9119, class_1893.field_9129
        };
        var ench = enchants[RAND.nextInt(enchants.length)];
        // The level runs from 1 up to the value method_8183 returns, e.g. 4 gives levels 1 to 4.
        int level = 1 + RAND.nextInt(ench.method_8183());
        class_1799 book = new class_1799(class_1802.field_8598);
        class_1772.method_7807(book,
            new class_1889(ench, level));
        return book;
    }

    /**
     * Six enchantments are written straight into the stack's NBT through applyEnchantment, then
     * the stack is named. It is priced at one field_8831 with max uses 1, 100 xp and multiplier
     * 0.0f.
     */
    private static class_1914 buildGodsArmorTrade() {
        // 带多重附魔的神圣头盔
        class_1799 godsHelmet = new class_1799(class_1802.field_22027);
        godsHelmet = applyEnchantment(godsHelmet, class_1893.field_9111, 4);
        godsHelmet = applyEnchantment(godsHelmet, class_1893.field_9097, 3);
        godsHelmet = applyEnchantment(godsHelmet, class_1893.field_9119, 3);
        godsHelmet = applyEnchantment(godsHelmet, class_1893.field_9101, 1);
        godsHelmet = applyEnchantment(godsHelmet, class_1893.field_9127, 3);
        godsHelmet = applyEnchantment(godsHelmet, class_1893.field_9105, 1);
        godsHelmet.method_7977(class_2561.method_43470("§6§l⚔ §d§l神圣头盔 §6§l⚔")
            .method_27695(new class_124[0]));

        return new class_1914(
            new class_1799(class_1802.field_8831, 1),
            class_1799.field_8037,
            godsHelmet,
            1,        // 只换一次
            100,
            0.0f
        );
    }

    /**
     * Reads the existing Enchantments tag when it is a list (NBT type 9), taking its compound
     * (type 10) entries, or else starts a new list. It appends one entry with the id string and a
     * short level, then writes the list back. If the registry gives no id, the list is written
     * back unchanged.
     */
    private static class_1799 applyEnchantment(class_1799 stack,
            class_1887 ench, int level) {
        var nbt = stack.method_7948();
        var list = nbt.method_10573("Enchantments", 9)
                ? nbt.method_10554("Enchantments", 10)
                : new class_2499();
        var entry = new class_2487();
        class_2960 id = class_7923.field_41176.method_10221(ench);
        if (id != null) {
            entry.method_10582("id", id.toString());
            entry.method_10575("lvl", (short) level);
            list.add(entry);
        }
        nbt.method_10566("Enchantments", list);
        // Returns the same stack it was given, so callers may chain calls or reassign the result.
        return stack;
    }

    // ====================================================================
    // 模板记录类
    // ====================================================================

    private record TradeTemplate(class_1799 input, class_1799 output) {}
}
