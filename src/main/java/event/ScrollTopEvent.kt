/*
 * Stateless marker class; only its type distinguishes it from other events.
 */
package event

class ScrollTopEvent
