/*
 * A class with no members; an instance carries only its type.
 */
package unread

class FansEvent
