/*
 * Keeps process-wide caches of server-supplied lists and settings, such as topics, tags, example
 * texts, prices, prizes and function settings, along with the loaders that fill them. Most loaders
 * treat an empty list or a null settings object as not yet loaded. In that case they send a
 * request, store the reply and pass it to the callback; otherwise they call the callback at once
 * with the cached value. Because emptiness is the only marker, an empty reply is fetched again on
 * the next call, and calls made before the first reply arrives each send their own request.
 */
package app.chat.action

import android.Manifest
import android.graphics.Color
import api.ApiClient
import app.chat.BadgeInfo
import app.common.sendRequest
import app.common.subscribeSimple
import app.chat.action.AlbumSummaryListener
import app.model.AppSettings
import app.model.Example
import app.model.GiftType as Friend
import app.model.GiftRecord
import app.model.ImageAction
import app.model.MatchInfo
import app.model.MemberProduct
import app.model.NamedInfo
import app.model.PanelPrize
import app.model.SelectableTag
import app.model.TagGroup
import app.model.Topic
import app.model.UserLevel
import app.model.UserProfile
import app.util.ActivityTracker
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.loader.LocalMediaPageLoader
import com.lanvetra.xin.R

object AppConfig {
    var hotTopics: List<Topic> = mutableListOf()
    var recommendTopics: List<Topic> = mutableListOf()
    var vipPrices = mutableListOf<MemberProduct>()
    var recommendTags: List<SelectableTag> = mutableListOf()
    var tagGroups = listOf<TagGroup>()
    var playTypes = listOf<UserLevel>()
    var giftTypes: List<Friend> = mutableListOf()
    var taskTypes = listOf<NamedInfo>()
    var playExamples = listOf<Example>()
    val watchedUsers = mutableListOf<MatchInfo>()
    val matchList = mutableListOf<String>()
    val purposeExamples = mutableListOf<String>()
    val professionExamples = mutableListOf<String>()
    var driftTips: List<String> = mutableListOf()
    val driftScreenRules = mutableListOf<app.model.TagRule>()
    val matchScreenRules = mutableListOf<app.model.TagRule>()
    val driftTags = mutableListOf<app.model.CoinItem>()
    var coinPrices = mutableListOf<MemberProduct>()
    var prizeList: List<PanelPrize> = mutableListOf()
    var zoneList = listOf<ImageAction>()
    /**
     * Null means the settings have not arrived yet; loadFunctionControl and getFunctionControl2
     * test it to decide whether to request them.
     */
    var functionControl: AppSettings? = null
    /**
     * Reading this goes through getFunctionControl2, so it can start a request and yields
     * AppSettings.default until a reply is stored.
     */
    val functionControl2: AppSettings @JvmName("readFunctionControl2") get() = getFunctionControl2()
    /**
     * loadLocalAlbums does anything only while this is empty; nothing in this object assigns it.
     */
    var cachedFingerprint = ""
    @JvmField var albumSummary = ""

    fun loadTaskTypes(onLoaded: (List<NamedInfo>) -> Unit) {
        if (taskTypes.isEmpty()) {
            sendRequest(ApiClient.getInstance().getTaskTypes(), null, { list -> taskTypes = list; onLoaded(list) })
        } else onLoaded(taskTypes)
    }

    /**
     * Returns at most the first five examples whose type equals index, in server order: eight
     * matches give the first five, and three give all three. The cache keeps the unfiltered reply,
     * so any other index can be served from it.
     */
    fun loadPlayExamples(index: Int, onLoaded: (List<Example>) -> Unit) {
        if (playExamples.isEmpty()) {
            sendRequest(ApiClient.getInstance().getPlayExamples(), null, {
                playExamples = it
                val filtered = it.filter { env -> env.type == index }.toMutableList()
                // subList is taken on a fresh filtered copy, so the list handed out is not a view
                // of playExamples.
                onLoaded(filtered.subList(0, if (filtered.size <= 5) filtered.size else 5))
            })
        } else {
            val filtered = playExamples.filter { env -> env.type == index }.toMutableList()
            val subList = filtered.subList(0, if (filtered.size <= 5) filtered.size else 5)
            onLoaded(subList)
        }
    }

    /**
     * Only the success path stores the settings, so while functionControl stays null each call
     * sends a new request.
     */
    fun loadFunctionControl(onLoaded: (AppSettings) -> Unit) {
        if (functionControl == null) {
            subscribeSimple(ApiClient.getInstance().getFunctionControl(), onSuccess = { functionControl = it; onLoaded(it) })
        } else onLoaded(functionControl!!)
    }

    @JvmStatic
    fun getRecommendTopics(count: Int, onLoaded: (List<Topic>) -> Unit) = processList(recommendTopics.toMutableList(), count, onLoaded)

    @JvmStatic
    fun getHotTopics(count: Int, onLoaded: (List<Topic>) -> Unit) = processList(hotTopics.toMutableList(), count, onLoaded)

    /**
     * Hands out a copy of the first count items, or of all items when count is at least the size:
     * with ten topics, count 3 gives three and count 12 gives ten. A negative count makes subList
     * throw.
     */
    private fun <T> processList(source: MutableList<T>, count: Int, onLoaded: (List<T>) -> Unit) {
        if (count >= source.size) onLoaded(source.toList())
        else {
            val targetList = source.subList(0, count)
            onLoaded(targetList.toList())
        }
    }

    /**
     * This list is a val, so the reply is appended rather than assigned, and the callback receives
     * the live cached list, not a copy.
     */
    fun loadPurposeExamples(onLoaded: (List<String>) -> Unit) {
        if (purposeExamples.isEmpty()) {
            sendRequest(ApiClient.getInstance().purposeExample(), null, {
                // Checked again inside the reply because two calls made while the list is empty
                // both send a request; without this check the second reply would append a
                // duplicate set.
                if (purposeExamples.isEmpty()) purposeExamples.addAll(it)
                onLoaded(purposeExamples)
            })
        } else onLoaded(purposeExamples)
    }

    fun loadPlayTypes(onLoaded: (List<UserLevel>) -> Unit) {
        if (playTypes.isEmpty()) {
            sendRequest(ApiClient.getInstance().getPlayTypes(), null, {
                playTypes = it
                onLoaded(it)
            })
        } else onLoaded(playTypes)
    }

    fun loadProfessionExamples(onLoaded: (List<String>) -> Unit) {
        if (professionExamples.isEmpty()) {
            sendRequest(ApiClient.getInstance().professionExample(), null, {
                if (professionExamples.isEmpty()) professionExamples.addAll(it)
                onLoaded(professionExamples)
            })
        } else onLoaded(professionExamples)
    }

    fun loadPrizes(onLoaded: (List<PanelPrize>) -> Unit) {
        // An empty reply is neither cached nor delivered, so onLoaded is not called and the next
        // call asks again.
        if (prizeList.isEmpty()) sendRequest(ApiClient.getInstance().prizeList(), null, { if (it.isNotEmpty()) { prizeList = it; onLoaded(it) } }) else onLoaded(prizeList)
    }

    fun loadDriftTips(onLoaded: (String) -> Unit) {
        // Each call picks a random tip. An empty reply yields no tip, so onLoaded is not called.
        if (driftTips.isEmpty()) sendRequest(ApiClient.getInstance().driftTip(), null, { driftTips = it; it.randomOrNull()?.let(onLoaded) }) else onLoaded(driftTips.random())
    }

    fun loadVipList(onLoaded: (List<MemberProduct>) -> Unit, force: Boolean) {
        // force skips the cache; the reply goes to BanWordListCallback, and this method never
        // writes vipPrices itself.
        if (vipPrices.isNotEmpty() && !force) onLoaded(vipPrices) else sendRequest(ApiClient.getInstance().vipList(), null, BanWordListCallback(onLoaded))
    }

    fun loadCoinPrices(onLoaded: (List<MemberProduct>) -> Unit, force: Boolean) {
        // Same shape as loadVipList, with the reply handled by ListSetter rather than stored here.
        if (coinPrices.isNotEmpty() && !force) onLoaded(coinPrices) else sendRequest(ApiClient.getInstance().coinPriceList(), null, ListSetter(onLoaded))
    }

    /**
     * Runs only while cachedFingerprint is empty and the storage permission check passes. Exceptions
     * are printed and swallowed.
     */
    fun loadLocalAlbums() {
        if (cachedFingerprint.isEmpty()) try {
            if (wj.a_2.a(ActivityTracker.currentActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) LocalMediaPageLoader(ActivityTracker.currentActivity, SelectorConfig()).loadAllAlbum(AlbumSummaryListener)
        } catch (ignored: Exception) { ignored.printStackTrace() }
    }

    /**
     * Changes only the first entry whose userId matches; no match or a null user leaves everything
     * unchanged.
     */
    fun setWatchedByUserId(env: Long, flag: Boolean) { watchedUsers.find { env == it.userId }?.user?.watched = flag }

    /**
     * Ignores its argument, which lets getFunctionControl2 start a load without reacting to the
     * result.
     */
    object ConfigNoopCallback : (AppSettings) -> Unit {
        override fun invoke(e: AppSettings) { }
    }

    /**
     * If nothing is cached, a load is started and this call returns AppSettings.default.
     */
    @JvmStatic
    fun getFunctionControl2(): AppSettings {
        if (functionControl == null) {
            loadFunctionControl(ConfigNoopCallback)
        }
        return functionControl ?: AppSettings.default
    }

    @JvmStatic
    fun buildVipFeatures(): MutableList<BadgeInfo> {
        val constants: MutableList<BadgeInfo> = ArrayList()
        Color.parseColor("#ff19a1")
        constants.add(BadgeInfo(1, "VIP标识", "头像VIP标识，昵称更夺目", R.drawable.ic_vip_icon_tag))
        Color.parseColor("#1482ff")
        constants.add(BadgeInfo(2, "更多机会", "用户加倍，选择加倍，时间更短", R.drawable.ic_vip_icon_user))
        Color.parseColor("#ff19a1")
        constants.add(BadgeInfo(3, "附近动态", "附近动态尽情看", R.drawable.ic_vip_icon_feed))
        Color.parseColor("#1482ff")
        constants.add(BadgeInfo(4, "谁看了我", "不错过一个机会认识你", R.drawable.ic_vip_icon_look))
        Color.parseColor("#ff19a1")
        constants.add(BadgeInfo(5, "谁关注我", "看看谁这么有眼光", R.drawable.ic_vip_icon_watched))
        Color.parseColor("#1482ff")
        constants.add(BadgeInfo(6, "活力值增长加倍", "活力值立即+50，每日2倍增长", R.drawable.ic_vip_icon_sun))
        Color.parseColor("#ff19a1")
        constants.add(BadgeInfo(14, "匿名功能", "说些秘密？不想被打扰？", R.drawable.ic_vip_icon_anonymous))
        Color.parseColor("#ff19a1")
        constants.add(BadgeInfo(7, "真人相册", "主页查看Ta的相册", R.drawable.ic_vip_icon_user))
        Color.parseColor("#1482ff")
        constants.add(BadgeInfo(8, "漂流瓶", "更多机会，直接畅聊", R.drawable.ic_vip_icon_drift))
        Color.parseColor("#ff19a1")
        constants.add(BadgeInfo(9, "WINK", "更多WINK，直接畅聊", R.drawable.ic_vip_icon_wink))
        Color.parseColor("#1482ff")
        constants.add(BadgeInfo(10, "隐藏相册", "查看他人相册，同时保护隐私", R.drawable.ic_vip_icon_screen))
        if (getFunctionControl2().driftScreenNeedVip && getFunctionControl2().showDriftScreen) {
            Color.parseColor("#ff19a1")
            constants.add(BadgeInfo(11, "漂流瓶筛选", "准确搜索，更容易匹配", R.drawable.ic_vip_icon_hide))
        }
        if (getFunctionControl2().matchScreenNeedVip && getFunctionControl2().showMatchScreen) {
            Color.parseColor("#1482ff")
            constants.add(BadgeInfo(13, "匹配筛选", "准确搜索，更容易匹配", R.drawable.ic_vip_icon_hide))
        }
        return constants
    }

    const val PLATFORM = "android"
    val CHANNEL: String get() = app.util.AppState.channel
    fun getSettings(): AppSettings = getFunctionControl2()
    fun preparePushDevice() = loadLocalAlbums()
    // purpose and profession pickers of the profile screen
    fun showPurpose(onPicked: (String) -> Unit) = loadPurposeExamples { showPicker(it, "交友目的", onPicked) }

    fun showProfession(onPicked: (String) -> Unit) = loadProfessionExamples { showPicker(it, "职业", onPicked) }

    /**
     * Returns without showing anything when no activity is current or the list is empty; the items
     * are copied, so the dialog does not hold the cached list.
     */
    private fun showPicker(items: List<String>, title: String, onPicked: (String) -> Unit) {
        val activity = app.util.ActivityTracker.currentActivity ?: return
        if (items.isEmpty()) return
        wheelpicker.SelectItemDialog(activity, items.toList(), title, 0, null, null) { _, item -> onPicked(item) }.show()
    }
}
