/*
 * Defines a hostile wolf mob with no custom tick logic. Its behaviour comes only from the goal
 * sets filled in method_5959 and the attribute values built by createAttributes.
 */
package com.renbevo.twilight.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

// HostileEntity代表“可战斗生物”，能攻击、能主动巡逻/找玩家/造成伤害
/**
 * 暮光森林特有狼
 */
public class ForestWolfEntity extends class_1588 {
    public ForestWolfEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Two goal sets are filled with numbered priorities. field_6201 holds the movement and looking
     * goals, and field_6185 holds the target-picking goals, as the comments below split them.
     */
    @Override
    protected void method_5959() {
        // 以当前实体为持有者，用于AI决策，行为逻辑（攻击、追踪、逃跑等）
        this.field_6201.method_6277(0, new class_1347(this));
        // 近战攻击
        this.field_6201.method_6277(1, new class_1366(this, 1.4D, false));
        // 随机走动
        this.field_6201.method_6277(3, new class_1394(this, 1.0D));
        // 看向玩家
        this.field_6201.method_6277(4, new class_1361(this, class_1657.class, 12.0F));
        // 随机看
        this.field_6201.method_6277(5, new class_1376(this));

        // 専门用于索敌逻辑，和上面的区分开
        // 基于被攻击的逻辑
        this.field_6185.method_6277(1, new class_1399(this));
        // 基于发现玩家后主动以玩家为目标
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    /**
     * Starts from class_1588.method_26918() and overrides five attribute keys. The boss classes
     * use the same keys, where field_23716 holds their documented health (1200, 350, 600), so here
     * that key sets 24.
     */
    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 24.0D)
                .method_26868(class_5134.field_23721, 6.0D)
                .method_26868(class_5134.field_23724, 2.0D)
                .method_26868(class_5134.field_23719, 0.45D)
                .method_26868(class_5134.field_23717, 20.0D);
    }
}
