/*
 * Builds the chat line for a killed living entity: it uses the per-type line from
 * LastWordsRegistry when one exists, and otherwise picks one of four generic lines at random,
 * prefixed with the entity's display name.
 */
package com.renbevo.util;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1309;
import net.minecraft.class_2561;

/**
 * 被彩虹之剑击杀的生物的遗言：优先取 LastWordsRegistry 中该类型的遗言，否则随机一句通用遗言
 */
public class LastWords {
    private static final List<String> GENERIC = List.of(
        "这把剑……好耀眼……",
        "彩虹……原来是这么疼的吗……",
        "告诉我的家人……我是被彩虹打败的",
        "下辈子……我也要一把彩虹之剑"
    );
    private static final Random RANDOM = new Random();

    public static class_2561 getLastWords(class_1309 entity) {
        class_2561 words = LastWordsRegistry.getLastWords(entity.method_5864());
        if (words != null) return words;
        return class_2561.method_43470("§7[遗言] §f" + entity.method_5477().getString() + ": §o"
            + GENERIC.get(RANDOM.nextInt(GENERIC.size())));
    }
}
