/*
 * Marker class with no state; an instance carries meaning only through its type.
 */
package event

class HeartbeatEvent
