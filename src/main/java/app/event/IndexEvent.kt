/*
 * Open class holding an int index, so subclasses can extend it.
 */
package app.event

open class IndexEvent(val index: Int)
