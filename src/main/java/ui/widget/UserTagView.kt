/*
 * Shows one SelectableTag's name in one of four layouts chosen by type. Type 1 is a toggle: each
 * tap flips the tag's selected flag, the colours follow that flag, and selectAction or
 * cancelAction reports the change. Type 2 forwards taps on its delete icon to deleteClick. The
 * callbacks are read at tap time, so they can be assigned after construction.
 */
package ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.status.StatusUpdater
import app.common.setOnClickHandler
import app.model.SelectableTag
import com.lanvetra.xin.R

/**
 * 用户标签
 */
@SuppressLint("ViewConstructor")
class UserTagView(context: Context, val userTag: SelectableTag, val type: Int) :
    FrameLayout(context) {

    private val nameView: TextView

    var deleteClick: ((SelectableTag) -> Unit)? = null
    var selectAction: ((SelectableTag) -> Unit)? = null
    var cancelAction: ((SelectableTag) -> Unit)? = null
    /**
     * The gate is consulted only when an unselected tag is tapped. If it is null or returns
     * anything but true, selection is blocked. Deselecting always proceeds.
     */
    var canClick: (() -> Boolean)? = null

    init {
        val layoutId = when (type) {
            1 -> R.layout.view_user_tag_dialog
            2 -> R.layout.view_user_tag_delete
            3 -> R.layout.view_user_tag_person
            else -> R.layout.view_user_tag_default
        }
        LayoutInflater.from(context).inflate(layoutId, this, true)
        nameView = findViewById(R.id.tv_name)

        refresh()
    }

    fun refresh() {
        nameView.text = userTag.name
        when (type) {
            1 -> {
                StatusUpdater.setTextColorRes(
                    nameView,
                    if (userTag.selected == true) R.color.white else R.color.accent
                )
                nameView.setBackgroundResource(if (userTag.selected == true) R.drawable.ui_round_accent_10dp else R.drawable.ui_border_accent)
                nameView.setOnClickHandler {
                    if (userTag.selected != true) {
                        val c = canClick?.invoke()
                        if (c != true) return@setOnClickHandler
                    }
                    userTag.selected = if (userTag.selected == true) false else true
                    if (userTag.selected == true) {
                        selectAction?.invoke(userTag)
                    } else {
                        cancelAction?.invoke(userTag)
                    }
                    // Restyles the tag for its new state, for example white text on the accent
                    // fill once selected, and binds the click handler again.
                    refresh()
                }
            }
            2 -> {
                findViewById<View>(R.id.iv_delete).setOnClickHandler {
                    deleteClick?.invoke(userTag)
                }
            }
        }
    }
}
