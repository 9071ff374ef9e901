/*
 * Binds a list of photo URLs as circular images, and the deletable flag switches between pick mode
 * and delete mode. In pick mode a tap reports the URL through onPhotoClick. In delete mode the
 * delete view removes that URL, rebinds the list and saves the remaining list through
 * AppSettings.updateChatPhoto.
 */
package app.chat.dialogs

import android.widget.ImageView
import ui.adapter.BaseListAdapter
import app.common.loadImage
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setVisible
import app.prefs.AppSettings
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R

class FastPhotoAdapter : BaseListAdapter<String, BaseViewHolder>(layoutId = R.layout.item_fast_photo) {
        /**
         * The photo tap reads this flag at click time. The delete view's visibility is only set at
         * bind time, so visible rows need a rebind after a change.
         */
        var deletable = false
        var onPhotoClick: ((url: String) -> Unit)? = null
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<ImageView>(R.id.iv_photo).let {
                it.loadImage(item, isCircle = true)
                it.setOnClickHandler {
                    if (!deletable) onPhotoClick?.invoke(item)
                }
            }
            holder.getView<ImageView>(R.id.tv_delete).let {
                if (deletable) {
                    it.setVisible()
                    it.setOnClickHandler {
                        // remove drops only the first equal string, so with duplicate URLs one
                        // copy is left.
                        data.remove(item)
                        notifyDataSetChanged()
                        AppSettings.updateChatPhoto(data)
                    }
                } else
                    it.setHidden(false)
            }
        }

    }
