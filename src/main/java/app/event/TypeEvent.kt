/*
 * Event carrying a single int type code.
 */
package app.event

class TypeEvent(val type: Int)
