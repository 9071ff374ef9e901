// wrapper handing on to RxAndroid 1 (io.reactivex:rxandroid)
package mainthread

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers

object MainThreadSchedulers {
    val MAIN: Scheduler = AndroidSchedulers.mainThread()
}
