package app.db

import app.base.BaseView
import rx.functions.Action1

class ZenvaNoListener(private val target: Any, private val kind: Int) : Action1<Throwable> {
    override fun call(error: Throwable) {
        when (kind) {
            6, 11 -> (target as BaseView).showError(error)
        }
    }
}
