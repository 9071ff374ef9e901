/*
 * A RecyclerView that attaches an ItemTouchHelper driven by CardSwipeCallback whenever its layout
 * manager is a CardStackLayoutManager, and drops the previous helper on each change.
 */
package com.lanvetra.xin.custom.view.swipeCard

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class CardStackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private var touchHelper: ItemTouchHelper? = null

    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)
        // Detached first so the earlier helper stops handling touches; with any other layout
        // manager no helper stays attached.
        touchHelper?.attachToRecyclerView(null)
        touchHelper = (layout as? CardStackLayoutManager)?.let { ItemTouchHelper(CardSwipeCallback(it)) }
        touchHelper?.attachToRecyclerView(this)
    }
}
