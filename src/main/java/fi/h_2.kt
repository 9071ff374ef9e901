package fi

import app.util2.s_2

abstract class h_2(@JvmField val e: Int, completion: di.d_2<Any?>?) :
        c_2(completion), li.f_2<Any?> {
    /**
     * e is fixed at construction, so arity never changes.
     */
    final override val arity: Int
        get() = e

    final override fun toString(): String =
            if (b == null) s_2.a(this) else super.toString()
}
