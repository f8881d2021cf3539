package com.renbevo.system;

import net.minecraft.class_1799;

import static com.renbevo.system.NewbieGuideBooks.makeBook;

/**
 * Builds the guide books given to newcomers.
 */
public class NewbieGuideDays25To30AndGraduation {

    // ---- Day 25: Building basics ----
    static class_1799 day25(boolean isB) {
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c25\u5929", "\u5192\u9669\u6307\u5357",
            "=== \u7b2c25\u5929 ===\n" +
            "\u5efa\u7b51\u5165\u95e8\n\n" +
            "MC\u6700\u5927\u7684\u4e50\u8da3\u4e4b\u4e00\n" +
            "\u5c31\u662f\u5efa\u9020!\n" +
            "\u4eca\u5929\u5b66\u5efa\u7b51\u57fa\u7840\u3002",
            "\u5efa\u7b51\u57fa\u7840\u539f\u5219:\n\n" +
            "1. \u4e0d\u8981\u53ea\u7528\u4e00\u79cd\u65b9\u5757!\n" +
            "   \u6df7\u54082-3\u79cd\u6750\u8d28\n\n" +
            "2. \u589e\u52a0\u7ec6\u8282:\n" +
            "   - \u7a97\u6237\u7528\u73bb\u7483\u677f\n" +
            "   - \u5c4b\u9876\u7528\u697c\u68af\u65b9\u5757\n" +
            "   - \u52a0\u9633\u53f0\u548c\u67f1\u5b50\n\n" +
            "3. \u5c4b\u9876\u5f88\u91cd\u8981!\n" +
            "   \u522b\u7528\u5e73\u9876,\u5c16\u9876\u66f4\u597d\u770b",
            "\u5b9e\u7528\u5efa\u7b51\u6750\u6599:\n\n" +
            "- \u77f3\u7816+\u82d4\u77f3\u7816(\u6df7\u642d\u597d\u770b)\n" +
            "- \u6df1\u677f\u5ca9(\u9ad8\u7ea7\u7070\u8272)\n" +
            "- \u6a61\u6728+\u6df1\u8272\u6a61\u6728(\u5bf9\u6bd4)\n" +
            "- \u73bb\u7483\u677f(\u6bd4\u73bb\u7483\u5757\u597d\u770b)\n" +
            "- \u697c\u68af\u548c\u534a\u7816\u589e\u52a0\u5c42\u6b21\n" +
            "- \u706f\u7b3c(\u6bd4\u706b\u628a\u597d\u770b\u591a\u4e86)\n\n" +
            "\u5148\u5efa\u4e00\u4e2a5x7\u7684\u5c0f\u623f\u5b50\n\u7ec3\u7ec3\u624b\u5427!"
        );
    }

    // ---- Day 26: Redstone basics ----
    static class_1799 day26(boolean isB) {
        // The first page names "/new red" as the place for the full redstone tutorial. It is only
        // text, so it must be kept in step by hand with the topic list on day 30's fourth page.
        // The third page ends with the ASCII phrase "Hello World!" among escaped characters; plain
        // ASCII and escapes can be mixed freely in one literal.
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c26\u5929", "\u5192\u9669\u6307\u5357",
            "=== \u7b2c26\u5929 ===\n" +
            "\u7ea2\u77f3\u57fa\u7840\n\n" +
            "\u7ea2\u77f3=MC\u4e2d\u7684\u7535\u8def!\n" +
            "\u4eca\u5929\u5b66\u6700\u57fa\u7840\u7684\u7ea2\u77f3\u3002\n" +
            "(\u8be6\u7ec6\u6559\u7a0b: /new red)",
            "\u7ea2\u77f3\u57fa\u7840\u5143\u4ef6:\n\n" +
            "\u7ea2\u77f3\u7c89: \u5730\u4e0a\u94fa\u7ebf\u8def\n" +
            "\u7ea2\u77f3\u706b\u628a: \u7535\u6e90(\u6c38\u8fdc\u5f00)\n" +
            "\u62c9\u6746/\u6309\u94ae: \u5f00\u5173\n" +
            "\u538b\u529b\u677f: \u8e29\u4e0a\u53bb\u6fc0\u6d3b\n" +
            "\u6d3b\u585e: \u63a8\u65b9\u5757\n" +
            "\u7c98\u6027\u6d3b\u585e: \u63a8+\u62c9\u65b9\u5757\n" +
            "\u7ea2\u77f3\u4e2d\u7ee7\u5668: \u5ef6\u957f/\u5ef6\u8fdf\n" +
            "\u7ea2\u77f3\u6bd4\u8f83\u5668: \u68c0\u6d4b/\u8fd0\u7b97",
            "\u7b2c\u4e00\u4e2a\u7ea2\u77f3\u88c5\u7f6e:\n\u6d3b\u585e\u95e8!\n\n" +
            "1. \u6316\u4e00\u4e2a2x1\u7684\u95e8\u6d1e\n" +
            "2. \u4e0a\u4e0b\u5404\u653e\u4e00\u4e2a\u7c98\u6027\u6d3b\u585e\n" +
            "   (\u9762\u5411\u95e8\u6d1e)\n" +
            "3. \u5728\u6d3b\u585e\u524d\u653e\u65b9\u5757(\u95e8)\n" +
            "4. \u7ea2\u77f3\u8fde\u63a5\u5230\u62c9\u6746\n" +
            "5. \u62c9\u62c9\u6746\u2192\u95e8\u5f00/\u5173!\n\n" +
            "\u8fd9\u662f\u7ea2\u77f3\u7684Hello World!"
        );
    }

    // ---- Day 27: Advanced automation ----
    static class_1799 day27(boolean isB) {
        // The second and third pages mix ASCII figures such as "42" and "Y=200+" into the escaped
        // text. The same figures are written in plain form in the farm guide book, and nothing
        // links the two copies, so a change to one does not reach the other.
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c27\u5929", "\u5192\u9669\u6307\u5357",
            "=== \u7b2c27\u5929 ===\n" +
            "\u8fdb\u9636\u519c\u573a\n\n" +
            "\u81ea\u52a8\u5316\u4e00\u5207,\n" +
            "\u8ba9\u4f60\u6709\u66f4\u591a\u65f6\u95f4\n" +
            "\u505a\u6709\u8da3\u7684\u4e8b!",
            "\u7ecf\u9a8c\u7194\u7089:\n\n" +
            "\u7528\u6f0f\u6597\u8fde\u63a5\u5927\u91cf\u7194\u7089,\n" +
            "\u70e7\u4ed9\u4eba\u638c/\u6d77\u5e26\u83b7\u5f97\u7ecf\u9a8c\u3002\n" +
            "\u53d6\u51fa\u7269\u54c1\u65f6\u4e00\u6b21\u83b7\u5f97\n" +
            "\u5927\u91cf\u7ecf\u9a8c!\n\n" +
            "\u81ea\u52a8\u7f8a\u6bdb\u673a:\n" +
            "- \u53d1\u5c04\u5668+\u526a\u5200\u5bf9\u7740\u7f8a\n" +
            "- \u5b9a\u65f6\u53d1\u5c04\u5668\u81ea\u52a8\u526a\u6bdb\n" +
            "- \u6f0f\u6597\u6536\u96c6\u7f8a\u6bdb",
            "\u672b\u5f71\u4eba\u519c\u573a(\u672b\u5730):\n\n" +
            "\u5728\u672b\u5730\u4e3b\u5c9b42\u683c\u5916\u5efa\u5e73\u53f0,\n" +
            "\u672b\u5f71\u4eba\u751f\u6210\u2192\u6389\u5165\u9677\u9631\u3002\n" +
            "\u8d85\u5927\u91cf\u7ecf\u9a8c+\u73cd\u73e0!\n\n" +
            "\u5237\u602a\u5854(\u4e3b\u4e16\u754c):\n" +
            "- \u5728Y=200+\u5efa\u6697\u5ba4\n" +
            "- \u602a\u7269\u751f\u6210\u540e\u6389\u4e0b\u6765\n" +
            "- \u6536\u96c6\u6389\u843d\u7269\n\n" +
            "\u5230\u8fd9\u4e00\u6b65\u4f60\u5df2\u7ecf\u662f\u8001\u624b\u4e86!"
        );
    }

    // ---- Day 28: Advanced exploration ----
    static class_1799 day28(boolean isB) {
        // The second and third pages list entries starting with "- ". A wrapped entry continues on
        // a line indented by two spaces, and keeping that indent keeps the continuation under its
        // entry.
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c28\u5929", "\u5192\u9669\u6307\u5357",
            "=== \u7b2c28\u5929 ===\n" +
            "\u63a2\u7d22\u66f4\u591a\u7ed3\u6784\n\n" +
            "MC\u4e16\u754c\u4e2d\u6709\u5f88\u591a\n" +
            "\u503c\u5f97\u63a2\u7d22\u7684\u7ed3\u6784!",
            "\u4e3b\u4e16\u754c\u7ed3\u6784:\n\n" +
            "- \u6751\u5e84: \u4ea4\u6613/\u5237\u94c1\n" +
            "- \u6d77\u5e95\u795e\u6bbf: \u6d77\u6676\u706f/\u91d1\u5757\n" +
            "- \u6797\u5730\u5e9c\u90b8: \u4e0d\u6b7b\u56fe\u817e!\n" +
            "- \u63a0\u593a\u8005\u524d\u54e8\u7ad9\n" +
            "- \u6c89\u8239: \u85cf\u5b9d\u56fe\n" +
            "- \u5e9f\u5f03\u77ff\u9053: \u8718\u86db\u5237\u602a\u7b3c\n" +
            "- \u8fdc\u53e4\u57ce\u5e02: \u6df1\u6697\u4e4b\u57df\n" +
            "  (\u5c0f\u5fc3\u5faa\u58f0\u5b88\u536b!)",
            "\u4e0b\u754c\u7ed3\u6784:\n" +
            "- \u5821\u5792\u9057\u8ff9: \u732a\u7075\u4ea4\u6613\n" +
            "  \u6709\u5531\u7247\u3001\u91d1\u5757\u3001\u8fdc\u53e4\u6b8b\u9ab8\n" +
            "- \u4e0b\u754c\u8981\u585e: \u70c8\u7130\u4eba\n\n" +
            "\u672b\u5730\u7ed3\u6784:\n" +
            "- \u672b\u5730\u57ce+\u672b\u5730\u8239\n\n" +
            "\u6bcf\u4e2a\u7ed3\u6784\u90fd\u6709\u72ec\u7279\u7684\n" +
            "\u6218\u5229\u54c1,\u503c\u5f97\u4e00\u63a2!"
        );
    }

    // ---- Day 29: Multiplayer tips ----
    static class_1799 day29(boolean isB) {
        // The second and third pages name mod commands (/claim, /achievements, /quest, /recipe) as
        // plain text. These duplicate entries on the last page of the command guide book, and
        // nothing ties them together, so renaming a command means editing both.
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c29\u5929", "\u5192\u9669\u6307\u5357",
            "=== \u7b2c29\u5929 ===\n" +
            "\u591a\u4eba\u6e38\u620f\u6280\u5de7\n\n" +
            "\u5982\u679c\u4f60\u548c\u670b\u53cb\u4e00\u8d77\u73a9,\n" +
            "\u8fd9\u4e9b\u6280\u5de7\u5f88\u6709\u7528!",
            "\u591a\u4eba\u6280\u5de7:\n\n" +
            "- \u5206\u5de5\u5408\u4f5c\u6548\u7387\u6700\u9ad8\n" +
            "  \u4e00\u4eba\u6316\u77ff\u4e00\u4eba\u79cd\u7530\n" +
            "- \u5171\u4eab\u7bb1\u5b50\u653e\u516c\u5171\u7269\u54c1\n" +
            "- \u7528\u544a\u793a\u724c\u6c9f\u901a\n" +
            "- \u5efa\u9020\u516c\u5171\u4f20\u9001\u95e8\n" +
            "- \u4e00\u8d77\u6253Boss\u66f4\u5b89\u5168\n\n" +
            "\u9886\u5730\u4fdd\u62a4:\n" +
            "- \u672c\u6a21\u7ec4\u6709/claim\u547d\u4ee4!\n" +
            "- \u4fdd\u62a4\u4f60\u7684\u5efa\u7b51\u4e0d\u88ab\u7834\u574f",
            "\u672c\u6a21\u7ec4\u7279\u8272\u529f\u80fd:\n\n" +
            "- /achievements \u82f1\u96c4\u6210\u5c31\n" +
            "- /quest \u6bcf\u65e5\u4efb\u52a1\u8d5a\u5956\u52b1\n" +
            "- /recipe \u67e5\u770b\u6a21\u7ec4\u914d\u65b9\n" +
            "- \u7279\u6b8aTNT/\u77ff\u8f66/\u6b66\u5668\n" +
            "- NPC\u52a9\u624b\u5e2e\u4f60\u5e72\u6d3b\n\n" +
            "\u660e\u5929\u662f\u6700\u540e\u4e00\u5929\u4e86!\n" +
            "\u597d\u597d\u4eab\u53d7\u5427\u3002"
        );
    }

    // ---- Day 30: Graduation day ----
    static class_1799 day30(boolean isB) {
        return makeBook("\u65b0\u624b\u65e5\u8bb0\u00b7\u7b2c30\u5929", "\u5192\u9669\u6307\u5357",
            "=== \u7b2c30\u5929 ===\n" +
            "\u6bd5\u4e1a\u5178\u793c\n\n" +
            "30\u5929\u8fc7\u53bb\u4e86\uff0c\n" +
            "\u4f60\u4ece\u4e00\u4e2a\u4e0d\u77e5\u9053\n" +
            "\"\u8be5\u5e72\u4ec0\u4e48\"\u7684\u65b0\u624b\uff0c\n" +
            "\u6210\u957f\u4e3a\u4e86\u4e00\u4e2a\u771f\u6b63\u7684\n" +
            "Minecraft\u5192\u9669\u5bb6\uff01\n\n" +
            "\u8fd9\u4e00\u8def,\u771f\u7684\u4e0d\u5bb9\u6613\u3002",
            "\u56de\u987e\u4f60\u7684\u65c5\u7a0b:\n\n" +
            "\u7b2c1\u5929: \u4f60\u751a\u81f3\u4e0d\u4f1a\u64b8\u6811\n" +
            "\u7b2c3\u5929: \u4f60\u5b66\u4f1a\u4e86\u6316\u94c1\n" +
            "\u7b2c7\u5929: \u4f60\u4f1a\u9644\u9b54\u4e86\n" +
            "\u7b2c10\u5929: \u4f60\u5f81\u670d\u4e86\u4e0b\u754c\n" +
            "\u7b2c15\u5929: \u4f60\u6253\u8d25\u4e86\u672b\u5f71\u9f99\n" +
            "\u7b2c20\u5929: \u4f60\u5efa\u4e86\u5237\u94c1\u673a\n" +
            "\u7b2c25\u5929: \u4f60\u5f00\u59cb\u5efa\u9020\u5efa\u7b51\n" +
            "\u7b2c30\u5929: \u4f60\u4ec0\u4e48\u90fd\u4f1a\u4e86!\n\n" +
            "\u8fd9\u4e00\u5207\uff0c\u90fd\u662f\u4f60\u7684\u52aa\u529b\u3002",
            "\u81f4 \u672a\u6765\u7684\u5192\u9669\u5bb6:\n\n" +
            "MC\u6ca1\u6709\u771f\u6b63\u7684\"\u7ec8\u70b9\"\u3002\n" +
            "\u4f60\u53ef\u4ee5:\n" +
            "- \u5efa\u9020\u68a6\u60f3\u4e2d\u7684\u57ce\u5821\n" +
            "- \u7528\u7ea2\u77f3\u521b\u9020\u5947\u8ff9\n" +
            "- \u6311\u6218\u6240\u6709\u6210\u5c31\n" +
            "- \u548c\u670b\u53cb\u4e00\u8d77\u5192\u9669\n" +
            "- \u63a2\u7d22\u6bcf\u4e00\u4e2a\u89d2\u843d\n" +
            "- \u521b\u9020\u5c5e\u4e8e\u4f60\u7684\u6545\u4e8b\n\n" +
            "\u8fd9\u4e2a\u4e16\u754c\u6ca1\u6709\u8fb9\u754c,\n" +
            "\u4f60\u7684\u60f3\u8c61\u529b\u5c31\u662f\u6781\u9650\u3002",
            "\u522b\u5fd8\u4e86\u8fd9\u4e9b\u4e13\u9898\u6559\u7a0b:\n\n" +
            "/new red    \u7ea2\u77f3\u4e0e\u81ea\u52a8\u5316\n" +
            "/new diamond \u6316\u77ff\u6280\u5de7\n" +
            "/new build  \u5efa\u7b51\u6559\u7a0b\n" +
            "/new farm   \u81ea\u52a8\u5316\u519c\u573a\n" +
            "/new enchant \u9644\u9b54\u8be6\u89e3\n" +
            "/new nether \u4e0b\u754c\u653b\u7565\n" +
            "/new pvp    \u6218\u6597\u6280\u5de7\n" +
            "/new speedrun \u901f\u901a\u6280\u5de7\n" +
            "/new command \u547d\u4ee4\u5927\u5168\n" +
            "/new list   \u67e5\u770b\u5168\u90e8",
            "\u4f60\u77e5\u9053\u5417?\n\n" +
            "\u4f60\u575a\u6301\u4e86\u6574\u657430\u5929,\n" +
            "\u8fd9\u672c\u8eab\u5c31\u5f88\u4e86\u4e0d\u8d77\u3002\n\n" +
            "\u5f88\u591a\u4eba\u7b2c\u4e00\u5929\u5c31\u653e\u5f03\u4e86,\n" +
            "\u4f46\u4f60\u6ca1\u6709\u3002\n\n" +
            "\u65e0\u8bba\u662f\u6e38\u620f\u8fd8\u662f\u751f\u6d3b,\n" +
            "\u575a\u6301\u672c\u8eab\u5c31\u662f\u4e00\u79cd\n" +
            "\u4e86\u4e0d\u8d77\u7684\u54c1\u8d28\u3002\n\n" +
            "\u4e3a\u81ea\u5df1\u9f13\u638c\u5427!",
            "\u6700\u540e\u7684\u8bdd:\n\n" +
            "\u6bcf\u4e2a\u8001\u624b\u90fd\u66fe\u662f\u65b0\u624b\u3002\n" +
            "\u6bcf\u4e00\u6b21\u5931\u8d25\u90fd\u662f\u7ecf\u9a8c\u3002\n" +
            "\u6bcf\u4e00\u4e2a\u65b9\u5757\u90fd\u662f\u53ef\u80fd\u3002\n\n" +
            "  \"\u4e0d\u662f\u56e0\u4e3a\u770b\u5230\u5e0c\u671b\n" +
            "   \u624d\u53bb\u575a\u6301\uff0c\n" +
            "   \u800c\u662f\u56e0\u4e3a\u575a\u6301\u4e86\n" +
            "   \u624d\u770b\u5230\u5e0c\u671b\u3002\"\n\n" +
            "  \u4f60\u5df2\u7ecf\u8d70\u4e86\u4e09\u5341\u6b65\u3002\n" +
            "  \u672a\u6765\u7684\u8def,\u5c5e\u4e8e\u4f60\u3002\n\n" +
            "      \u2014\u2014 \u5192\u9669\u6307\u5357\n" +
            "         \u6c38\u8fdc\u4e3a\u4f60\u52a0\u6cb9"
        );
    }

    /**
     * Public entry point that takes no arguments, unlike the day methods. Its four pages are built
     * independently of the day 30 book, even though parts of the text match.
     */
    public static class_1799 createGraduationBook() {
        // The second page lists eleven /new topics: the ten from day 30's list plus "/new bug".
        // Both lists are literal text, so any topic added or renamed must be written into each.
        // The signature at the end of the last page uses the same escape sequences as the end of
        // day 30's last page, and its name part repeats the second argument's sequence, so a
        // change to either must be copied by hand.
        return makeBook(
            "\u5192\u9669\u5bb6\u6bd5\u4e1a\u8bc1\u4e66",
            "\u5192\u9669\u6307\u5357",
            "=== \u5192\u9669\u5bb6\u6bd5\u4e1a\u8bc1\u4e66 ===\n\n" +
            "\u606d\u559c\uff01\n\n" +
            "\u4f60\u51fb\u8d25\u4e86\u672b\u5f71\u9f99\uff0c\n" +
            "\u8bc1\u660e\u4e86\u4f60\u5df2\u7ecf\u662f\n" +
            "\u4e00\u540d\u5408\u683c\u7684\u5192\u9669\u5bb6\uff01\n\n" +
            "\u6bcf\u65e5\u5192\u9669\u5f15\u5bfc\u5df2\u7ed3\u675f\uff0c\n" +
            "\u4f46\u4f60\u7684\u5192\u9669\u624d\u521a\u521a\u5f00\u59cb\u3002",

            "\u4e13\u9898\u6559\u7a0b\u4ecd\u7136\u53ef\u7528:\n\n" +
            "/new red    \u7ea2\u77f3\u4e0e\u81ea\u52a8\u5316\n" +
            "/new diamond \u6316\u77ff\u6280\u5de7\n" +
            "/new build  \u5efa\u7b51\u6559\u7a0b\n" +
            "/new farm   \u81ea\u52a8\u5316\u519c\u573a\n" +
            "/new enchant \u9644\u9b54\u8be6\u89e3\n" +
            "/new nether \u4e0b\u754c\u653b\u7565\n" +
            "/new pvp    \u6218\u6597\u6280\u5de7\n" +
            "/new speedrun \u901f\u901a\u6280\u5de7\n" +
            "/new bug    MC\u6709\u8da3\u7279\u6027\n" +
            "/new command \u547d\u4ee4\u6559\u7a0b\n" +
            "/new list   \u67e5\u770b\u5168\u90e8\u6559\u7a0b",

            "\u81f4 \u5192\u9669\u5bb6:\n\n" +
            "\u4f60\u4ece\u7b2c\u4e00\u5929\u8fde\u6811\u90fd\u4e0d\u4f1a\u64b8,\n" +
            "\u5230\u4eca\u5929\u51fb\u8d25\u4e86\u672b\u5f71\u9f99\u3002\n\n" +
            "\u6bcf\u4e00\u6b65\u6210\u957f\uff0c\n" +
            "\u90fd\u503c\u5f97\u88ab\u94ed\u8bb0\u3002\n\n" +
            "\u4f60\u7684\u52c7\u6c14\u3001\u4f60\u7684\u575a\u6301\u3001\n" +
            "\u4f60\u7684\u597d\u5947\u5fc3,\n" +
            "\u5e26\u4f60\u8d70\u5230\u4e86\u8fd9\u91cc\u3002\n\n" +
            "\u4e3a\u81ea\u5df1\u9a84\u50b2\u5427!",

            "\u613f\u4f60\u5728\u65b9\u5757\u4e16\u754c\u4e2d\uff0c\n" +
            "\u6c38\u8fdc\u4fdd\u6301\u597d\u5947\u4e0e\u70ed\u60c5\u3002\n\n" +
            "  \"\u771f\u6b63\u7684\u65c5\u9014\n" +
            "   \u4e0d\u662f\u5230\u8fbe\u7ec8\u70b9\uff0c\n" +
            "   \u800c\u662f\u6cbf\u9014\u7684\u98ce\u666f\u3002\"\n\n" +
            "  \"\u6bcf\u4e2a\u4f1f\u5927\u7684\u5192\u9669\u5bb6\n" +
            "   \u90fd\u6709\u4e00\u4e2a\u5e73\u51e1\u7684\n" +
            "   \u5f00\u59cb\u3002\"\n\n" +
            "  \u7ee7\u7eed\u521b\u9020\u5947\u8ff9\u5427!\n\n" +
            "      \u2014\u2014 \u5192\u9669\u6307\u5357\n" +
            "         \u6c38\u8fdc\u4e3a\u4f60\u52a0\u6cb9"
        );
    }
}
