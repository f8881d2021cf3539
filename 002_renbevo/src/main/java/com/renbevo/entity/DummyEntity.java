/*
 * Builds a creature that stays in place and cannot be killed. It registers no goals and disables
 * its AI, starts with a very large maximum health, and restores that health whenever damage would
 * drop it below one or a player interacts with it. A knockbackResistant flag sets the field_23718
 * attribute to 1.0 or 0.0 and decides whether the entity can be pushed. The flag is saved to and
 * loaded from NBT, and setKnockbackResistant applies it at once. Two attribute builders, one for
 * each knockback mode, are provided for registering entity types.
 */
package com.renbevo.entity;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

/**
 * 假人实体 —— 成为基础的木桩生物
 */
public class DummyEntity extends class_1314 {

    // 假人极大血量值，用于模拟无血量（不可杀死）
    public static final float DUMMY_MAX_HEALTH = 9.223372E18f;

    // 可否抵挡击退（true = 不可被击退，false = 可被击退）
    private boolean knockbackResistant;

    public DummyEntity(class_1299<? extends DummyEntity> type, class_1937 world) {
        super(type, world);
        // 禁用 AI
        this.method_5977(true);
        // The flag starts false even for a type built with createSolidDummyAttributes; that
        // builder's 1.0 base value stays in place until setKnockbackResistant or NBT loading
        // applies the flag.
        this.knockbackResistant = false;
    }

    /**
     * 注册所有需要的生物属性
     */
    public static class_5132.class_5133 createDummyAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, (double) DUMMY_MAX_HEALTH)
                .method_26868(class_5134.field_23719, 0.0)      // 移动速度 0
                .method_26868(class_5134.field_23718, 0.0) // 默认可击退
                .method_26868(class_5134.field_23721, 0.0);        // 攻击力 0（不攻击）
    }

    /**
     * 不可击退变体的属性
     */
    public static class_5132.class_5133 createSolidDummyAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, (double) DUMMY_MAX_HEALTH)
                .method_26868(class_5134.field_23719, 0.0)
                .method_26868(class_5134.field_23718, 1.0) // 不可击退
                .method_26868(class_5134.field_23721, 0.0);
    }

    /**
     * 不注册任何目标（空 AI）
     */
    protected void method_5959() {
    }

    /** 不会以任何生物为目标 */
    @Override
    public boolean method_18395(class_1309 target) {
        return false;
    }

    /**
     * 重写伤害处理：成为木桩的核心
     * 任何伤害都不会让假人死亡
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (this.method_37908().field_9236) {
            return false;
        }
        // The parent applies the damage normally. The check below then undoes any hit that leaves
        // health under 1 by refilling it to DUMMY_MAX_HEALTH, while the return value still reports
        // what the parent decided.
        boolean wasDamaged = super.method_5643(source, amount);
        // 确保血量不会真正归零
        if (this.method_6032() < 1.0f) {
            this.method_6033(DUMMY_MAX_HEALTH);
        }
        return wasDamaged;
    }

    /** 永不判定为死亡 */
    public boolean method_29504() {
        // Works alongside the health refill in method_5643, so this check never reports the dummy
        // as dead.
        return false;
    }

    /**
     * 交互：右键重置血量并显示当前击退模式
     */
    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Only the server side resets health and sends the status message; both sides return
        // class_1269.field_5812.
        if (!this.method_37908().field_9236) {
            // 重置血量
            this.method_6033(DUMMY_MAX_HEALTH);

            // 显示状态信息
            String mode = this.knockbackResistant ? "§c不可击退" : "§b可击退";
            player.method_7353(class_2561.method_43470(
                    "§e[假人] 模式: " + mode + "§r  血量已重置"), true);
        }
        return class_1269.field_5812;
    }

    /**
     * 保存自定义数据
     */
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Stored under the KnockbackResistant key, which method_5749 reads back.
        nbt.method_10556("KnockbackResistant", knockbackResistant);
    }

    /**
     * 读取自定义数据
     */
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // After the flag is read, the attribute is synced to it and health is refilled, so a
        // loaded dummy always starts at DUMMY_MAX_HEALTH.
        this.knockbackResistant = nbt.method_10577("KnockbackResistant");
        // 根据配置应用击退抵抗属性
        applyKnockbackResistance();
        // 重置血量
        this.method_6033(DUMMY_MAX_HEALTH);
    }

    /**
     * 设置击退抵抗状态（供外部调用）
     */
    public void setKnockbackResistant(boolean resistant) {
        this.knockbackResistant = resistant;
        // Applying the flag straight away keeps the attribute in step with it without waiting for
        // a reload.
        applyKnockbackResistance();
    }

    /**
     * 应用击退抵抗属性
     */
    private void applyKnockbackResistance() {
        class_1324 attr = this.method_5996(class_5134.field_23718);
        // If the attribute lookup returns null, only the flag changes.
        if (attr != null) {
            attr.method_6192(this.knockbackResistant ? 1.0 : 0.0);
        }
    }

    /** 不可击退时不会被推动 */
    public boolean method_5810() {
        // Pushable only while the flag is false.
        return !knockbackResistant;
    }

    public boolean method_6094() {
        return true;
    }

    public boolean method_5999() {
        return false;
    }
}
