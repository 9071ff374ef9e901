/*
 * Adapts a callback that takes Any? into one that takes a list of strings.
 */
package app.upload

class ListResultCallback(private val callback: (Any?) -> Unit) : (List<String>) -> Unit {
    override fun invoke(paths: List<String>) = callback(paths)
}
