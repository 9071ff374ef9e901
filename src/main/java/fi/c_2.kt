package fi

abstract class c_2 : a_2 {
    /**
     * With a null completion the context stays null, and reading context then throws.
     */
    constructor(completion: di.d_2<Any?>?) : this(completion, completion?.context)

    constructor(completion: di.d_2<Any?>?, context: di.f_2?) : super(completion) {
        c = context
    }

    @JvmField
    val c: di.f_2?

    override val context: di.f_2
        get() = c!!

    @Transient
    @JvmField
    var d: di.d_2<Any?>? = null

    override fun o() {
        val intercepted = d
        if (intercepted != null && intercepted !== this) {
            (context.get(di.e_2.a_2.b)!! as di.e_2).h(intercepted)
        }
        this.d = b_2.b
    }
}
