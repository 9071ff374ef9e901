/*
 * Supplies the prize dialog's iv_image ImageView through a fresh findViewById lookup on each
 * invocation.
 */
package coin.dialog.callbacks

import android.widget.ImageView
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.coin.PrizeShowDialog

class PrizeImageView(val dialog: PrizeShowDialog) : () -> ImageView {
    override fun invoke(): ImageView {
        return dialog.findViewById(R.id.iv_image)
    }
}
