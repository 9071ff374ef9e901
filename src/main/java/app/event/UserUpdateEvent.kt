/*
 * UserCache.update posts this after every stored profile change, and MineFragment redraws its user
 * views when it arrives.
 */
package app.event

class UserUpdateEvent
