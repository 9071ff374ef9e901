package com.lanvetra.xin.view.home.index.match

/**
 * A stateless no-op function object, given to showRemindDialog in MatchInfoActivity as its action.
 */
object RemindEmptyAction : () -> Unit {
    // Does nothing.
    override fun invoke() {
    }
}
