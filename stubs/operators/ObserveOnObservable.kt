// wrapper handing on to RxJava 1 (io.reactivex:rxjava)
package operators

import rx.Observable
import rx.Scheduler

class ObserveOnObservable<T>(source: Observable<T>, scheduler: Scheduler, bufferSize: Int) :
    Observable<T>(OnSubscribe<T> { source.observeOn(scheduler, bufferSize).unsafeSubscribe(it) })
