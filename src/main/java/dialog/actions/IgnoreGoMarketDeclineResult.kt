/*
 * Success callback that accepts any result and does nothing with it.
 */
package dialog.actions

internal object IgnoreGoMarketDeclineResult : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}
