/*
 * A memberless class; only its type tells one event from another.
 */
package push

class ThumbEvent
