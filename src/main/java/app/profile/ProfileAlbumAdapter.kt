/*
 * Shows a list of image paths as a row of square thumbnails: setData replaces the whole list and
 * redraws every row, each holder wraps one ImageView built in code, and a tap on any thumbnail
 * calls onAlbumClick without saying which one was tapped.
 */
package app.profile

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.loadImage

class ProfileAlbumAdapter : RecyclerView.Adapter<ProfileAlbumAdapter.Holder>() {
    var onAlbumClick: (() -> Unit)? = null
    private val items = mutableListOf<String>()

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    fun setData(list: List<String>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // 48 dp in pixels, so at density 3.0 each thumbnail is 144 by 144 pixels.
        val size = (parent.resources.displayMetrics.density * 48).toInt()
        val image = ImageView(parent.context)
        image.layoutParams = ViewGroup.MarginLayoutParams(size, size)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return Holder(image)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.image.loadImage(items[position])
        holder.image.setOnClickListener { onAlbumClick?.invoke() }
    }

    override fun getItemCount() = items.size
}
