/*
 * A memberless class, told apart from the others by type alone.
 */
package unread

class LookEvent
