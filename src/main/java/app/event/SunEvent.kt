/*
 * An event that carries just an index, handed up to IndexEvent's constructor.
 */
package app.event

class SunEvent(index: Int) : IndexEvent(index)
