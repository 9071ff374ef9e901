/*
 * Click handler for one star: applies a rating of 5 to the comment dialog.
 */
package actions

import android.view.View
import com.lanvetra.xin.custom.dialog.AppCommentDialog

class RatingStar5Action(private val dialog: AppCommentDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.applyRating(5)
    }
}
