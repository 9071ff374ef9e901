/*
 * Click handler for one star: applies a rating of 1 to the comment dialog.
 */
package actions

import android.view.View
import com.lanvetra.xin.custom.dialog.AppCommentDialog

class RatingStar1Action(private val dialog: AppCommentDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.applyRating(1)
    }
}
