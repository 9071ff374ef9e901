// wrapper handing on to RxJava 1 (io.reactivex:rxjava)
package observers

import rx.Observer

class IgnoringObserver : Observer<Any?> {
    override fun onNext(t: Any?) {}
    override fun onError(e: Throwable) {}
    override fun onCompleted() {}
}
