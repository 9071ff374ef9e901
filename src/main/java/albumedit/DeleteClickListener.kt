/*
 * Forwards this row's image path to the adapter's onDeleteListener on each tap.
 */
package albumedit

import android.view.View

class DeleteClickListener(private val adapter: AlbumEditAdapter, private val item: String):(View) -> Unit{
    override fun invoke(v: View) {
        adapter.onDeleteListener?.invoke(item)
    }

}
