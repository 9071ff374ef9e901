/*
 * Singleton () -> Unit whose invoke just calls w_2.e.l() once.
 */
package app.task

import androidx.lifecycle.w_2

object NoArgAction : () -> Unit {
    override fun invoke() {
        w_2.e.l()
    }
}
