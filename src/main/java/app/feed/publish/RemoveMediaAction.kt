package app.feed.publish

import android.view.View
import com.luck.picture.lib.entity.LocalMedia

class RemoveMediaAction(private val adapter: MediaImageAdapter, private val media: LocalMedia) : (View) -> Unit {
    override fun invoke(v: View) {
        // The delete listener runs after adapter.remove has been called with the same media item.
        adapter.remove(media)
        adapter.onDeleteListener?.invoke(media)
    }
}
