/*
 * Decides whether user text may be posted by looking for banned substrings, first in a fixed
 * built-in list and then in one of four category lists filled from BanWordRule objects.
 * addBanWordList replaces the category lists and checkWord reads them, so loaded rules take effect
 * only after that call. On a match, checkWord reports through the optional banStrCallBack and
 * returns false; otherwise it returns true. All state lives in this singleton object and is shared
 * by every caller.
 */
package app.prefs

import app.model.BanWordRule

object BanWordFilter {
    /**
     * Invoked on each rejection with the checked text, the type passed to checkWord and that
     * call's banWord argument; the entry that matched is not passed. When null, rejections are
     * silent.
     */
    var banStrCallBack: ((content: String, type: Int, banWord: String?) -> Unit)? = null

    /**
     * Type 0 has no rule list of its own: addBanWordList drops rules of this type, and checkWord
     * checks only the built-in list for it.
     */
    val TYPE_COMMON = 0

    /**
     * Types 1 to 4 each select one rule list, through the same mapping in addBanWordList and
     * checkWord.
     */
    val TYPE_CHAT = 1

    val TYPE_FEED = 2

    val TYPE_COMMENT = 3

    /**
     * Rules of this type go to chatWaringList, which is checked only when checkWord gets this
     * type, not for type 1.
     */
    val TYPE_CHAT_WARING = 4

    /**
     * Checked before any loaded rules for every type, and no code here reassigns it. Entries are
     * written as Unicode escapes and matched as case-sensitive substrings, so a short entry
     * matches anywhere inside a longer text.
     */
    private var banWords: List<String> = listOf(
        "\u5367\u69fd",
        "\u6253\u5012\u4e2d\u5171",
        "\u8089\u830e",
        "\u88ab\u5e72",
        "\u64cd\u9ed1",
        "\u64cd\u6b7b",
        "\u9ad8\u6e05\u5728\u7ebf",
        "\u5730\u4e0b\u94b1\u5e84",
        "\u9a9a\u6bd4",
        "\u6027\u4ea4\u89c6\u9891",
        "\u5ae9\u5973",
        "cn",
        "\u6447\u5934\u4e38",
        "\u8272\u60c5\u8868\u6f14",
        "\u8f6e\u5978",
        "\u6fc0\u60c5\u7535\u8bdd",
        "\u8349\u4f60\u5417",
        "\u5ae9\u9634",
        "\u6027\u5974\u96c6\u4e2d\u8425",
        "\u6211\u8349",
        "\u66b4\u83ca",
        "\u63d2\u903c",
        "\u5ae9\u7a74",
        "\u64cd\u4f60\u5168\u5bb6",
        "\u6cd5lun\u529f",
        "\u5582\u5976\u95e8",
        "\u8db3\u4ea4",
        "\u88f8\u804a",
        "\u64cd\u4f60\u5988",
        "\u6d3b\u6458\u5668\u5b98",
        "\u88ab\u63d2",
        "\u4f60\u9ebb\u75f9",
        "\u5978\u6740",
        "\u63d2\u9634",
        "\u809b\u4ea4",
        "\u6cd5 \u8f6e \u529f",
        "\u63d2\u5c41\u5c41",
        "\u5e73\u8fd1\u4e60",
        "\u6027\u4ea4\u56fe\u7247",
        "\u6210\u4eba\u804a",
        "\u6c5f\u6cfd\u6c11",
        "xing\u4f34\u4fa3",
        "\u6b32\u5973",
        "3P",
        "\u7f8e\u8273\u5c11\u5987",
        "\u6b20\u5e72",
        "\u517d\u4ea4",
        "\u6211\u641e\u53f0\u72ec",
        "cao\u4f60",
        "\u8361\u5973",
        "\u8349\u4f60\u4e2b",
        "\u64cd\u903c",
        "\u9634\u830e",
        "\u6027\u9965\u6e34",
        "\u808f\u4f60",
        "\u59d0\u4e0a\u95e8",
        "\u59b9\u4e0a\u95e8",
        "\u63d2\u6211",
        "\u7206\u83ca",
        "\u8361\u5987",
        "\u8ff7\u5978\u836f",
        "\u9e21\u5978",
        "\u4e2d\u56fdzf",
        "\u9634\u830e\u589e\u5927",
        "\u5988\u4e86\u4e2a\u903c",
        "\u53f0\u6e7e\u5e94\u8be5\u72ec\u7acb",
        "\u6deb\u8361\u7f8e\u5973",
        "\u8089\u68d2",
        "\u6deb\u8361",
        "\u8d31\u6bd4",
        "\u64cd\u4f60",
        "\u8f6e\u64cd",
        "\u72d7\u6742\u79cd",
        "\u6027\u8650",
        "\u66b4\u4e73",
        "\u51e0\u5427",
        "\u5973\u88ab\u4eba\u5bb6\u641e",
        "\u5c11\u5987\u81ea\u62cd",
        "\u7231\u6db2",
        "\u5e72\u4f60\u5a18",
        "\u5993\u5973",
        "\u6478nai\u95e8",
        "\u4e71\u4f26",
        "\u9ed1\u903c",
        "\u4e00\u591c\u60c5",
        "\u88ab\u64cd",
        "\u51fa\u552e\u5668\u5b98",
        "\u53eb\u5e8a",
        "\u808f\u6b7b",
        "\u9634\u6bdb",
        "\u9ebb\u75f9\u7684",
        "\u989c\u5c04",
        "\u6d6a\u7a74",
        "k\u7c89",
        "\u62f3\u4ea4",
        "\u7fa4\u4ea4",
        "\u64cd\u4f60\u5927\u7237",
        "\u5f3ajian",
        "\u88f8\u804a",
        "\u6709\u7801",
        "\u5e72\u7a74",
        "\u5e7c\u4ea4",
        "\u55b7\u5c3f",
        "\u65e5\u4f60\u5988",
        "\u6deb\u59bb",
        "\u6d6a\u903c",
        "\u8bf1\u5978",
        "\u8d31b",
        "\u62db\u5993",
        "\u6deb\u8361\u89c6\u9891",
        "\u5171\u4ea7\u515a\u7684\u672b\u65e5",
        "\u6478\u5976",
        "\u4f60\u4ed6\u5988",
        "\u64cd\u4ed6\u5988",
        "\u541e\u7cbe",
        "\u5185\u5c04",
        "sm\u5973\u738b",
        "\u6211\u65e5\u4f60",
        "\u9a9ab",
        "\u6362\u59bb",
        "\u6deb\u8361\u7167\u7247",
        "\u719f\u5973",
        "\u6deb\u517d",
        "\u4e60\u8fd1\u5e73",
        "\u6027\u5974",
        "\u6d77\u6d1b\u56e0",
        "\u4e71\u5978",
        "\u6211\u4eec\u81ea\u6740\u5427",
        "\u88f8\u7167",
        "\u7f8e\u5973\u4e0a\u95e8",
        "\u6362\u59bb\u4ff1\u4e50\u90e8",
        "\u6deb\u7a74",
        "\u771f\u4ed6\u5988",
        "\u6deb\u5973",
        "\u64cd\u4f60\u5a18",
        "\u7206\u4f60\u83ca",
        "\u81ea\u6170",
        "\u6deb\u9a37\u59b9",
        "\u59b9\u6309\u6469",
        "\u9633\u5177",
        "\u9634\u90e8",
        "\u5f3a\u5978\u5904\u5973",
        "\u4f60\u5988\u7684",
        "\u88f8\u4f53\u5199\u771f",
        "\u7537\u5993",
        "\u53e3\u4ea4",
        "\u4f60\u5417b",
        "\u6bcd\u5b50\u4e71\u4f26",
        "\u8279",
        "\u9e21\u5df4",
        "\u5c44",
        "\u65e5\u903c",
        "\u9634\u8482",
        "\u9634\u6237",
        "\u4e73\u4ea4",
        "\u5ad6\u9e21",
        "\u63d2\u6bd4",
        "\u7cbe\u6db2",
        "\u6027\u4ea4",
        "\u4e60\u664b\u5e73",
        "\u9a9a\u7a74",
        "\u7231\u6db2\u6a2a\u6d41",
        "\u5e73\u5c0f\u9093",
        "\u64cd\u4e86\u5ac2",
        "\u64cd\u70c2",
        "\u9634\u5507",
        "\u809b\u95e8",
        "\u5c04\u7cbe",
        "\u9634\u9053",
        "\u9732b",
        "\u5927\u8089\u68d2",
        "\u8214\u9634",
        "\u53d1\u8f6e\u529f",
        "\u5988\u5356\u6279",
        "\u6cd5\u5341\u8f6e\u5341\u529f",
        "\u8ff7\u5978",
        "\u5ae9\u903c",
        "\u6deb\u5987",
        "\u6d3b\u4f53\u53d6\u80be",
        "\u4e2d\u5171\u5e1d\u56fd",
        "\u6cd5.\u8f6e.\u529f",
        "\u4e60\u8fdb\u5e73",
        "\u63d2b",
        "\u9a9a\u903c",
        "\u64e6\u4f60\u5988",
        "\u53e3\u7206",
        "\u64cd\u6211",
        "\u8089\u7a74",
        "xjp",
        "\u63f4\u4ea4",
        "\u6b7b\u5168\u5bb6",
        "\u6740\u4eba",
        "\u8981\u5c04\u4e86",
        "falun",
        "\u6cd5\u4f26\u529f",
        "\u8981\u5c04\u7cbe\u4e86",
        "\u5927\u9e21\u5df4",
        "\u6deb\u6c34",
        "\u9093\u5c0f\u5e73",
        "\u5a4a\u5b50\u517b\u7684",
        "\u6e2f\u72ec",
        "\u65e5\u4f60",
        "\u4e60\u5927\u5927",
        "\u7ea6\u70ae",
        "yp",
        "\u7ea6p",
        "y\u70ae",
        "yc",
        "\u7ea6\u64cd",
        "y\u64cd",
        "\u7ea6c",
        "c\u5355",
        "\u5e8ad",
        "\u7c97\u5927\u786c",
        "\u52a0v",
        "\u80f8\u5668",
        "\u903c\u517b",
        "\u903c\u75d2",
        "b\u75d2",
        "b\u6837",
        "b\u6837",
        "b\u517b",
        "\u597ds",
        "\u7ea6\u556a",
        "\u505aa",
        "\u5750a",
        "\u7ea6\u4e0d\u7ea6",
        "\u53cc\u98de",
        "3p",
        "\u53c1p",
        "\u4e09p",
        "3\u5c41",
        "3\u5339",
        "3\u76ae",
        "\u556a\u556a",
        "\u8214\u6211",
        "\u8214w",
        "\u70aey",
        "\u6211c",
        "\u5e72\u4e00\u5e72",
        "\u5e72\u4e00\u4e0b",
        "\u7ea6\u5c0f\u59d0",
        "\u7ea6\u670d\u52a1",
        "\u7ea6\u5c0f\u59b9",
        "\u7ea6\u4e2a\u70ae",
        "\u6df1\u5c04",
        "\u5927\u4e01\u4e01",
        "\u804as",
        "\u804asao",
        "\u804asoa",
        "\u89c6\u9891\u4e92\u770b",
        "\u4e92\u770bw",
        "BB\u7ed9\u4f60\u770b",
        "\u4e0b\u9762\u7ed9\u4f60\u770b",
        "\u957f\u830e",
        "\u6237\u770b",
        "\u7ea6\u8279",
        "\u7d04\u70ae",
        "\u7d04p",
        "\u7d04c",
        "\u7d04\u64cd",
        "\u7d04\u8279"
    )

    /**
     * Type 1 rules. This list and the next three start empty, so before addBanWordList runs only
     * the built-in list applies.
     */
    @JvmStatic
    private var chatList: MutableList<String> = ArrayList()

    /**
     * Type 4 rules.
     */
    @JvmStatic
    private var chatWaringList: MutableList<String> = ArrayList()

    @JvmStatic
    private var feedList: MutableList<String> = ArrayList()

    @JvmStatic
    private var commentList: MutableList<String> = ArrayList()

    /**
     * Rebuilds all four category lists from the given rules. Every list is cleared first, so each
     * call replaces the earlier rules, and an empty input leaves only the built-in list in force.
     * Rules with a null or blank word, type 0 or an unknown type are skipped. Example: rules (1,
     * "x"), (4, "y"), (0, "z") give chatList [x] and chatWaringList [y], and "z" is dropped.
     */
    fun addBanWordList(list: MutableList<BanWordRule>) {
        chatList.clear()
        feedList.clear()
        commentList.clear()
        chatWaringList.clear()
        for (rule in list) {
            // This check means the !! calls below cannot fail. It also keeps empty strings out of
            // the lists; since every text contains the empty string, such an entry would reject
            // all input.
            if (!rule.banWord.isNullOrBlank()) {
                when (rule.type) {
                    TYPE_CHAT -> {
                        chatList.add(rule.banWord!!)
                    }
                    TYPE_FEED -> {
                        feedList.add(rule.banWord!!)
                    }
                    TYPE_COMMENT -> {
                        commentList.add(rule.banWord!!)
                    }
                    TYPE_CHAT_WARING -> {
                        chatWaringList.add(rule.banWord!!)
                    }
                }
            }
        }
    }

    /// type 0 为 通用  1 为 聊天 2为 动态 3为 评论 4为 聊天警告
    fun checkWord(word: String, type: Int = TYPE_COMMON, banWord: String? = null): Boolean {
        // Runs for every type, including 0 and unknown values, and the first hit ends the call
        // before any category list is consulted.
        banWords.forEach {
            if (word.contains(it)) {
                banStrCallBack?.invoke(word, type, banWord)
                return false
            }
        }
        // Type 0 and any value outside 1 to 4 map to null, so only the built-in check applies to
        // them.
        val list: MutableList<String>? = when (type) {
            TYPE_CHAT -> {
                chatList
            }
            TYPE_FEED -> {
                feedList
            }
            TYPE_COMMENT -> {
                commentList
            }
            TYPE_CHAT_WARING -> {
                chatWaringList
            }
            else -> {
                null
            }
        }
        // Example: with feedList ["ab"], checkWord("xaby", TYPE_FEED) passes the built-in list,
        // finds "ab" here, invokes the callback with ("xaby", 2, null) and returns false. The same
        // text with TYPE_CHAT returns true unless chatList has a match.
        list?.forEach {
            if (word.contains(it)) {
                banStrCallBack?.invoke(word, type, banWord)
                return false
            }
        }
        // Reached when no entry from either list occurs in the text. An empty text always ends
        // here, because neither list holds an empty entry.
        return true
    }
}
