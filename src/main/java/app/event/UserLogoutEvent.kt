/*
 * UserCache.delete posts this event when its logout flag is true; the event carries no data.
 */
package app.event

class UserLogoutEvent
