/*
 * Lists users with an avatar, a nick and a check icon, and keeps the ids of the selected users in
 * selectedIds. setUsers marks every id of a new list as selected before showing it. convert then
 * draws each row. A tap on a row's check icon adds or removes that row's id and redraws the icon,
 * so the action handler reads the current choice from selectedIds.
 */
package app.useraction

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.view.AvatarView
import com.lanvetra.xin.custom.view.nick.NickText
import com.lanvetra.xin.view.home.index.person.PersonActivity
import app.common.setHidden
import app.common.setOnClickHandler
import app.model.UserProfile2

class SelectUserAdapter(
    val avatarClicked: Boolean,
    val avatarBlur: Boolean
) : BaseQuickAdapter<UserProfile2, BaseViewHolder>(R.layout.item_notify_user, null) {
    /**
     * setUsers only appends to this list, and the check icons add or remove single ids.
     */
    val selectedIds = arrayListOf<Long>()

    override fun convert(holder: BaseViewHolder, item: UserProfile2) {
        val avatar = holder.getView<AvatarView>(R.id.av_avatar)
        val nick = holder.getView<NickText>(R.id.nt_nick)
        val userCheck = holder.getView<ImageView>(R.id.iv_select)
        avatar.setUser(item, avatarClicked, NoOpCallback)
        NickText.refreshNick(nick, item, false, 0)
        // When the list holds one user or none, setHidden(false) is called and no toggle is wired,
        // so that user cannot be deselected.
        if (data.size <= 1) {
            userCheck.setHidden(false)
        } else {
            updateSelectIcon(userCheck, item)
        }
        // The row click that opens the profile page is wired only when avatarBlur is true.
        if (avatarBlur) {
            holder.itemView.setOnClickHandler { PersonActivity.open(context, item) }
        }
    }

    // Every user of a newly set list starts out selected.
    fun setUsers(newData: List<UserProfile2>) {
        selectedIds.addAll((newData as Iterable<UserProfile2>).map { it.id })
        setList(newData)
    }

    /**
     * Sets the icon from whether the id is in selectedIds, then installs a click that flips that
     * and calls this method again, so the icon and its listener stay in step. For example, with id
     * 7 selected the icon is yellow, and a tap removes 7 and turns it grey.
     */
    fun updateSelectIcon(userCheck: ImageView, userProfile: UserProfile2) {
        if (selectedIds.contains(userProfile.id)) {
            userCheck.setImageResource(R.drawable.ic_select_yellow)
            userCheck.setOnClickHandler { selectedIds.remove(userProfile.id); updateSelectIcon(userCheck, userProfile) }
        } else {
            userCheck.setImageResource(R.drawable.ic_select_gary)
            userCheck.setOnClickHandler { selectedIds.add(userProfile.id); updateSelectIcon(userCheck, userProfile) }
        }
    }
}
