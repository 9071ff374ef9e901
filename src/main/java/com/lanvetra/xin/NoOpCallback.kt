/*
 * A shared callback that accepts any value and does nothing.
 */
package com.lanvetra.xin

class NoOpCallback : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        /* no-op */
    }

    companion object {
        val instance = NoOpCallback()
    }
}
