/*
 * Notification message whose string type is matched by the is-predicates to choose how to handle
 * it; each predicate is an exact, case-sensitive comparison.
 */
package app.model

class NotifyInfo {
    var type: String = ""
    var ableVibrate: Boolean? = false
    var user: UserProfile2? = null
    var reasonType:Int = 0
    var showTip:Boolean = false
    var dialogNotify: PopupDialog? = null
    fun isRefreshUser(): Boolean {
        return type == "refreshUser"
    }

    fun isUsersDialog(): Boolean {
        return type == "usersDialog"
    }

    fun isAPPComment(): Boolean {
        return type == "appComment"
    }

    fun isVipInfoRefresh(): Boolean {
        return type == "vipInfo"
    }

    /**
     * A null ableVibrate counts as no vibration.
     */
    fun haveVibrate(): Boolean {
        return ableVibrate == true
    }

    fun isAlbumTag(): Boolean {
        return type == "albumTag"
    }
}
