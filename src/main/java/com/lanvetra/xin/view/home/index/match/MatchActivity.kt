/*
 * Shows a Lottie match animation and, while the screen is in the foreground, asks the API for a
 * matched user after a short random wait. Each resume cancels any earlier job and launches a new
 * coroutine held in matchJob, and each pause cancels it, so only the latest resume can reach the
 * request. The reply goes to MatchUserSuccess or MatchUserError, both given this activity.
 */
package com.lanvetra.xin.view.home.index.match

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import api.ApiClient
import app.base.BaseActivity
import app.base.BasePresenter
import app.base.BaseView
import util.ViewFinder as ViewLookup
import callback.MatchUserError
import callback.MatchUserSuccess
import com.airbnb.lottie.LottieAnimationView
import com.lanvetra.xin.R
import app.common.subscribeResult
import app.databinding.SwitchableLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.prefs.AppSettings

class MatchActivity : BaseActivity<SwitchableLayoutBinding, BaseView, BasePresenter<BaseView>>(false) {
    companion object
    /**
     * Null until the first onResume; it is cancelled and replaced on every resume.
     */
    var matchJob: Job? = null

    override fun initView() {
    }

    override fun createBinding(): SwitchableLayoutBinding {
        val view = layoutInflater.inflate(R.layout.activity_match, null, false)
        // Throws with the resource name if the layout lacks the animation view, rather than
        // failing later on a cast.
        val match: View = ViewLookup.findView(R.id.match, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.match))
        return SwitchableLayoutBinding(view as ConstraintLayout, match as LottieAnimationView, 0)
    }

    override fun createPresenter(): BasePresenter<BaseView>? = null


    override fun onPause() {
        super.onPause()
        // GlobalScope is not tied to the activity, so this cancel is what stops a pending request
        // once the screen leaves the foreground.
        matchJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        matchJob?.cancel()
        matchJob = GlobalScope.launch(Dispatchers.IO) {
            // Wait a random number of seconds before asking for a match.
            delay((0L..3L).random() * 1000)
            // Falls back to screen type 0 when no match screen setting or type is stored.
            ApiClient.instance.getMatchUser(AppSettings.getMatchScreen()?.getScreenType()?.type ?: 0)
                .subscribeResult(MatchUserSuccess(this@MatchActivity), MatchUserError(this@MatchActivity))
        }
    }
}
