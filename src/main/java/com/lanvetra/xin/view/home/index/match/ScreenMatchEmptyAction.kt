package com.lanvetra.xin.view.home.index.match

/**
 * A stateless no-op function object, given to ScreenMatchDialog in MatchInfoActivity as its
 * action.
 */
object ScreenMatchEmptyAction : () -> Unit {
    // Does nothing.
    override fun invoke() {

    }
}
