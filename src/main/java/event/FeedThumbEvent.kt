package event

class FeedThumbEvent(val feedId: Long, val belongId: Long, val thumbed: Boolean)
