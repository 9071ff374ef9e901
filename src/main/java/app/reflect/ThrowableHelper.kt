/*
 * Calls Throwable.addSuppressed through reflection instead of directly. The method is looked up
 * once, in a holder object, and the call is skipped when no match is found. createReflector
 * returns whatever b_2() produces, typed as Random.
 */
package app.reflect

import java.lang.reflect.Method
import random.b_2
import kotlin.random.Random

open class ThrowableHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // AddSuppressedHolder's init block runs the first time the holder is touched. That means
        // the scan over Throwable's public methods happens once, not on every call.
        val addSuppressedMethod: Method? = AddSuppressedHolder.ADD_SUPPRESSED_METHOD
        // If no matching method was found, the safe call makes this a no-op. Otherwise exception
        // is added to cause's suppressed list, and any exception thrown by invoke propagates to
        // the caller.
        addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createReflector(): Random {
        return b_2()
    }

    object AddSuppressedHolder {
        val ADD_SUPPRESSED_METHOD: Method?

        init {
            val methods = Throwable::class.java.methods
            var addSuppressedMethod: Method? = null
            for (method in methods) {
                if (method.getName() == "addSuppressed") {
                    val argsTypes =
                        method.getParameterTypes()

                    // Only the overload with exactly one Throwable parameter is taken. The first
                    // match ends the loop, and the value stays null if none exists.
                    if (argsTypes.size == 1 && argsTypes[0] == Throwable::class.java) {
                        addSuppressedMethod = method
                        break
                    }
                }
            }
            var getSuppressedMethod: Method? = null

            for (method in methods) {
                if (method.getName() == "getSuppressed") {
                    getSuppressedMethod = method

                    break
                }
            }

            ADD_SUPPRESSED_METHOD = addSuppressedMethod

        }
    }
}
