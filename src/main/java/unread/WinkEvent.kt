/*
 * A memberless class; an instance holds nothing but its type.
 */
package unread

class WinkEvent
