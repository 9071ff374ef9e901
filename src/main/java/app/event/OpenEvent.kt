/*
 * Event carrying a single boolean open flag.
 */
package app.event

class OpenEvent(val open: Boolean)
