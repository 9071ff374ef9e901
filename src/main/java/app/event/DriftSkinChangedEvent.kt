/*
 * An event class with no fields, so receivers can tell it apart only by its type.
 */
package app.event

class DriftSkinChangedEvent
