/*
 * Links each instance to another via b() and exposes an optional StackTraceElement.
 */
package fi

interface d_2 {
    fun b(): d_2?
    fun g(): StackTraceElement?
}
