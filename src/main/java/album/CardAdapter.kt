/*
 * Binds UserProfile2 entries to swipe cards showing avatar, nick and a sex, age and constellation
 * line; tapping a card calls the listener's hideOutLayout.
 */
package album

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.UserProfile2
import app.util.loadAvatar
import cardstack.CardStackListener
import com.lanvetra.xin.R

/**
 * items is the caller's list and is read directly, so any change to it needs a matching notify
 * call on this adapter.
 */
class CardAdapter(
    private val context: Context,
    val items: MutableList<UserProfile2>,
    private val listener: CardStackListener
) : RecyclerView.Adapter<CardAdapter.CardHolder>() {

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivAvatar: ImageView = view.findViewById(R.id.iv_avatar)
        val tvNick: TextView = view.findViewById(R.id.tv_nick)
        val tvInfo: TextView = view.findViewById(R.id.tv_info)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardHolder(LayoutInflater.from(context).inflate(R.layout.item_swipe_card, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val user = items[position]
        holder.ivAvatar.loadAvatar(user.avatar, false)
        holder.tvNick.text = user.nick
        // Null sex or constellation become empty text, e.g. sex null, age 25, constellation null
        // gives " 25岁 " with its surrounding spaces.
        holder.tvInfo.text = "${user.sex ?: ""} ${user.age}岁 ${user.constellation ?: ""}"
        // A tap only calls hideOutLayout and does not pass the card's user.
        holder.itemView.setOnClickListener { listener.hideOutLayout() }
    }

    override fun getItemCount() = items.size
}
