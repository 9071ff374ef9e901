/*
 * Shows a centered popup with a progress bar and a value label for a user's report score. When
 * isSelf is true and the user is not verified, it also shows a marker at the configured threshold.
 * Both labels are placed by setting their horizontal bias in the content ConstraintLayout, with a
 * value of n giving a bias of n times 0.01.
 */
package com.lanvetra.xin.custom.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R
import app.chat.action.AppConfig
import app.common.setHidden
import app.model.UserProfile2

@SuppressLint("ViewConstructor")
class ReportScoreDialog(activity: Activity?, val user: UserProfile2?) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_report_score

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        val layout = findViewById<ConstraintLayout>(R.id.cl_content)

        // The marker stays only when user is non-null, isSelf is true, the user is not verified
        // and the config gives a positive threshold; every other case hides it. Reaching the
        // else-if already proves that user is non-null.
        if (user?.isSelf != true) {
            findViewById<View>(R.id.tv_real).setHidden(false)
        } else if (!user.isReal()) {
            val minReportScore = AppConfig.functionControl2.reportScoreNeedReal ?: 0
            if (minReportScore > 0) {
                ConstraintSet().run {
                    clone(layout)
                    // A threshold of 60 gives a bias of 0.6, which places the marker at 60 percent
                    // of the available width.
                    getConstraint(R.id.tv_real).layout.horizontalBias = minReportScore * 0.01f
                    applyTo(layout)
                }
                findViewById<TextView>(R.id.tv_real).text = "$minReportScore\n需认证\n使用"
            } else {
                findViewById<View>(R.id.tv_real).setHidden(false)
            }
        } else {
            findViewById<View>(R.id.tv_real).setHidden(false)
        }

        if (user != null) {
            findViewById<ProgressBar>(R.id.mProgress).progress = user.reportScore ?: 0
            findViewById<TextView>(R.id.tv_value).text = "当前\n${user.reportScore ?: 0}"
            // 按分值调整数值标签的位置
            ConstraintSet().run {
                clone(layout)
                getConstraint(R.id.tv_value).layout.horizontalBias = (user.reportScore ?: 0) * 0.01f
                applyTo(layout)
            }
        }
    }
}
