// wrapper handing on to RxJava 1 (io.reactivex:rxjava)
package reactive

import rx.internal.util.RxRingBuffer

object StreamDefaults {
    val bufferSize: Int = RxRingBuffer.SIZE
}
