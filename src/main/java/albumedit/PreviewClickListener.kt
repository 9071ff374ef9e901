/*
 * Starts ImagePagerActivity with every path in the adapter, opening it at the tapped row.
 */
package albumedit

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.view.common.ImagePagerActivity

class PreviewClickListener(private val adapter: AlbumEditAdapter, private val holder: BaseViewHolder):(View)-> Unit {

    override fun invoke(v: View) {
        ImagePagerActivity.ImageLauncher.start(
            adapter.context,
            adapter.data,
            holder.layoutPosition
        )
    }
}
