/*
 * Checks the letter text of the throw-bottle dialog. If it passes, it sends pushBottle with the
 * text, the saved drift skin id, the selected tag ids, the last known location and the anonymous
 * switch value. Failures go to ThrowBottleErrorHandler and success goes to
 * ThrowBottleSuccessAction, both bound to the same dialog.
 */
package app.bottle

import api.ApiClient
import app.common.joinNonBlank
import app.common.showToast
import app.common.subscribeWith
import app.location.LocationHelper
import app.prefs.AppSettings
import com.lanvetra.xin.custom.dialog.bottle.ThrowBottleDialog

class PushBottleAction(private val dialog: ThrowBottleDialog) : () -> Unit {
    override fun invoke() {
        dialog.run {
            // The text is trimmed, so input made only of whitespace counts as blank, and the
            // length limit is checked against the trimmed text.
            val content = ThrowBottleDialog.etContentOf(this).text.toString().trim()
            if (content.isBlank()) {
                ThrowBottleDialog.etContentOf(this).hint = "还没有输入内容...."
            } else if (content.length > 200) {
                showToast("信内容太长了....")
            } else {
                // Tag ids become strings that joinNonBlank joins with commas. For location, "广东省"
                // becomes "广东", and when no location is known, null is passed for all four
                // location values.
                subscribeWith(
                    ApiClient.getInstance().pushBottle(
                            ThrowBottleDialog.etContentOf(this).text.toString().trim(),
                            AppSettings.getDriftSkin()?.id,
                            joinNonBlank(",", infoList
                                .map { it.id.toString() }),
                            LocationHelper.lastLocation?.province?.replace("省", ""),
                            LocationHelper.lastLocation?.city?.replace("市", ""),
                            LocationHelper.lastLocation?.latitude,
                            LocationHelper.lastLocation?.longitude,
                            ThrowBottleDialog.anonymousSwitchOf(this).v
                    ),
                        ThrowBottleErrorHandler(this),
                        ThrowBottleSuccessAction(this),
                )
            }
        }
    }
}
