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

    // area G: the match filter, saved as the chosen rule
    fun setMatchScreenType(rule: app.model.TagRule) = update("match_screen", com.google.gson.Gson().toJson(rule))

    fun getMatchScreen(): app.model.TagRule? =
        get("match_screen")?.let { com.google.gson.Gson().fromJson(it, app.model.TagRule::class.java) }
}
