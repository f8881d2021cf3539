/*
 * Maps entity types to fixed lists of last words, filled once in the static block, and formats a
 * random line from a type's list together with the type's name. A type without an entry yields
 * null, which LastWords takes as the cue to use its generic lines.
 */
package com.renbevo.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_1299;
import net.minecraft.class_2561;

/**
 * 按实体类型登记的遗言，每次随机取一句；没有登记的类型返回 null
 */
public class LastWordsRegistry {
    private static final Map<class_1299<?>, List<String>> WORDS = new HashMap<>();
    private static final Random RANDOM = new Random();

    static {
        WORDS.put(class_1299.field_6051, List.of("我只是想要个拥抱……", "脑子……还没吃到……"));
        WORDS.put(class_1299.field_6071, List.of("沙漠里太热了，我早就不想干了", "给我一口水……"));
        WORDS.put(class_1299.field_6054, List.of("我本来可以被治好的……", "金苹果呢？说好的金苹果呢？"));
        WORDS.put(class_1299.field_6137, List.of("我的箭……还没射完……", "骨头碎了一地，记得捡起来"));
        WORDS.put(class_1299.field_6076, List.of("下界要塞……替我守好……"));
        WORDS.put(class_1299.field_6046, List.of("嘶……嘶……我只是想靠近一点", "连爆炸的机会都没有……"));
        WORDS.put(class_1299.field_6079, List.of("八条腿都没跑过你……"));
        WORDS.put(class_1299.field_6077, List.of("哼！", "我的绿宝石……"));
        WORDS.put(class_1299.field_6147, List.of("我保护了村庄……这就够了"));
        WORDS.put(class_1299.field_22281, List.of("金子……给我金子……"));
        WORDS.put(class_1299.field_6105, List.of("袭击……失败了……"));
        WORDS.put(class_1299.field_6115, List.of("咩……我的羊毛还没长好"));
        WORDS.put(class_1299.field_6116, List.of("末地……终将属于你……"));
    }

    public static class_2561 getLastWords(class_1299<?> type) {
        List<String> words = WORDS.get(type);
        if (words == null) return null;
        // With a one-line list, nextInt(1) is always 0; §7, §f and §o colour the tag grey, colour
        // the name white and set the words in italics.
        return class_2561.method_43470("§7[遗言] §f" + type.method_5897().getString() + ": §o" + words.get(RANDOM.nextInt(words.size())));
    }
}
