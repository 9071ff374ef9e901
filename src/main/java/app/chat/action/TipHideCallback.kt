/*
 * Queues a hide message to MessageTipHandler under its own hash code.
 */
package app.chat.action

object TipHideCallback : () -> Unit {
    override fun invoke() {
        MessageTipHandler.sendEmptyMessage(MessageTipHandler.hashCode())
    }
}
