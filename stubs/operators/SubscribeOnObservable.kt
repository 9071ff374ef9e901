// wrapper handing on to RxJava 1 (io.reactivex:rxjava)
package operators

import rx.Observable
import rx.Scheduler

class SubscribeOnObservable<T>(source: Observable<T>, scheduler: Scheduler) :
    Observable<T>(OnSubscribe<T> { source.subscribeOn(scheduler).unsafeSubscribe(it) })
