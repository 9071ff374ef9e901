/*
 * Carries no data, so subscribers react to the event's type alone.
 */
package app.bus

class UnreadChangedEvent
