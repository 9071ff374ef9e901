/*
 * Wraps PrefStore keys behind typed accessors, some through the plain calls and some through the
 * ByUser calls. TagRule, Skin and chat photo lists are stored as Gson JSON text, and an unset or
 * blank value reads back as null. Several settings have both a function and a property form that
 * run the same code, and @JvmName gives the property accessors JVM names that don't clash with the
 * functions.
 */
package app.prefs

import app.model.Skin
import app.model.TagRule
import com.google.gson.Gson

/**
 * The app's own settings in "xin.data": the user clause consent and the UI mode ("1" light, "0"
 * follow the system, "-1" dark; unset follows the system).
 */
object AppSettings : PrefStore() {

    fun checkUserClause(): Boolean = getBoolean("user_clause")

    fun setAgreeUserClause() = updateBooleanCommit("user_clause", true)

    fun backAgreeUserClause() = updateBooleanCommit("user_clause", false)

    fun setUIMode(mode: String) = update("ui_mode", mode)

    fun uiIsLight(): Boolean = get("ui_mode") == "1"

    fun uiIsDark(): Boolean = get("ui_mode") == "-1"

    fun uiFollowSys(): Boolean = !uiIsLight() && !uiIsDark()

    // drift and match filters, drift skin
    val driftScreen: TagRule?
        @JvmName("driftScreenValue") get() = getByUser("drift_screen")?.takeIf { it.isNotBlank() }?.let { Gson().fromJson(it, TagRule::class.java) }

    /**
     * Function form of driftScreen; both parse the stored JSON again on every call.
     */
    fun getDriftScreen(): TagRule? = driftScreen

    var driftScreenType: TagRule?
        @JvmName("driftScreenTypeValue") get() = driftScreen
        @JvmName("driftScreenTypeSet") set(value) = setDriftScreenType(value)

    /**
     * A null rule stores blank text, which the getter skips and reads back as null; matchScreen is
     * stored the same way.
     */
    fun setDriftScreenType(rule: TagRule?) = updateByUser("drift_screen", if (rule == null) "" else Gson().toJson(rule))

    val matchScreen: TagRule?
        @JvmName("matchScreenValue") get() = getByUser("match_screen")?.takeIf { it.isNotBlank() }?.let { Gson().fromJson(it, TagRule::class.java) }

    fun getMatchScreen(): TagRule? = matchScreen

    fun setMatchScreenType(rule: TagRule?) = updateByUser("match_screen", if (rule == null) "" else Gson().toJson(rule))

    val driftSkin: Skin?
        @JvmName("driftSkinValue") get() = getByUser("drift_skin")?.takeIf { it.isNotBlank() }?.let { Gson().fromJson(it, Skin::class.java) }

    fun getDriftSkin(): Skin? = driftSkin
    // the chat tip strip, the notification reminder, the per-user guide state
    fun canShowChatTip(): Boolean = !getBooleanByUser("chat_tip_hidden")

    /**
     * The key records that the tip is hidden, so an unset key means the tip shows, and after this
     * call canShowChatTip returns false.
     */
    fun setShowChatTip() = updateBooleanByUser("chat_tip_hidden", true)

    fun canShowNotify(): Boolean = !getBooleanByUser("notify_reminded")

    /**
     * Stores notify_reminded as true, so canShowNotify returns false from then on.
     */
    fun setCanShowNotify() = updateBooleanByUser("notify_reminded", true)

    /**
     * The key embeds id, so each id keeps its own flag; id 42, for example, uses
     * chat_guide_shrink_42.
     */
    fun isChatGuideShrink(id: Long?): Boolean = getBooleanByUser("chat_guide_shrink_$id")

    fun setChatGuideShrink(id: Long?, shrink: Boolean) = updateBooleanByUser("chat_guide_shrink_$id", shrink)

    // push device parameters reported once per user
    fun setPushDevice() = updateBooleanByUser("push_device", true)

    fun isPushDeviceDone(): Boolean = getBooleanByUser("push_device")
    // personalised recommendation, the sun screen's one-time guide
    fun personRecommend(): Boolean = !getBoolean("person_recommend_off")

    /**
     * Stored inverted as person_recommend_off, so an unset key reads as on;
     * setPersonRecommend(false) writes true, and personRecommend() then returns false.
     */
    fun setPersonRecommend(on: Boolean) = updateBoolean("person_recommend_off", !on)

    var personRecommend: Boolean
        @JvmName("personRecommendValue") get() = personRecommend()
        @JvmName("personRecommendSet") set(value) = setPersonRecommend(value)

    fun canSunTipGuide(): Boolean = !getBooleanByUser("sun_tip_finish")

    fun setSunTipFinish() = updateBooleanByUser("sun_tip_finish", true)
    // the quick-photo list of the chat screen
    class ChatPhoto(val paths: List<String>?)

    /**
     * Rebuilt from JSON on every read; a missing or blank value gives a ChatPhoto whose paths is
     * null rather than an empty list.
     */
    val chatPhoto: ChatPhoto
        get() = ChatPhoto(getByUser("chat_photo")?.takeIf { it.isNotBlank() }?.let { Gson().fromJson(it, Array<String>::class.java).toList() })

    fun updateChatPhoto(paths: List<String>) = updateByUser("chat_photo", Gson().toJson(paths))

    /**
     * Records the current wall-clock milliseconds in the plain store, not through a ByUser call.
     */
    fun setRefreshUserTime() = updateLong("refresh_user_time", System.currentTimeMillis())
}
