/*
 * Generalizes the stronghold teleporter, so each instance targets structures given either by a tag
 * or by one structure id, fixed at construction. On the server side, method_7836 turns that target
 * into a holder set and runs method_12103 around the player's block position. It then lands the
 * player at findSafeY, plays sounds, sends messages with the color prefix and damages the stack by
 * one. The tag path runs whenever structureTag is set, and the id path only otherwise. A missing
 * tag, an unregistered id, a null result or an exception all end in a chat message naming
 * structureName.
 */
package com.renbevo.item;

import com.mojang.datafixers.util.Pair;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

/**
 * 结构定位器基类
 * 用于传送到最近的特定类型建筑
 * 需要在建筑所在的维度使用
 */
public class StructureFinderBase extends class_1792 {
    private final String structureName;  // 结构名称（中文）
    private final String structureNameEN;  // 结构名称（英文）
    /**
     * Concatenated as raw text before the success message and the tooltip title, so any formatting
     * codes it holds apply to the text that follows.
     */
    private final String color;  // 显示颜色
    /**
     * Each constructor sets exactly one of structureTag and structureId and leaves the other null.
     */
    private final class_6862<class_3195> structureTag;  // 结构标签（优先）
    private final class_2960 structureId;  // 结构标识符（备选）
    
    /**
     * Tag-based form: the whole set of structures under the tag is handed to a single locate call.
     */
    public StructureFinderBase(class_1792.class_1793 settings, String name, String nameEN, String color, class_6862<class_3195> structureTag) {
        super(settings);
        this.structureName = name;
        this.structureNameEN = nameEN;
        this.color = color;
        this.structureTag = structureTag;
        this.structureId = null;
    }
    
    /**
     * Id-based form: the id becomes a registry key only at use time. An id missing from the
     * registry is therefore not rejected here, but shows the not-found message when used.
     */
    public StructureFinderBase(class_1792.class_1793 settings, String name, String nameEN, String color, class_2960 structureId) {
        super(settings);
        this.structureName = name;
        this.structureNameEN = nameEN;
        this.color = color;
        this.structureTag = null;
        this.structureId = structureId;
    }
    
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            player.method_7353(class_2561.method_43470("§e正在搜索" + structureName + "..."), true);
            
            try {
                class_2338 playerPos = player.method_24515();
                
                // Stays null unless a branch finds something, so passing a null tag to the first
                // constructor leads straight to the not-found message.
                Pair<class_2338, class_6880<class_3195>> result = null;
                
                // 尝试使用标签查找
                if (structureTag != null) {
                    // 使用结构系统定位建筑
                    class_2378<class_3195> structureRegistry = serverWorld.method_30349()
                        .method_30530(class_7924.field_41246);
                    // An empty Optional means the tag has no entries in this world's registry, so
                    // result stays null.
                    Optional<class_6885.class_6888<class_3195>> optional = structureRegistry.method_40266(structureTag);
                    if (optional.isPresent()) {
                        result = serverWorld.method_14178()
                            .method_12129()
                            .method_12103(
                                serverWorld,
                                optional.get(),
                                playerPos,
                                100,  // 搜索半径 (chunks)
                                false // 不跳过已生成的结构
                            );
                    }
                } else if (structureId != null) {
                    // 使用标识符查找
                    class_2378<class_3195> registry = serverWorld.method_30349().method_30530(class_7924.field_41246);
                    // The key pairs field_41246 with structureId, so the lookup below succeeds
                    // only if that id is registered in this world.
                    class_5321<class_3195> key = class_5321.method_29179(class_7924.field_41246, structureId);
                    Optional<class_6880.class_6883<class_3195>> entry = registry.method_40264(key);
                    if (entry.isPresent()) {
                        // class_6885.method_40246 wraps the single entry as a holder set, so the
                        // same method_12103 call used for tags can take it.
                        class_6885<class_3195> entryList = class_6885.method_40246(entry.get());
                        result = serverWorld.method_14178()
                            .method_12129()
                            .method_12103(
                                serverWorld,
                                entryList,
                                playerPos,
                                100,
                                false
                            );
                    }
                }
                
                // Both lookup paths share the handling from here on, and a null result is the
                // not-found case.
                if (result != null) {
                    // structurePos keeps the located y. The teleport and coordinate line use
                    // safeY, while the distance and destination sound use structurePos and the
                    // pre-teleport playerPos. Example: a method_10262 result of 10000 prints a
                    // distance of 100.
                    class_2338 structurePos = result.getFirst();
                    
                    // 找到安全的Y坐标
                    int safeY = findSafeY(serverWorld, structurePos);
                    
                    // 计算距离
                    double distance = Math.sqrt(playerPos.method_10262(structurePos));
                    
                    // 传送到建筑
                    player.method_20620(structurePos.method_10263() + 0.5, safeY, structurePos.method_10260() + 0.5);
                    
                    // 播放音效 - 起始地点
                    world.method_8396(null, playerPos, class_3417.field_14879, 
                        class_3419.field_15248, 1.0F, 1.0F);
                    
                    // 播放音效 - 目的地
                    world.method_8396(null, structurePos, class_3417.field_14669, 
                        class_3419.field_15248, 0.5F, 1.5F);
                    
                    // 成功消息
                    player.method_7353(
                        class_2561.method_43470(String.format("%s✦ 已传送到%s! §7距离: §e%.0f §7格", 
                            color, structureName, distance)),
                        false
                    );
                    // Repeats the x and z without the +0.5 offset, and is sent with true like the
                    // searching notice.
                    player.method_7353(
                        class_2561.method_43470(String.format("§7坐标: %d, %d, %d", 
                            structurePos.method_10263(), safeY, structurePos.method_10260())),
                        true
                    );
                    
                    // 消耗耐久
                    if (!player.method_31549().field_7477) {
                        // No damage when method_31549 has field_7477 set. Otherwise one point is
                        // applied, with a callback passing the same hand to method_20236.
                        stack.method_7956(1, player, (p) -> p.method_20236(hand));
                    }
                    
                    // The early return skips the not-found message. Client calls, empty lookups
                    // and caught exceptions all fall through to method_29237 instead.
                    return class_1271.method_22427(stack);
                }
                
                // 找不到建筑
                player.method_7353(class_2561.method_43470("§c未找到" + structureName + "! 请确保在正确的维度使用。"), false);
                
            } catch (Exception e) {
                // Exceptions from either lookup path, the search or the teleport land here, and
                // the stack is left undamaged.
                player.method_7353(class_2561.method_43470("§c搜索失败: " + e.getMessage()), false);
            }
        }
        
        return class_1271.method_29237(stack, world.field_9236);
    }
    
    /**
     * Unlike StrongholdFinder, this tries the method_8624 height first and returns it whenever it
     * is above 0 outside the Nether. The block scan only runs otherwise.
     */
    private int findSafeY(class_3218 world, class_2338 pos) {
        // 在不同维度中查找安全位置
        // 对于下界等没有固定地表的维度，需要更智能的查找
        
        // 先获取地表高度
        world.method_8500(pos);
        // The call above runs only for its effect, since its return value is ignored. Example:
        // outside field_25180, a height of 72 is returned directly and the scan never runs. A
        // height of 0 or less, or any height in field_25180, falls through to the scan.
        int surfaceY = world.method_8624(class_2902.class_2903.field_13197, pos.method_10263(), pos.method_10260());
        
        // 如果地表高度有效（大于0）且不在下界，使用地表高度
        if (surfaceY > 0 && world.method_27983() != class_1937.field_25180) {
            return surfaceY;
        }
        
        // 否则（可能是下界或其他地下区域），向上查找安全位置
        for (int y = 0; y < 128; y++) {
            // Scans y = 0 to 127 for a block and the one above both passing method_26215 over a
            // non-air, fluid-free floor, and returns the lowest match. If none is found, it falls
            // back to 64.
            class_2338 checkPos = new class_2338(pos.method_10263(), y, pos.method_10260());
            // Example: with solid blocks up to y=31 and air at y=32 and 33, the scan returns 32.
            // Only y from 0 to 127 is tried, so a match below 0 or above 127 is never found.
            var floor = world.method_8320(checkPos.method_10074());
            if (!floor.method_26215() && floor.method_26227().method_15769() &&
                world.method_8320(checkPos).method_26215() && 
                world.method_8320(checkPos.method_10084()).method_26215()) {
                return y;
            }
        }
        
        // 如果找不到，返回一个默认高度
        return 64;
    }
    
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, 
                              List<class_2561> tooltip, class_1836 context) {
        // Unlike StrongholdFinder, no dimension line is added, and the title starts with this
        // instance's color prefix.
        tooltip.add(class_2561.method_43470(color + "§l" + structureName + "传送器").method_27692(class_124.field_1067));
        tooltip.add(class_2561.method_43470("§7右键传送到最近的" + structureName));
        tooltip.add(class_2561.method_43470(""));
        tooltip.add(class_2561.method_43470("§e特性:"));
        tooltip.add(class_2561.method_43470("§7- 自动定位" + structureName));
        tooltip.add(class_2561.method_43470("§7- 直接传送"));
        
        // Shows method_7936 minus method_7919 over method_7936, so 64 and 10 give 54/64.
        if (stack.method_7963()) {
            tooltip.add(class_2561.method_43470(""));
            tooltip.add(class_2561.method_43470("§c耐久: " + (stack.method_7936() - stack.method_7919()) + "/" + stack.method_7936()));
        }
    }
    
    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns true for every stack, whatever its damage or other state.
        return true;
    }
}
