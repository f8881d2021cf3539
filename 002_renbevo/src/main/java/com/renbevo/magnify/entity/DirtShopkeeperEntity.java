/*
 * A hostile boss mob that chases and melee-attacks players, and that can be disabled by
 * right-clicking it with one of six listed items. The trap sets isTrapped, and the rest of the
 * class reads that flag: the target filter stops picking players, the immobility override and tick
 * keep the mob still, the interaction no longer shows the shop text, and the NBT hooks save and
 * restore the flag. A right-click without a trap item sends the shop text on the server instead.
 */
package com.renbevo.magnify.entity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * 泥土老板 - 商店 BOSS
 *
 * 陷阱机制：
 * 手持特定物品右键老板会将其困住（消耗一个该物品）。
 * 被困后不再移动，也不再索敌玩家。
 * 其他情况下右键显示商店信息。
 */
public class DirtShopkeeperEntity extends class_1588 {

    // 是否已被困住
    private boolean isTrapped = false;
    private int attackCooldown = 0;

    public DirtShopkeeperEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        // A fixed custom name is set and always shown. The trap later replaces it with the trapped
        // name.
        this.method_5665(class_2561.method_43470("§6§l泥土老板 DIRT BOSS"));
        this.method_5880(true);
    }

    /**
     * Starts from the hostile-mob defaults and sets 200 health, 15 attack damage, 0.25 movement
     * speed, 10 armor and a 24-block follow range.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
            .method_26868(class_5134.field_23716, 200.0)
            .method_26868(class_5134.field_23721, 15.0)
            .method_26868(class_5134.field_23719, 0.25)
            .method_26868(class_5134.field_23724, 10.0)
            .method_26868(class_5134.field_23717, 24.0);
    }

    @Override
    protected void method_5959() {
        // Lower numbers win when goals compete: swimming comes first, then the melee chase at base
        // speed, then wandering, then looking at players within 8 blocks.
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(3, new class_1394(this, 0.6));
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 8.0f));
        // The filter is checked each time a candidate player is evaluated, so once isTrapped is
        // set no new player is picked. A target the mob already has is dropped separately by
        // clearGoals.
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true,
            e -> !isTrapped && shouldAttackPlayer((class_1657) e)));
    }

    // 玩家在Z方向超出2.5格或距离小于1.5格时才攻击
    private boolean shouldAttackPlayer(class_1657 player) {
        // dz is signed, so the Z test passes only for players more than 2.5 blocks toward +Z. For
        // example, dz 3 at distance 6 attacks; dz -3 at distance 3 does not; dz -1 at distance 1.2
        // does.
        double dz = player.method_23321() - this.method_23321();
        double dist = this.method_5739(player);
        return dz > 2.5 || dist < 1.5;
    }

    // ── 交互：点击触发陷阱 ──
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // The trap branch runs on both sides and only fires while the boss is not yet trapped.
        class_1799 heldItem = player.method_5998(hand);

        // 手持以下任一物品 → 触发陷阱
        boolean canTriggerTrap =
            heldItem.method_31574(class_1802.field_8533) ||
            heldItem.method_31574(class_1802.field_8486) ||
            heldItem.method_31574(class_1802.field_8442) ||
            heldItem.method_31574(class_1802.field_8730) ||
            heldItem.method_31574(class_1802.field_8094) ||
            heldItem.method_31574(class_1802.field_8138);

        // Because isTrapped is checked here, a trap item used on a boss that is already trapped
        // falls through to the shop branch and is not consumed.
        if (canTriggerTrap && !isTrapped) {
            // 触发陷阱！
            isTrapped = true;
            // 消耗一个手持物品
            if (!heldItem.method_7960()) {
                heldItem.method_7934(1);
            }
            this.method_5762(0, -0.1, 0);
            // Velocity is zeroed here, and tick zeroes it again on every tick while trapped.
            this.method_18800(0, 0, 0);

            // 告诉玩家
            player.method_7353(class_2561.method_43470(
                "§a§l成功！老板被困在船里了！"), false);
            player.method_7353(class_2561.method_43470(
                "§e趁机去拿后面箱子里的神级装备吧！"), false);

            // 清除当前攻击目标
            clearGoals();

            // 名字改为被困状态
            this.method_5665(class_2561.method_43470("§c§l泥土老板 [被困住了]"));
            // The sound is played only on the server side, which sends it to nearby clients.
            if (!this.method_37908().field_9236) {
                this.method_5783(class_3417.field_15008, 1.0f, 0.8f);
            }
            // Returning success on both sides ends the interaction here, so the click is not
            // handled further as an item use.
            return class_1269.field_5812;
        }

        // 其他物品 → 商店交互
        if (!isTrapped && !this.method_37908().field_9236 && player instanceof class_3222 sp) {
            showShopMessage(sp);
        }
        return class_1269.field_5812;
    }

    private void showShopMessage(class_3222 player) {
        player.method_7353(class_2561.method_43470("§6§l═══════ 泥土商店 ═══════"), false);
        player.method_7353(class_2561.method_43470("§e欢迎光临！老板是我，泥土老板！"), false);
        player.method_7353(class_2561.method_43470("§7本店只收泥土！童叟无欺！"), false);
        player.method_7353(class_2561.method_43470("§a§l商品目录:"), false);
        player.method_7353(class_2561.method_43470("§f钻石×64    §7→ §e1000个泥土"), false);
        player.method_7353(class_2561.method_43470("§f下界合金锭×16 §7→ §e2000个泥土"), false);
        player.method_7353(class_2561.method_43470("§f附魔金苹果×8  §7→ §e3000个泥土"), false);
        player.method_7353(class_2561.method_43470("§f信标×1        §7→ §e5000个泥土"), false);
        player.method_7353(class_2561.method_43470(
            "§c§l⚠ §r§7后面的箱子是老板私藏，敢拿试试？"), false);
        player.method_7353(class_2561.method_43470("§8§o提示: 船可以困住任何人..."), false);
    }

    // ── tick 逻辑 ──
    @Override
    protected boolean method_6062() {
        // While trapped the entity reports itself immobile, so the base movement code ignores its
        // movement input.
        return isTrapped || super.method_6062();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // This runs after the base tick so that velocity gathered during the base tick does not
        // carry into the next tick.
        if (isTrapped) {
            // 陷阱状态：保持不动
            this.method_18800(0, 0, 0);
            if (attackCooldown > 0) attackCooldown--;
        }
    }

    // ── NBT 持久化 ──
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The flag is saved under IsTrapped alongside the base data, so a trapped boss stays
        // trapped after it is unloaded and loaded again.
        nbt.method_10556("IsTrapped", isTrapped);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A save without the key reads as false, so the boss loads untrapped.
        isTrapped = nbt.method_10577("IsTrapped");
    }

    /**
     * Only the current attack target is cleared. The goals stay registered, and the target filter
     * keeps a new player from being chosen.
     */
    private void clearGoals() {
        // 清除当前攻击目标
        this.method_5980(null);
    }
    public boolean isTrapped() { return isTrapped; }
}
