/*
 * Feeds loaded profiles into the swipe-card fragment. An empty list only turns on the empty state
 * and leaves earlier items in place. A non-empty list is appended to the existing items and the
 * whole adapter is redrawn.
 */
package album

import app.model.UserProfile2

class AlbumListObserver(private val albumFragment: SwipeCardFragment) : (List<UserProfile2>) -> Unit {
    override fun invoke(albumList: List<UserProfile2>) {
        if (albumList.isEmpty()) {
            albumFragment.updateEmptyState(true)
        } else {
            albumFragment.updateEmptyState(false)
            albumFragment.adapter.items.addAll(albumList)
            albumFragment.adapter.notifyDataSetChanged()
        }
    }

}
