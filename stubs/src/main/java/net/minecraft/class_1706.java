// Stand-in for Minecraft's AnvilScreenHandler (plain, for running the mod without the game).
package net.minecraft;

import java.util.Map;

public class class_1706 extends class_1703 {
    private final class_3915 field_7770 = class_3915.method_17403();  // levelCost
    private int field_7776;  // repairItemUsage
    private String field_7774;  // newItemName
    private final class_3914 context;
    private final class_1657 player;
    private final class_1277 input;
    private final class_1277 output = new class_1277(1);

    public class_1706(int syncId, class_1661 playerInventory) { this(syncId, playerInventory, class_3914.field_17304); }

    public class_1706(int syncId, class_1661 playerInventory, class_3914 context) {
        super(class_3917.field_17335, syncId);
        this.context = context;
        this.player = playerInventory.field_7546;
        this.input = new class_1277(2);
        this.input.method_5489(inv -> method_7609(inv));
        method_7621(new class_1735(input, 0, 27, 47));
        method_7621(new class_1735(input, 1, 76, 47));
        method_7621(new class_1735(output, 0, 134, 47) {
            @Override public boolean method_7680(class_1799 stack) { return false; }
            @Override public boolean method_7674(class_1657 p) { return method_24927(p, method_7681()); }
            @Override public void method_7667(class_1657 p, class_1799 stack) { method_24923(p, stack); }
        });
        class_1723.addPlayerSlots(this, playerInventory, 8, 84);
        method_17362(field_7770);
    }

    @Override
    public void method_7609(class_1263 inventory) {  // onContentChanged: an input slot changed
        super.method_7609(inventory);
        if (inventory == input) method_24928();
    }

    protected boolean method_24927(class_1657 player, boolean present) {  // canTakeOutput
        return (player.method_31549().field_7477 || player.field_7520 >= field_7770.method_17407()) && field_7770.method_17407() > 0;
    }

    /**
     * Unlike the game, taking the result here never damages or breaks the anvil block and plays no
     * sound; it only charges levels and consumes the inputs.
     */
    protected void method_24923(class_1657 player, class_1799 stack) {  // onTakeOutput
        if (!player.method_31549().field_7477) player.method_7316(-field_7770.method_17407());
        input.method_5447(0, class_1799.field_8037);
        if (field_7776 > 0) {
            class_1799 right = input.method_5438(1);
            if (!right.method_7960() && right.method_7947() > field_7776) { right.method_7934(field_7776); input.method_5447(1, right); }
            else input.method_5447(1, class_1799.field_8037);
        } else input.method_5447(1, class_1799.field_8037);
        field_7770.method_17404(0);
    }

    private static int costMultiplier(class_1887 e) {
        class_1887.class_1888 r = e.method_8186();
        return r == class_1887.class_1888.field_9087 ? 1 : r == class_1887.class_1888.field_9090 ? 2 : r == class_1887.class_1888.field_9088 ? 4 : 8;
    }

    public void method_24928() {  // updateResult
        class_1799 left = input.method_5438(0);
        field_7770.method_17404(1);
        int cost = 0, base = 0, renameCost = 0;
        if (left.method_7960()) {
            output.method_5447(0, class_1799.field_8037);
            field_7770.method_17404(0);
            return;
        }
        class_1799 result = left.method_7972();
        class_1799 right = input.method_5438(1);
        Map<class_1887, Integer> enchants = class_1890.method_8222(result);
        base += repairCost(left) + (right.method_7960() ? 0 : repairCost(right));
        field_7776 = 0;
        if (!right.method_7960()) {
            boolean book = right.method_31574(class_1802.field_8598) && !class_1772.method_7806(right).isEmpty();
            if (result.method_7963() && result.method_7909().method_7878(left, right)) {
                int fix = Math.min(result.method_7919(), result.method_7936() / 4);
                if (fix <= 0) { output.method_5447(0, class_1799.field_8037); field_7770.method_17404(0); return; }
                int used = 0;
                for (; fix > 0 && used < right.method_7947(); used++) {
                    result.method_7974(result.method_7919() - fix);
                    cost++;
                    fix = Math.min(result.method_7919(), result.method_7936() / 4);
                }
                field_7776 = used;
            } else {
                if (!book && (!result.method_31574(right.method_7909()) || !result.method_7963())) {
                    output.method_5447(0, class_1799.field_8037);
                    field_7770.method_17404(0);
                    return;
                }
                if (result.method_7963() && !book) {  // two tools: durabilities add up plus 12%
                    int a = left.method_7936() - left.method_7919();
                    int b = right.method_7936() - right.method_7919();
                    int d = Math.max(0, result.method_7936() - (a + b + result.method_7936() * 12 / 100));
                    if (d < left.method_7919()) { result.method_7974(d); cost += 2; }
                }
                boolean anyAccepted = false, anyRejected = false;
                for (Map.Entry<class_1887, Integer> e : class_1890.method_8222(right).entrySet()) {
                    class_1887 ench = e.getKey();
                    int have = enchants.getOrDefault(ench, 0);
                    int lvl = have == e.getValue() ? have + 1 : Math.max(have, e.getValue());
                    boolean ok = ench.method_8192(left) || player.method_31549().field_7477 || left.method_31574(class_1802.field_8598);
                    for (class_1887 other : enchants.keySet()) if (other != ench && !ench.method_8188(other)) { ok = false; cost++; }
                    if (!ok) { anyRejected = true; continue; }
                    anyAccepted = true;
                    lvl = Math.min(lvl, ench.method_8183());
                    enchants.put(ench, lvl);
                    int m = costMultiplier(ench);
                    if (book) m = Math.max(1, m / 2);
                    cost += m * lvl;
                    if (left.method_7947() > 1) cost = 40;
                }
                if (anyRejected && !anyAccepted) { output.method_5447(0, class_1799.field_8037); field_7770.method_17404(0); return; }
            }
        }
        if (field_7774 != null && !field_7774.isBlank()) {
            if (!field_7774.equals(left.method_7964().getString())) { renameCost = 1; cost += 1; result.method_7977(class_2561.method_43470(field_7774)); }
        } else if (left.method_7938()) { renameCost = 1; cost += 1; result.method_7925(); }
        field_7770.method_17404(base + cost);
        if (cost <= 0) result = class_1799.field_8037;
        if (renameCost == cost && renameCost > 0 && field_7770.method_17407() >= 40) field_7770.method_17404(39);
        if (field_7770.method_17407() >= 40 && !player.method_31549().field_7477) result = class_1799.field_8037;
        if (!result.method_7960()) {
            int next = Math.max(repairCost(result), right.method_7960() ? 0 : repairCost(right));
            if (renameCost != cost || renameCost == 0) next = next * 2 + 1;
            result.method_7948().method_10569("RepairCost", next);
            class_1890.method_8214(enchants, result);
        }
        output.method_5447(0, result);
        method_7623();
    }

    private static int repairCost(class_1799 s) { return s.method_7985() ? s.method_7969().method_10550("RepairCost") : 0; }

    public int method_17369() { return field_7770.method_17407(); }  // getLevelCost

    /**
     * Always true here; the game checks that the anvil block is still there and that the player is
     * within reach.
     */
    @Override public boolean method_7597(class_1657 player) { return true; }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = field_7761.get(index);
        if (!slot.method_7681()) return class_1799.field_8037;
        class_1799 stack = slot.method_7677();
        class_1799 copy = stack.method_7972();
        if (index == 2) {
            if (!method_7616(stack, 3, 39, true)) return class_1799.field_8037;
            slot.method_7670(stack, copy);
        } else if (index < 2) {
            if (!method_7616(stack, 3, 39, false)) return class_1799.field_8037;
        } else if (!method_7616(stack, 0, 2, false)) return class_1799.field_8037;
        if (stack.method_7960()) slot.method_48931(class_1799.field_8037); else slot.method_7668();
        if (stack.method_7947() == copy.method_7947()) return class_1799.field_8037;
        slot.method_7667(player, stack);
        return copy;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // The inputs go back on every close, while the game returns them only through the context,
        // so with the empty context nothing is given back there.
        method_7607(player, input);
    }
}
