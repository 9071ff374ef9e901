/*
 * Both fields default to 0, so UnReadMessageEvent() equals UnReadMessageEvent(0, 0).
 */
package app.event

data class UnReadMessageEvent constructor(val num: Int = 0, val type:Int =0)
