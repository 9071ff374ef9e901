// plain stand-in for the app's backend server
package server

import app.model.AppSettings
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.security.SecureRandom

class Account(val id: Long, var phone: String, val userId: Long) {
    var account: String = phone
    @Transient var password: String = ""
    var status: Int = 1
    var token: String = ""
    val imId: String = "xin_$userId"
    var imToken: String = ""
}

class Tag(val id: Int, val name: String)

class Profile(val id: Long, val registerTime: Long) {
    var nick: String = ""
    var avatar: String? = null
    @Transient var avatarSmall: String? = null
    var sex: String? = null
    var age: Int = 0
    var birth: Long? = null
    var constellation: String? = null
    var vip: Int = 0
    var status: Int = 0
    var intro: String? = null
    var purpose: String? = null
    var profession: String? = null
    var height: Int? = null
    var weight: Int? = null
    var province: String? = null
    var city: String? = null
    var homeProvince: String? = null
    var homeCity: String? = null
    var tags: List<Tag>? = null
    var creditValue: Int = 100
    var qCoin: Int = 0
    var flopCount: Int = 0
    var charmValue: Int = 0
    var wealthValue: Int = 0
    var foreground: Int? = null
    var driftUnRead: Int = 0
    @Transient var lat: Double? = null
    @Transient var lng: Double? = null
    @Transient var openLocationPre: Int? = null
    @Transient var lastTime: Long? = null
    @Transient var device: Map<String, String> = emptyMap()
    var youngMode: Int = 0
    // the greeting (status 0 waits for review)
    var helloText: String? = null
    var helloTextStatus: Int? = null
    var closeOnlineMatch: Int = 0
    var hideVisitor: Int = 0
    var hideVip: Int = 0
    var chatCredit: Int? = null
    // the chat-manage switches; chatSingleApi: the person page asks chat/buttonShow for its chat button
    var closeHello: Int = 0
    var closeSoulMatch: Int = 0
    var chatNeedGift: Boolean = false
    var chatSingleApi: Boolean? = null
}

class Release(val version: String, val url: String, val intro: String, val force: Boolean = false)

class ServerState {
    private val random = SecureRandom()
    private var nextAccountId = 1L
    private var nextUserId = 100001L

    val accounts = LinkedHashMap<Long, Account>()
    val accountsByPhone = HashMap<String, Account>()
    val users = LinkedHashMap<Long, Profile>()
    val tokens = HashMap<String, Long>()
    val smsCodes = HashMap<String, String>()
    val smsRequests = HashMap<String, Map<String, String>>()
    val banReports = ArrayList<Map<String, Any?>>()
    /** analysis/sameAction reports: the same text sent again and again. */
    val sameActions = ArrayList<Map<String, Any?>>()
    /** Every request received, as "METHOD path", in order. */
    val requests = java.util.Collections.synchronizedList(ArrayList<String>())
    val vipChecks = ArrayList<Pair<Long, String>>()
    val reviewRequests = ArrayList<String>()
    val tagNames = HashMap<Int, String>()
    val youngPasswords = HashMap<Long, String>()
    var release: Release? = null
    val diceRandom = SecureRandom()
    // the Message tab's banner entries, profile visits, the coin price list
    val news = ArrayList<Map<String, String?>>()
    val looks = ArrayList<Triple<Long, Long, Long>>()
    val coinProducts = listOf(
        mapOf("id" to 101, "name" to "60金币", "coin" to 60, "price" to 6, "priceRuler" to 6, "typeTip" to ""),
        mapOf("id" to 102, "name" to "300金币", "coin" to 300, "price" to 28, "priceRuler" to 30, "typeTip" to "推荐"),
        mapOf("id" to 103, "name" to "1000金币", "coin" to 1000, "price" to 88, "priceRuler" to 100, "typeTip" to "")
    )
    val diceRolls = ArrayList<DiceRoll>()
    val giftAsks = ArrayList<GiftAsk>()
    var settings: AppSettings = Gson().let { it.fromJson(it.toJson(AppSettings.default), AppSettings::class.java) }

    fun now(): Long = System.currentTimeMillis() / 1000

    fun accountByToken(token: String): Account? = tokens[token]?.let { accounts[it] }

    fun newSmsCode(phone: String): String {
        val code = String.format("%04d", random.nextInt(10000))
        smsCodes[phone] = code
        return code
    }

    fun createAccount(phone: String): Account {
        val user = Profile(nextUserId++, now())
        users[user.id] = user
        val account = Account(nextAccountId++, phone, user.id)
        accounts[account.id] = account
        accountsByPhone[phone] = account
        return account
    }

    fun issueToken(account: Account): String {
        revokeToken(account)
        account.token = randomHex(16)
        account.imToken = randomHex(16)
        tokens[account.token] = account.id
        return account.token
    }

    fun revokeToken(account: Account) {
        tokens.remove(account.token)
        account.token = ""
    }

    fun session(account: Account): Map<String, Any?> = mapOf(
        "account" to account,
        "user" to users[account.userId]?.let { selfJson(it) },
        "functionControl" to settings
    )

    private fun randomHex(bytes: Int): String {
        val b = ByteArray(bytes)
        random.nextBytes(b)
        return b.joinToString("") { "%02x".format(it) }
    }

    // feeds, comments, likes, topics, kites, lawns, plays
    val feed = FeedState()
    // drift bottles, replies, hourly quota, extra draws, bombs
    class Bottle(val id: Long, val userId: Long, val content: String, val anonymous: Boolean, val tagIds: String?, val skinId: Int?, val province: String?, val city: String?, val createTime: Long) {
        var status: Int = 0
        val openedBy = HashSet<Long>()
        val thumbs = HashSet<Long>()
    }
    val bottles = LinkedHashMap<Long, Bottle>()
    var nextBottleId = 1L
    val extraDrifts = HashMap<Long, Int>()
    val bombs = HashMap<Long, Int>()
    val driftOpens = HashMap<Pair<Long, Long>, Int>()
    val driftThrows = HashMap<Pair<Long, Long>, Int>()
    val driftOpenPerHour = 10
    val driftThrowPerHour = 5
    val drift = DriftState()
    // match quota and results, flop records, reports, suggestions, remarks, app-market answers
    var matchQuota: Int = 5
    val matches = ArrayList<Triple<Long, Long, Long>>()
    val matchTypes = ArrayList<Int?>()
    val flops = ArrayList<Triple<Long, Long, Long>>()
    val reports = ArrayList<Map<String, Any?>>()
    val suggestions = ArrayList<Pair<Long, String>>()
    val remarks = HashMap<Long, LinkedHashMap<Long, String>>()
    val remarkVersions = HashMap<Long, Int>()
    val appMarketStatus = HashMap<Long, Int>()
    val dialogActions = ArrayList<Triple<Long, String, List<Long>>>()
    // the Mine tab
    class BlackEntry(val id: Long, val ownerId: Long, val blackUserId: Long, val anonymous: Int?, val createTime: Long)
    class ShopItem(val id: Int, val name: String, val price: Int, val tag: String?)

    val blacks = ArrayList<BlackEntry>()
    var nextBlackId = 1L
    val pointsSpent = HashMap<Long, Int>()
    val shopItems = arrayListOf(
        ShopItem(1, "闪耀徽章", 100, "热门"),
        ShopItem(2, "守护徽章", 300, null),
        ShopItem(3, "星光徽章", 800, "限定")
    )
    val shopBadges = HashMap<Long, MutableList<Int>>()

    fun giftPoints(user: Profile): Int = user.charmValue - (pointsSpent[user.id] ?: 0)

    /** The entries of a user's list (fans, winks, looks, comments, thumbs), each by a key that changes when the entry is new. */
    fun listKeys(userId: Long, list: String): Set<Any> = when (list) {
        "fans" -> feed.watches.filter { it.second == userId }.map { it.first }
        "winks" -> winks.filter { it.toId == userId }.map { it.fromId to it.count }
        "looks" -> looks.indices.filter { looks[it].second == userId }
        "comments" -> feed.comments.values.filter { it.userId != userId && (feed.feeds[it.feedId]?.userId == userId || it.replyUserId == userId) }.map { it.id }
        "thumbs" -> feed.thumbs.keys.filter { feed.feeds[it.first]?.userId == userId && it.second != userId }
        else -> throw IllegalArgumentException(list)
    }.toSet()

    /** What each user's lists held when last opened; what is not there yet counts as new. */
    val seen = HashMap<Pair<Long, String>, Set<Any>>()

    fun markSeen(userId: Long, list: String) { seen[userId to list] = listKeys(userId, list) }

    /** The signed-in user as the app keeps it: the profile, the gift points and what is new in each list. */
    fun selfJson(user: Profile): JsonObject = Gson().toJsonTree(user).asJsonObject.apply {
        addProperty("giftPoints", giftPoints(user))
        for ((field, list) in listOf("newFansNum" to "fans", "newWinkNum" to "winks", "newVisitorNum" to "looks",
                "commentUnRead" to "comments", "thumbUnRead" to "thumbs")) {
            addProperty(field, (listKeys(user.id, list) - seen[user.id to list].orEmpty()).size)
        }
    }

    // winks, fans, gifts, VIP orders
    class Wink(val fromId: Long, val toId: Long, val time: Long) { var count = 1 }
    class GiftItem(val id: Int, val name: String, val coin: Int, val type: Int)
    class GiftGiven(val id: Long, val fromId: Long, val toId: Long, val giftId: Int, val time: Long, val from: String?)

    val winks = ArrayList<Wink>()
    val winkSkips = HashSet<Pair<Long, Long>>()
    val giftTypes = linkedMapOf(1 to "热门", 2 to "背包")
    val gifts = arrayListOf(
        GiftItem(1, "玫瑰", 10, 1),
        GiftItem(2, "爱心", 50, 1),
        GiftItem(3, "跑车", 500, 1),
        GiftItem(4, "小熊", 0, 2)
    )
    val giftStock = HashMap<Pair<Long, Int>, Int>()
    val giftsGiven = ArrayList<GiftGiven>()
    val vipProducts = listOf(
        mapOf("id" to 1, "name" to "1个月", "month" to 1, "price" to 30, "priceRuler" to 45, "priceSaveTip" to "", "typeTip" to "", "coin" to 0, "priceAverageTip" to "30元/月"),
        mapOf("id" to 2, "name" to "3个月", "month" to 3, "price" to 78, "priceRuler" to 135, "priceSaveTip" to "省57元", "typeTip" to "推荐", "coin" to 0, "priceAverageTip" to "26元/月"),
        mapOf("id" to 3, "name" to "12个月", "month" to 12, "price" to 258, "priceRuler" to 540, "priceSaveTip" to "省282元", "typeTip" to "", "coin" to 0, "priceAverageTip" to "21.5元/月")
    )
    val vipOrders = LinkedHashMap<String, Triple<Long, Int, Long?>>()
    val albums = HashMap<Long, ArrayList<String>>()
    val hiddenAlbums = HashSet<Long>()
    // tag groups by name, each a list of ids named in tagNames; the task centre
    val tagGroups = LinkedHashMap<String, List<Int>>()
    class Task(val id: Long, val type: Int, val kind: String, val title: String, val coin: Int)
    val taskTypes = linkedMapOf(1 to "每日任务", 2 to "新手任务")
    val tasks = listOf(
        Task(1, 1, "feedThumb", "给一条动态点赞", 0), Task(2, 1, "drift", "扔一个漂流瓶", 0),
        Task(3, 2, "avatar", "上传头像", 10), Task(4, 2, "appComment", "应用市场好评", 30)
    )
    val tasksDone = HashSet<Pair<Long, Long>>()
    /** The profile editors' examples (example/profession, example/purpose). */
    val examples = mapOf("profession" to arrayListOf("学生", "教师", "设计师", "程序员", "医生"), "purpose" to arrayListOf("交友", "聊天", "找对象"))

    fun vipPrice(req: Request): Any? =
        (vipProducts + coinProducts).firstOrNull { it["id"] == req.int("vipId") }?.get("price") ?: throw ApiError(500, "会员套餐不存在")

    fun newVipOrder(req: Request, channel: String): String {
        val vipId = req.int("vipId") ?: throw ApiError(500, "缺少参数 vipId")
        vipPrice(req)
        val order = "${channel}_${req.user.id}_${vipOrders.size + 1}"
        vipOrders[order] = Triple(req.user.id, vipId, req.long("giveId"))
        return order
    }
    // ban word rules handed to the app, face verification orders
    class BanWord(val banWord: String, val type: Int)
    class FaceOrder(val orderNo: String, val userId: Long, val photo: String, val faceId: String, val nonce: String, val time: Long)

    val banWords = ArrayList<BanWord>()
    val faceOrders = LinkedHashMap<String, FaceOrder>()
}

// dice rolls and gift requests between users
class DiceRoll(val fromId: Long, val toId: Long, val num: Int)

class GiftAsk(val fromId: Long, val askId: Long, val type: Int)

// bombs thrown (target, muted until), gift combos by record
class ChatExtras {
    val bans = ArrayList<Pair<Long, Long>>()
    val combos = HashMap<Long, Int>()
}

private val chatExtrasByState = java.util.WeakHashMap<ServerState, ChatExtras>()
private val ServerState.chatExtras: ChatExtras get() = synchronized(chatExtrasByState) { chatExtrasByState.getOrPut(this) { ChatExtras() } }
val ServerState.bans: MutableList<Pair<Long, Long>> get() = chatExtras.bans
val ServerState.combos: MutableMap<Long, Int> get() = chatExtras.combos
