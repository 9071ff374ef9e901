/*
 * A load-more footer that inflates view_load_more_vip and gives each load state its own child
 * view. The load-end view also acts as a button: tapping it opens a VipDialog centred over the
 * activity that ActivityTracker reports as current.
 */
package ui.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.setOnClickHandler
import app.util.ActivityTracker
import app.util.AppUtils
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.vip.VipDialog

class VipLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(
            R.layout.view_load_more_vip, parent, false
        )
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        // The handler is set again each time the library asks for this view.
        return holder.getView<View>(R.id.load_more_load_end_view).also {
            it.setOnClickHandler {
                // The tap does nothing when no current activity is tracked.
                val c = ActivityTracker.currentActivity ?: return@setOnClickHandler
                val dialog = VipDialog(c, 2)
                AppUtils.showCenterPopup(c, dialog, true)
            }
        }
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }
}
