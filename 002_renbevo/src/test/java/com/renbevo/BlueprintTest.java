/*
 * Runs the blueprint tool end to end in one session and checks each command's reply.
 */
package com.renbevo;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** /blueprint (/bp) give, corners by sneak-clicks, save, list, paste, clear. */
class BlueprintTest {
    /**
     * Slices from the first echo "> line" to the next prompt or to the end. A repeated line
     * matches only its first use, hence lastIndexOf for the second paste. An absent line gives
     * substring -1, which throws.
     */
    static String reply(String out, String line) {
        int i = out.indexOf("> " + line + "\n");
        int j = out.indexOf("\n> ", i + 1);
        return out.substring(i, j < 0 ? out.length() : j);
    }

    @Test
    void saveAndPasteASelection() {
        Play.fresh();
        // The corners are (3,66,3) by sneak-break and (4,66,4) by sneak-use, a 2x1x2 box whose
        // only non-air block is the oak log. Pasted at the feet, 10 70 10, the log lands at offset
        // (1,0,1), which is 11 70 11.
        String out = Play.lines("/blueprint", "/bp save x", "/bp give", "/bp save house",
            "/setblock 4 66 4 minecraft:oak_log", "/setblock 3 66 3 minecraft:stone", "sneak on", "break 3 66 3", "use_on 4 66 4",
            "/bp save 012345678901234567890123456789xyz", "/bp save my house", "/bp list", "sneak off",
            "/tp Player 10 70 10", "/bp paste", "block 10 70 10", "block 11 70 11",
            "/bp clear", "/bp paste", "stop");
        assertTrue(reply(out, "/blueprint").contains("/blueprint save <名称>"), "help");
        assertTrue(reply(out, "/bp save x").contains("请手持蓝图纸"));
        assertTrue(reply(out, "/bp give").contains("已获得"));
        assertTrue(reply(out, "/bp save house").contains("请先设置两个角"));
        assertTrue(reply(out, "break 3 66 3").contains("第一角已设置: (3, 66, 3)"));
        assertTrue(reply(out, "use_on 4 66 4").contains("第二角已设置: (4, 66, 4)"));
        // This name has 33 characters, one past the 1-32 limit.
        assertTrue(reply(out, "/bp save 012345678901234567890123456789xyz").contains("1-32"), "name too long");
        assertTrue(reply(out, "/bp save my house").contains("共保存 1 个非空气方块"));
        assertTrue(reply(out, "/bp list").contains("尺寸: 2x1x2"));
        assertTrue(reply(out, "/bp paste").contains("已放置 1 格"));
        assertTrue(reply(out, "block 10 70 10").contains("minecraft:air"), "air is not pasted");
        assertTrue(reply(out, "block 11 70 11").contains("minecraft:oak_log"), "at its offset from the feet");
        assertTrue(reply(out, "/bp clear").contains("已清除蓝图"));
        assertTrue(out.substring(out.lastIndexOf("> /bp paste")).contains("蓝图为空"));
    }
}
