/*
 * Continuation base fixed to the di.g_2.b context; init rejects any completion whose context is a
 * different object.
 */
package fi

abstract class g_2(completion: kotlin.coroutines.Continuation<Any?>?) :
        a_2(completion) {
    final override val context: kotlin.coroutines.CoroutineContext
        get() = di.g_2.b

    init {
        require(completion == null || completion.context === di.g_2.b) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }
}
