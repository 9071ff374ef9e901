/*
 * Contract for anything that can report a Java Class object.
 */
package app.util2

interface ClassSource {
    fun getJClass(): Class<*>
}
