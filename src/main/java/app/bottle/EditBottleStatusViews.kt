/*
 * View lookups for the bottle status dialog, each run when invoked: every class finds one view by
 * ID in that dialog, so it must run once the dialog's content is in place, or the non-null return
 * type makes a missing view throw.
 */
package app.bottle

import android.view.View
import android.widget.TextView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.bottle.EditBottleStatusDialog

class ContentLoadListener(private val dialog: EditBottleStatusDialog) : () -> TextView {
    override fun invoke(): TextView = dialog.findViewById(R.id.tv_content)
}

class TitleLoadListener(private val dialog: EditBottleStatusDialog) : () -> TextView {
    override fun invoke(): TextView = dialog.findViewById(R.id.tv_title)
}

class DeleteClickListener(private val dialog: EditBottleStatusDialog) : () -> View {
    override fun invoke(): View = dialog.findViewById(R.id.tv_delete)
}

class SelfViewClickListener(private val dialog: EditBottleStatusDialog) : () -> View {
    override fun invoke(): View = dialog.findViewById(R.id.ll_self)
}
