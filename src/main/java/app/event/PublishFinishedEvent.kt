/*
 * An empty event type with no fields, used as a signal by its type alone.
 */
package app.event

class PublishFinishedEvent
