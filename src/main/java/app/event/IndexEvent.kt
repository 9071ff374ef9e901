package app.event

/**
 * Event carrying a single Int index with no default value.
 */
class IndexEvent(val index: Int)
