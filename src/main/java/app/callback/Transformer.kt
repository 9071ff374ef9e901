/*
 * A one-argument function type that also carries StoreLimits and an execute step.
 */
package app.callback

interface Transformer<T, V> : StoreLimits<V>, (T) -> V {
    fun execute()
}
