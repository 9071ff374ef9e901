/*
 * Click handler that opens MyWebActivity with the VIP agreement title and URL string resources
 * from the activity ActivityTracker currently holds. If no activity is tracked, it does nothing.
 */
package vip

import android.view.View
import app.util.ActivityTracker
import com.lanvetra.xin.R
import com.lanvetra.xin.view.common.MyWebActivity

internal object OpenAgreementLambda : Function1<View, Unit> {
	override fun invoke(p1: View) {
		ActivityTracker.currentActivity?.let { c ->
			MyWebActivity.WebLauncher.start(
				c, c.getString(R.string.text_app_vip_agreement),
				c.getString(R.string.text_app_vip_agreement_url)
			)
		}
	}
}
