/*
 * A fieldless event; MineFragment subscribes to it and fetches the user info from the server
 * again.
 */
package app.event

class FlopEmptyEvent
