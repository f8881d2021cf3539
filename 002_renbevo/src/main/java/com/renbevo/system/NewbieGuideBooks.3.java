package com.renbevo.system;

import net.minecraft.class_1799;

/**
 * Holds six private static builders, day10 to day15, that differ only in their text. Each one
 * passes makeBook a title, the same second string as every other builder, and then four text
 * blocks, always in that order.
 */
public class NewbieGuideBooks {

    /**
     * The craft flag only changes the title; the blocks that follow are identical either way. Any
     * other difference between the two variants would have to be added here.
     */
    private static class_1799 day10(boolean craft) {
        // The title is a fixed escaped string followed by "(B)" only when craft is true, so one
        // builder yields two titles differing by that suffix. The blocks use explicit "\n" breaks
        // and blank lines, so line layout is fixed in the text itself. Editing one line can shift
        // every line after it within the same block.
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c10\u5929" + (craft ? "(B)" : ""),
                "\u5192\u9669\u6307\u5357",
                "=== \u7b2c10\u5929 ===\n\u4e0b\u754c\u63a2\u7d22\n\n" +
                        "\u4eca\u65e5\u76ee\u6807:\n" +
                        "1. \u8fdb\u5165\u4e0b\u754c\n" +
                        "2. \u627e\u5230\u4e0b\u754c\u8981\u585e\n" +
                        "3. \u83b7\u5f97\u70c8\u7130\u68d2\u548c\u5730\u72f1\u75a3",

                "\u4e0b\u754c\u5371\u9669\u602a\u7269:\n\n" +
                        "\u6076\u9b42: \u767d\u8272\u98de\u884c\u6c34\u6bcd\n" +
                        "\u2192 \u7528\u5f13\u5c04/\u5251\u53cd\u5f39\u706b\u7403\n\n" +
                        "\u50f5\u5c38\u732a\u7075: \u4e0d\u4e3b\u52a8\u653b\u51fb\n" +
                        "\u2192 \u5343\u4e07\u522b\u6253\u5b83\u4eec!\u6253\u4e00\u4e2a\n" +
                        "  \u5168\u90e8\u90fd\u4f1a\u6765\u8ffd\u4f60!\n\n" +
                        "\u5ca9\u6d46\u53f2\u83b1\u59c6: \u4f1a\u8df3\n" +
                        "\u2192 \u4fdd\u6301\u8ddd\u79bb\u6253\n\n" +
                        "\u732a\u7075: \u91d1\u8272\u732a\u4eba\n" +
                        "\u2192 \u7a7f\u4e00\u4ef6\u91d1\u88c5\u5907\u5b83\u4eec\n" +
                        "  \u5c31\u4e0d\u4f1a\u4e3b\u52a8\u653b\u51fb\u4f60",

                "\u627e\u4e0b\u754c\u8981\u585e:\n\n" +
                        "\u4e0b\u754c\u8981\u585e\u662f\u4e00\u4e2a\u5de8\u5927\u7684\n" +
                        "\u6697\u8272\u7816\u5757\u5efa\u7b51,\u5728\u4e0b\u754c\n" +
                        "\u968f\u673a\u751f\u6210\u3002\n\n" +
                        "\u627e\u6cd5: \u6cbf\u4e00\u4e2a\u65b9\u5411\u8d70,\n" +
                        "\u7528\u5706\u77f3\u642d\u6865\u8fc7\u5ca9\u6d46\u6d77\u3002\n" +
                        "\u901a\u5e38\u8d70200-500\u683c\u80fd\u627e\u5230\u3002\n\n" +
                        "\u8981\u585e\u91cc\u6709:\n" +
                        "- \u70c8\u7130\u4eba\u751f\u6210\u5668(\u91d1\u9ec4\u8272)\n" +
                        "- \u5730\u72f1\u75a3(\u7ea2\u8272\u8611\u83c7\u6837\u690d\u7269)\n" +
                        "  \u5728\u697c\u68af\u65c1\u8fb9\u7684\u7075\u9b42\u6c99\u4e0a",

                "\u70c8\u7130\u4eba\u6253\u6cd5:\n\n" +
                        "\u5b83\u4eec\u4f1a\u98de,\u53d1\u5c043\u8fde\u706b\u7403\u3002\n" +
                        "- \u7b49\u5b83\u98de\u4f4e\u65f6\u51b2\u8fc7\u53bb\u780d\n" +
                        "- \u6216\u8005\u642d\u63a9\u4f53\u7528\u5f13\u5c04\n" +
                        "- \u67406-7\u4e2a\u591f\u7528\u4e86\n\n" +
                        "\u6536\u96c6\u6e05\u5355:\n" +
                        "- \u81f3\u5c116\u4e2a\u70c8\u7130\u68d2\n" +
                        "- \u81f3\u5c11\u4e00\u7ec4\u5730\u72f1\u75a3\n" +
                        "- \u6807\u8bb0\u597d\u8981\u585e\u4f4d\u7f6e!\n\n" +
                        "\u56de\u5230\u4f20\u9001\u95e8\u56de\u5bb6!\n" +
                        "\u4f60\u5df2\u7ecf\u6709\u917f\u9020\u6750\u6599\u4e86!"
        );
    }

    /**
     * Same argument shape as day10: title, shared second string, then four blocks. Only the
     * escaped text differs, so changes to the call shape must be made in all six builders alike.
     */
    private static class_1799 day11(boolean craft) {
        // Title follows the day10 rule: the same escaped base, plus "(B)" only when craft is true.
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c11\u5929" + (craft ? "(B)" : ""),
                "\u5192\u9669\u6307\u5357",
                "=== \u7b2c11\u5929 ===\n\u917f\u9020\u5b9e\u6218\n\n" +
                        "\u4eca\u65e5\u76ee\u6807:\n" +
                        "\u7528\u70c8\u7130\u68d2\u505a\u917f\u9020\u53f0,\n" +
                        "\u917f\u9020\u4f60\u7684\u7b2c\u4e00\u6279\u836f\u6c34!",

                "\u917f\u9020\u57fa\u7840:\n\n" +
                        "1. \u70c8\u7130\u68d2\u2192\u70c8\u7130\u7c89(\u5408\u6210)\n" +
                        "2. \u6446\u597d\u917f\u9020\u53f0\n" +
                        "3. \u74f6\u5b50\u88c5\u6c34(\u5bf9\u6c34\u53f3\u952e)\n" +
                        "4. \u653e\u5165\u917f\u9020\u53f0\u5e95\u90e8\n" +
                        "5. \u653e\u71c3\u6599: \u70c8\u7130\u7c89\n" +
                        "6. \u653e\u6750\u6599\u5f00\u59cb\u917f\u9020!\n\n" +
                        "\u57fa\u7840: \u6c34\u74f6+\u5730\u72f1\u75a3\n" +
                        "= \u7c97\u5236\u836f\u6c34(\u6240\u6709\u836f\u6c34\u57fa\u7840)",

                "\u5e38\u7528\u836f\u6c34\u914d\u65b9:\n\n" +
                        "\u7c97\u5236+\u91d1\u897f\u74dc\u7247=\u6cbb\u7597\u836f\u6c34\n" +
                        "\u7c97\u5236+\u7cd6=\u901f\u5ea6\u836f\u6c34\n" +
                        "\u7c97\u5236+\u70c8\u7130\u7c89=\u529b\u91cf\u836f\u6c34\n" +
                        "\u7c97\u5236+\u5ca9\u6d46\u818f=\u706b\u7130\u6297\u6027\n" +
                        "\u7c97\u5236+\u91d1\u80e1\u841d\u535c=\u591c\u89c6\n\n" +
                        "\u52a0\u7ea2\u77f3: \u5ef6\u957f\u65f6\u95f4\n" +
                        "\u52a0\u8424\u77f3: \u589e\u5f3a\u6548\u679c\n" +
                        "\u52a0\u706b\u836f: \u53d8\u6210\u55b7\u6e85\u836f\u6c34(\u6295\u63b7)",

                "\u6700\u63a8\u8350\u5148\u505a\u7684\u836f\u6c34:\n\n" +
                        "1. \u706b\u7130\u6297\u6027(\u4e0b\u754c\u5fc5\u5907!)\n" +
                        "2. \u6cbb\u7597\u836f\u6c34(\u6551\u547d\u7528)\n" +
                        "3. \u529b\u91cf\u836f\u6c34(\u6253\u9f99\u7528)\n\n" +
                        "\u91d1\u897f\u74dc\u7247:\n" +
                        "1\u91d1\u7c92\u56f4\u897f\u74dc\u7247(8\u4e2a)\n\n" +
                        "\u91d1\u80e1\u841d\u535c:\n" +
                        "8\u91d1\u7c92\u56f4\u80e1\u841d\u535c\n\n" +
                        "\u91d1\u7c92: 1\u91d1\u952d=9\u91d1\u7c92"
        );
    }

    /**
     * Same shape as day10: the craft flag appends "(B)" to the title and leaves the four blocks
     * unchanged.
     */
    private static class_1799 day12(boolean craft) {
        // Each block is built with + on literals only, so the whole argument is a compile-time
        // constant with no runtime input. Nothing here can be null or empty.
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c12\u5929" + (craft ? "(B)" : ""),
                "\u5192\u9669\u6307\u5357",
                "=== \u7b2c12\u5929 ===\n\u6536\u96c6\u672b\u5f71\u73cd\u73e0\n\n" +
                        "\u4eca\u65e5\u76ee\u6807:\n" +
                        "\u83b7\u5f97\u81f3\u5c1112\u9897\u672b\u5f71\u73cd\u73e0\n" +
                        "(\u7528\u6765\u627e\u548c\u6fc0\u6d3b\u672b\u5730\u4f20\u9001\u95e8)",

                "\u672b\u5f71\u73cd\u73e0\u83b7\u53d6\u65b9\u5f0f:\n\n" +
                        "\u65b9\u6cd51: \u6740\u672b\u5f71\u4eba\n" +
                        "- \u9ad83\u683c\u7684\u9ed1\u8272\u751f\u7269\n" +
                        "- \u522b\u770b\u5b83\u7684\u773c\u775b!\n" +
                        "- \u57282\u683c\u9ad8\u7a7a\u95f4\u6253\u5b83\n" +
                        "  (\u5b83\u8fdb\u4e0d\u6765)\n" +
                        "- \u591c\u665a\u4e3b\u4e16\u754c\u5e38\u89c1\n\n" +
                        "\u65b9\u6cd52: \u4e0e\u732a\u7075\u4ea4\u6613\n" +
                        "- \u7ed9\u732a\u7075\u91d1\u952d(\u4e22\u5730\u4e0a)\n" +
                        "- \u6709\u6982\u7387\u7ed9\u672b\u5f71\u73cd\u73e0\n" +
                        "- \u9700\u8981\u5728\u4e0b\u754c\u64cd\u4f5c",

                "\u672b\u5f71\u4e4b\u773c:\n\n" +
                        "\u672b\u5f71\u73cd\u73e0+\u70c8\u7130\u7c89\n" +
                        "= \u672b\u5f71\u4e4b\u773c\n\n" +
                        "\u7528\u9014:\n" +
                        "1. \u6295\u63b7: \u5b83\u4f1a\u98de\u5411\n" +
                        "   \u6700\u8fd1\u7684\u8981\u585e\u65b9\u5411!\n" +
                        "   \u8ddf\u7740\u5b83\u8d70\u5c31\u80fd\u627e\u5230\n" +
                        "   \u672b\u5730\u4f20\u9001\u95e8\u3002\n\n" +
                        "2. \u6fc0\u6d3b\u672b\u5730\u4f20\u9001\u95e8\n" +
                        "   \u9700\u898112\u9897(\u53ef\u80fd\u5df2\u6709\u51e0\u9897)\n\n" +
                        "\u591a\u51c6\u5907\u51e0\u9897\u4ee5\u9632\u6295\u63b7\u65f6\u788e\u88c2!"
        );
    }

    /**
     * Same shape as day10; craft affects only the title suffix. The fourth block here joins more
     * literal lines than the others. Its length is bounded only by the literals, since nothing in
     * this builder splits or trims it.
     */
    private static class_1799 day13(boolean craft) {
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c13\u5929" + (craft ? "(B)" : ""),
                "\u5192\u9669\u6307\u5357",
                "=== \u7b2c13\u5929 ===\n\u5bfb\u627e\u672b\u5730\u8981\u585e\n\n" +
                        "\u4eca\u65e5\u76ee\u6807:\n" +
                        "\u7528\u672b\u5f71\u4e4b\u773c\u627e\u5230\n" +
                        "\u5730\u4e0b\u8981\u585e\u4e2d\u7684\u672b\u5730\u4f20\u9001\u95e8!",

                "\u5bfb\u627e\u65b9\u6cd5:\n\n" +
                        "1. \u7ad9\u5728\u5f00\u9614\u5904\n" +
                        "2. \u53f3\u952e\u6295\u63b7\u672b\u5f71\u4e4b\u773c\n" +
                        "3. \u5b83\u4f1a\u98de\u5411\u4e00\u4e2a\u65b9\u5411\n" +
                        "4. \u671d\u90a3\u4e2a\u65b9\u5411\u8d70200\u683c\n" +
                        "5. \u518d\u6295\u4e00\u4e2a\n" +
                        "6. \u91cd\u590d\u76f4\u5230\u5b83\u5f80\u4e0b\u98de\n" +
                        "   \u2192 \u8981\u585e\u5c31\u5728\u811a\u4e0b!\n\n" +
                        "7. \u5411\u4e0b\u6316\u627e\u5230\u8981\u585e\n" +
                        "   (\u77f3\u7816\u5efa\u7b51)",

                "\u672b\u5730\u4f20\u9001\u95e8:\n\n" +
                        "\u8981\u585e\u91cc\u6709\u4e2a\u623f\u95f4,\n" +
                        "\u4e2d\u95f4\u670912\u683c\u4f20\u9001\u95e8\u6846\u67b6,\n" +
                        "\u4e0a\u9762\u53ef\u80fd\u5df2\u6709\u51e0\u4e2a\n" +
                        "\u672b\u5f71\u4e4b\u773c\u3002\n\n" +
                        "\u628a\u7f3a\u5c11\u7684\u683c\u5b50\u653e\u4e0a\n" +
                        "\u672b\u5f71\u4e4b\u773c\uff0c\u5168\u90e8\u586b\u6ee1\n" +
                        "\u2192 \u4f20\u9001\u95e8\u6fc0\u6d3b!\n\n" +
                        "\u4e0d\u8981\u6025\u7740\u8df3!\n" +
                        "\u5148\u505a\u51c6\u5907!",

                "\u6ce8\u610f\u4e8b\u9879:\n\n" +
                        "- \u8fdb\u5165\u672b\u5730\u662f\u5355\u7a0b\u7968!\n" +
                        "  \u53ea\u6709\u6253\u8d25\u672b\u5f71\u9f99\u6216\u6b7b\n" +
                        "  \u624d\u80fd\u56de\u6765\u3002\n" +
                        "- \u6807\u8bb0\u8981\u585e\u5750\u6807(F3)!\n" +
                        "- \u5148\u56de\u5bb6\u51c6\u5907\u88c5\u5907\n" +
                        "- \u660e\u5929\u8be6\u7ec6\u8bb2\u6253\u9f99\u51c6\u5907\n\n" +
                        "\u8981\u585e\u91cc\u8fd8\u6709:\n" +
                        "- \u56fe\u4e66\u9986(\u6709\u9644\u9b54\u4e66)\n" +
                        "- \u7bb1\u5b50(\u597d\u4e1c\u897f)\n" +
                        "\u8bb0\u5f97\u63a2\u7d22\u4e00\u4e0b!"
        );
    }

    /**
     * Same shape as day10, with a title, shared second string and four blocks. Keeping the count
     * at four per builder means every day and its "(B)" variant pass makeBook the same number of
     * arguments.
     */
    private static class_1799 day14(boolean craft) {
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c14\u5929" + (craft ? "(B)" : ""),
                "\u5192\u9669\u6307\u5357",
                "=== \u7b2c14\u5929 ===\n\u672b\u5f71\u9f99\u51b3\u6218\u51c6\u5907\n\n" +
                        "\u660e\u5929\u5c31\u8981\u6253\u9f99\u4e86!\n" +
                        "\u4eca\u5929\u505a\u6700\u540e\u7684\u51c6\u5907\u3002",

                "\u63a8\u8350\u88c5\u5907:\n\n" +
                        "- \u94c1\u5957\u6216\u94bb\u77f3\u5957(\u9644\u9b54\u8fc7)\n" +
                        "- \u94bb\u77f3\u5251(\u950b\u5229\u9644\u9b54)\n" +
                        "- \u5f13+2\u7ec4\u7bad(\u5c04\u672b\u5f71\u9f99!)\n" +
                        "  \u529b\u91cf\u9644\u9b54\u66f4\u597d\n" +
                        "- \u94c1\u9550(\u6316\u9ed1\u66dc\u77f3\u67f1\u7528)\n\n" +
                        "\u836f\u6c34:\n" +
                        "- \u6cbb\u7597\u836f\u6c34x4\n" +
                        "- \u529b\u91cf\u836f\u6c34x2\n" +
                        "- \u7f13\u964d\u836f\u6c34(\u6709\u7684\u8bdd\u66f4\u597d)",

                "\u5fc5\u5e26\u7269\u54c1:\n\n" +
                        "- \u5927\u91cf\u98df\u7269(2\u7ec4+)\n" +
                        "- \u6c34\u6876(\u6551\u547d\u7528!)\n" +
                        "  \u6389\u4e0b\u9ad8\u5904\u65f6\u7740\u5730\u524d\n" +
                        "  \u653e\u6c34\u53ef\u4ee5\u4e0d\u6454\u6b7b!\n" +
                        "- \u5357\u74dc\u5934(\u672b\u5f71\u4eba\u4e0d\u4f1a\n" +
                        "  \u88ab\u4f60\u770b\u5230\u800c\u653b\u51fb)\n" +
                        "  \u6216\u8005\u5e26\u5f88\u591a\u65b9\u5757\n" +
                        "- \u5e8a(\u5728\u8981\u585e\u65c1\u8bbe\u91cd\u751f\u70b9)\n" +
                        "- \u68af\u5b50/\u5706\u77f3(\u722c\u9ed1\u66dc\u77f3\u67f1)",

                "\u6218\u524d\u6700\u540e\u68c0\u67e5:\n\n" +
                        "1. \u88c5\u5907\u8010\u4e45\u591f\u5417?\n" +
                        "2. \u836f\u6c34\u51c6\u5907\u597d\u4e86\u5417?\n" +
                        "3. \u5f13\u7bad\u5145\u8db3\u5417?\n" +
                        "4. \u98df\u7269\u591f\u591a\u5417?\n" +
                        "5. \u6c34\u6876\u5e26\u4e86\u5417?\n" +
                        "6. \u5706\u77f3/\u68af\u5b50\u5e26\u4e86\u5417?\n" +
                        "7. \u5e8a\u653e\u5728\u4f20\u9001\u95e8\u65c1\u4e86\u5417?\n\n" +
                        "\u4e00\u5207\u5c31\u7eea!\n" +
                        "\u660e\u5929\uff0c\u6211\u4eec\u5c60\u9f99!"
        );
    }

    /**
     * Last of the six builders, with the same shape and craft handling as day10. Its final block
     * also holds plain ASCII text beside escaped characters, so edits must keep the escapes
     * intact. Replacing one escape with a raw character changes nothing at runtime, but mixing
     * both styles makes diffs harder to check.
     */
    private static class_1799 day15(boolean craft) {
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c15\u5929" + (craft ? "(B)" : ""),
                "\u5192\u9669\u6307\u5357",
                "=== \u7b2c15\u5929 ===\n\u5c60\u9f99\u4e4b\u65e5!\n\n" +
                        "\u8df3\u5165\u4f20\u9001\u95e8,\u8fdb\u5165\u672b\u5730!\n" +
                        "\u4f60\u4f1a\u51fa\u73b0\u5728\u4e00\u4e2a\u5e73\u53f0\u4e0a,\n" +
                        "\u524d\u65b9\u662f\u672b\u5730\u5c9b\u3002",

                "\u7b2c\u4e00\u6b65: \u7834\u574f\u672b\u5f71\u6c34\u6676\n\n" +
                        "\u9ed1\u66dc\u77f3\u67f1\u9876\u4e0a\u6709\u6c34\u6676,\n" +
                        "\u4f1a\u7ed9\u9f99\u56de\u8840,\u5fc5\u987b\u5148\u7834\u574f!\n\n" +
                        "- \u6ca1\u94c1\u7b3c\u7684: \u7528\u5f13\u5c04\n" +
                        "- \u6709\u94c1\u7b3c\u7684: \u722c\u4e0a\u53bb\n" +
                        "  \u7528\u5706\u77f3\u642d\u53f0\u9636\u6216\u68af\u5b50\n" +
                        "  \u6253\u6389\u94c1\u7b3c\u518d\u6253\u6c34\u6676\n\n" +
                        "\u6c34\u6676\u7206\u70b8! \u6253\u4e86\u8d76\u7d27\u8dd1!\n" +
                        "\u5168\u90e810\u4e2a\u6c34\u6676\u90fd\u8981\u7834\u574f!",

                "\u7b2c\u4e8c\u6b65: \u6253\u672b\u5f71\u9f99\n\n" +
                        "\u9f99\u4f1a\u7ed5\u7740\u67f1\u5b50\u98de,\n" +
                        "\u5b9a\u671f\u505c\u5728\u4e2d\u95f4\u7684\u57fa\u5ca9\n" +
                        "\u67f1\u4e0a\u4f11\u606f\u3002\n\n" +
                        "- \u98de\u7684\u65f6\u5019: \u5f13\u7bad\u5c04\n" +
                        "- \u505c\u4e0b\u6765\u65f6: \u51b2\u4e0a\u53bb\u780d!\n" +
                        "  \u8fd9\u662f\u4e3b\u8981\u4f24\u5bb3\u6765\u6e90\n\n" +
                        "\u6ce8\u610f:\n" +
                        "- \u9f99\u51b2\u8fc7\u6765\u4f1a\u628a\u4f60\u649e\u98de\n" +
                        "- \u522b\u770b\u672b\u5f71\u4eba! \u6234\u5357\u74dc\u5934!\n" +
                        "- \u88ab\u6253\u98de\u65f6\u7528\u6c34\u6876\u843d\u5730!",

                "\u9f99\u88ab\u6253\u8d25\u540e:\n\n" +
                        "- \u5de8\u91cf\u7ecf\u9a8c\u6389\u843d!\n" +
                        "- \u4e2d\u592e\u751f\u6210\u8fd4\u7a0b\u4f20\u9001\u95e8\n" +
                        "  (\u8df3\u8fdb\u53bb\u2192\u56de\u4e3b\u4e16\u754c)\n" +
                        "- \u8fd8\u4f1a\u751f\u6210\u4e00\u4e2a\u5c0f\u4f20\u9001\u95e8\n" +
                        "  (\u672b\u5730\u57ce\u5e02\u5165\u53e3,\u4ee5\u540e\u53bb)\n\n" +
                        "\u606d\u559c!!!\n" +
                        "\u4f60\u901a\u5173\u4e86Minecraft!\n" +
                        "\u4f46\u8fd9\u53ea\u662f\u5f00\u59cb...\n" +
                        "MC\u7684\u7cbe\u5f69\u8fd8\u6709\u592a\u591a\u592a\u591a!"
        );
    }

}
