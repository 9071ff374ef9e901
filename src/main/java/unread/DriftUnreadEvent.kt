/*
 * A memberless class whose type alone identifies it.
 */
package unread

class DriftUnreadEvent
