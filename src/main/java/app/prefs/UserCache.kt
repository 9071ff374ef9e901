/*
 * Keeps the signed-in profile in a memory field backed by the "user" pref as Gson JSON, and
 * answers account questions from it. While the field is null, get parses the stored text; once it
 * is set, reads reuse it. Writes go through update, which replaces both copies and posts
 * UserUpdateEvent. The counter helpers change the cached object and then call update.
 */
package app.prefs

import app.event.UserLogoutEvent
import app.event.UserUpdateEvent
import app.model.UserProfile2
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

/** The signed-in user's profile, kept in memory and in "xin.data" under "user". */
object UserCache : PrefStore() {
    private var user: UserProfile2? = null

    /**
     * Reads as 0 when no user is cached; isSelf rejects 0, so with no user nothing counts as self.
     */
    val userId: Long
        get() = get()?.id ?: 0

    fun get(): UserProfile2? {
        if (user == null) {
            user = get("user")?.takeIf { it.isNotBlank() }?.let { Gson().fromJson(it, UserProfile2::class.java) }
        }
        return user
    }

    fun update(profile: UserProfile2?) {
        // A null profile is ignored: nothing is stored and no event is posted.
        profile ?: return
        user = profile
        update("user", Gson().toJson(profile))
        // The screens showing the user (profile, album, coins, VIP, ...) redraw on this event.
        EventBus.getDefault().post(UserUpdateEvent())
    }

    /** Signs out: the user and the stored account are cleared; [logout] also posts UserLogoutEvent. */
    fun delete(logout: Boolean = true) {
        user = null
        update("user", "")
        AuthManager.delete()
        if (logout) EventBus.getDefault().post(UserLogoutEvent())
    }

    fun isVip(): Boolean = get()?.isVip() == true

    fun isSelf(id: Long): Boolean = id != 0L && id == userId

    fun haveAlbum(): Boolean = get()?.haveAlbum() == true

    fun isBanWord(): Boolean = get()?.isBanWord() == true

    /**
     * False when no user is cached; otherwise a blank intro, a blank profession or a null height
     * means the profile needs filling.
     */
    fun needProfileFill(): Boolean =
        get()?.let { it.intro.isNullOrBlank() || it.profession.isNullOrBlank() || it.height == null } ?: false

    fun haveDriftRemind(): Boolean = (get()?.driftUnRead ?: 0) > 0
    fun isReal(): Boolean = get()?.isReal() == true

    /**
     * These helpers change the cached object in place and then persist it through update; with no
     * user they do nothing and return null.
     */
    fun fansClear() = get()?.let { it.newFansNum = 0; update(it) }

    fun winkClear() = get()?.let { it.newWinkNum = 0; update(it) }

    fun lookClear() = get()?.let { it.newVisitorNum = 0; update(it) }

    val isYoungMode: Boolean
        get() = get()?.youngMode == 1

    fun banWordCountSub() {
        val profile = get() ?: return
        // Decrements without going below zero: 1 becomes 0, while 0 or a null count stays 0.
        profile.banWordCount = ((profile.banWordCount ?: 0) - 1).coerceAtLeast(0)
        update(profile)
    }

    // the unread notice count (comments and likes)
    fun remindNum(): Int = get()?.let { (it.commentUnRead ?: 0) + (it.thumbUnRead ?: 0) } ?: 0

    fun haveRemind(): Boolean = remindNum() > 0

    fun canPushDevice(): Boolean = !AppSettings.isPushDeviceDone()

    fun driftUnread(): Int = get()?.driftUnRead ?: 0

    /**
     * Example: 2 new fans, 1 visitor and a null wink count give 3.
     */
    fun mineUnread(): Int = get()?.let { (it.newFansNum ?: 0) + (it.newVisitorNum ?: 0) + (it.newWinkNum ?: 0) } ?: 0

    fun haveMineUnread(): Boolean = mineUnread() > 0
    val isVip: Boolean @JvmName("isVipValue") get() = isVip()

    /**
     * A missing profile counts as 0 credit and a null chatCredit as 0, so a target without a
     * threshold passes whenever the user's own credit is at least 0.
     */
    fun homeCanChat(user: UserProfile2): Boolean = (get()?.creditValue ?: 0) >= (user.chatCredit ?: 0)
}
