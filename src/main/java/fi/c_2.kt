/*
 * Continuation base holding a coroutine context, taken from completion unless given, plus a cached
 * intercepted continuation d.
 */
package fi

abstract class c_2 : a_2 {
    constructor(completion: kotlin.coroutines.Continuation<Any?>?) : this(completion, completion?.context)

    constructor(completion: kotlin.coroutines.Continuation<Any?>?, context: kotlin.coroutines.CoroutineContext?) : super(completion) {
        c = context
    }

    @JvmField
    val c: kotlin.coroutines.CoroutineContext?

    override val context: kotlin.coroutines.CoroutineContext
        get() = c!!

    @Transient
    @JvmField
    var d: kotlin.coroutines.Continuation<Any?>? = null

    /**
     * Passes a cached d other than this to the context element under di.e_2.a_2.b, then sets d to
     * b_2.b.
     */
    override fun o() {
        val intercepted = d
        if (intercepted != null && intercepted !== this) {
            (context.get(di.e_2.a_2.b)!! as di.e_2).h(intercepted)
        }
        this.d = b_2.b
    }
}
