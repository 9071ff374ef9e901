/*
 * A contract for panels that are told to gain or lose focus through setFocus.
 */
package panel

interface FocusAware {
    fun setFocus(focus: Boolean)
}
