/*
 * Adds a fixed arity e as FunctionBase; toString defers to s_2.a while b is null.
 */
package fi

import app.util2.s_2

abstract class h_2(@JvmField val e: Int, completion: kotlin.coroutines.Continuation<Any?>?) :
        c_2(completion), kotlin.jvm.internal.FunctionBase<Any?> {
    final override val arity: Int
        get() = e

    final override fun toString(): String =
            if (b == null) s_2.a(this) else super.toString()
}
