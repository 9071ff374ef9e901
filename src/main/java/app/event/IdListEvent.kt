/*
 * Event carrying a read-only list of string ids.
 */
package app.event

class IdListEvent(val ids : List<String>)
