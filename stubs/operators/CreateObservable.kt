// wrapper handing on to RxJava 1 (io.reactivex:rxjava)
package operators

import rx.Observable

class CreateObservable<T>(source: Observable.OnSubscribe<T>) : Observable<T>(source)
