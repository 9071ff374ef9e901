/*
 * A class with no members, so only its type carries meaning.
 */
package unread

class MineUnreadEvent
