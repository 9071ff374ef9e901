/*
 * Shows a centered popup built from a PopupDialog, with a title, an optional info line, an OK
 * button, a close icon and a grid of selectable users. j() copies actionData onto the views of the
 * dialog_user_action layout. The OK and close handlers both receive the dialog itself.
 */
package com.lanvetra.xin.custom.dialog.user

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import app.common.setHidden
import app.common.setOnClickHandler
import app.common.setThrottledClick
import app.model.PopupDialog
import app.useraction.DismissClick
import app.useraction.SelectUserAdapter
import app.useraction.SelectUserAdapterFactory
import app.useraction.UserActionHandler

@SuppressLint("ViewConstructor")
class UserActionDialog(activity: Activity, val actionData: PopupDialog) :
    CenterPopupView(activity) {

    companion object {
        const val BASE_INDEX = 0
    }

    /**
     * Built by SelectUserAdapterFactory on first access, which happens in j() when the adapter is
     * attached to the grid.
     */
    val adapter: SelectUserAdapter by lazy(SelectUserAdapterFactory(this))

    override fun getImplLayoutId() = R.layout.dialog_user_action

    override fun j() {
        findViewById<TextView>(R.id.tv_title).text = actionData.title
        findViewById<TextView>(R.id.tv_info).apply {
            // no info text: hide the line
            if (actionData.info.isNullOrBlank()) setHidden(this, false)
            text = actionData.info
        }
        findViewById<TextView>(R.id.tv_ok).apply {
            text = actionData.okText
            setThrottledClick(this, UserActionHandler(this@UserActionDialog))
        }
        setOnClickHandler(findViewById<ImageView>(R.id.iv_close), DismissClick(this))
        findViewById<RecyclerView>(R.id.rv_user).apply {
            val size = actionData.users?.size ?: 0
            // at most three columns, at least one
            layoutManager = GridLayoutManager(context, if (size > 3) 3 else maxOf(size, 1))
            adapter = this@UserActionDialog.adapter
            // When users is null, setUsers is never called.
            actionData.users?.also(this@UserActionDialog.adapter::setUsers)
        }
    }

}
