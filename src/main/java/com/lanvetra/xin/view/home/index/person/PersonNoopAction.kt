/*
 * A single shared no-argument callback that does nothing when invoked.
 */
package com.lanvetra.xin.view.home.index.person

object PersonNoopAction : () -> Unit {
    override fun invoke() {
    }
}
