// wrapper handing on to RxJava 1 (io.reactivex:rxjava)
package schedulers

import rx.Scheduler
import rx.schedulers.Schedulers

object BackgroundSchedulers {
    val IO: Scheduler = Schedulers.io()
}
