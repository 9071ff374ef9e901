package app.view

/** The time of the last accepted throttled click, shared by every view. */
object ClickGuard {
    var lastClickTime: Long = 0L
}
