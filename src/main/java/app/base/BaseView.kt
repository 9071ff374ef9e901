/*
 * Lets a presenter pass a failure back to its view for display.
 */
package app.base

interface BaseView {
    fun showError(error: Throwable): Unit
}
