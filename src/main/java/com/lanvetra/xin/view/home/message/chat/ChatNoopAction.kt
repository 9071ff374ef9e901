/*
 * Shared no-argument callback in the chat package that does nothing when invoked.
 */
package com.lanvetra.xin.view.home.message.chat

object ChatNoopAction : () -> Unit {
    override fun invoke() {
    }
}
