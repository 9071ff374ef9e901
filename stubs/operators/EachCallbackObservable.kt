// wrapper handing on to RxJava 1 (io.reactivex:rxjava)
package operators

import rx.Observable
import rx.functions.Action1

/**
 * Runs the callbacks before passing each event on.
 */
class EachCallbackObservable<T>(source: Observable<T>, onNext: Action1<in T>, onError: Action1<in Throwable>) :
    Observable<T>(OnSubscribe<T> { source.doOnNext(onNext).doOnError(onError).unsafeSubscribe(it) })
