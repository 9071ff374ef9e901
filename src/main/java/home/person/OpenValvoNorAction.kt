/*
 * Starts ValvoNorActivity, passing it the value returned by host.d().
 */
package home.person

import com.lanvetra.xin.view.home.mine.real.ValvoNorActivity

class OpenValvoNorAction(val host: ActivityHost) : () -> Unit {
    override fun invoke() {
        ValvoNorActivity.Starter.start(host.d())
    }
}
