/*
 * Holds a process-wide unread count in a mutable singleton field that starts at 0.
 */
package app.im

object ImState {
    var unreadCount = 0
}
