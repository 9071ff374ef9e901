// wrapper handing on to RxJava 1 (io.reactivex:rxjava)
package callbacks

import rx.functions.Action1

object NoOpCallbacks {
    val EMPTY: Action1<Any?> = Action1 { }
}
