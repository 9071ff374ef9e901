package app.prefs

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
}
