/*
 * Wraps a list lambda and passes each call straight through to it.
 */
package app.upload

class ForwardingListCallback(private val callback: (List<String>) -> Unit) : (List<String>) -> Unit {
    override fun invoke(paths: List<String>) = callback(paths)
}
