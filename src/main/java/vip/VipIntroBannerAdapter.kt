/*
 * Banner adapter that shows each BadgeInfo as one pager_vip_intro page. onCreateHolder inflates
 * the page into an IntroViewHolder. onBindView writes the label as the title, iconUrl as the info
 * text and sortOrder as the image resource.
 */
package vip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.BadgeInfo
import com.lanvetra.xin.R
import com.youth.banner.adapter.BannerAdapter

class VipIntroBannerAdapter(private val context: Context, vips: List<BadgeInfo>) :
    BannerAdapter<BadgeInfo, VipIntroBannerAdapter.IntroViewHolder>(vips) {

    class IntroViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up once, on first access, and then reused across rebinds of this
         * holder.
         */
        val tvTitle by lazy { view.findViewById<TextView>(R.id.tv_title) }
        val tvInfo by lazy { view.findViewById<TextView>(R.id.tv_info) }
        val ivRes by lazy { view.findViewById<ImageView>(R.id.iv_res) }
    }

    override fun onBindView(
        holder: IntroViewHolder,
        data: BadgeInfo,
        position: Int,
        size: Int
    ) {
        holder.tvTitle.text = data.label
        holder.tvInfo.text = data.iconUrl
        // sortOrder goes straight to setImageResource, so it must hold a drawable resource id.
        holder.ivRes.setImageResource(data.sortOrder)
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ) = IntroViewHolder(LayoutInflater.from(context).inflate(R.layout.pager_vip_intro, parent, false))
}
