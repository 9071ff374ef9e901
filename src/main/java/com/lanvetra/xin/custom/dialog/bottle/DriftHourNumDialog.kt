/*
 * Centered popup that requests driftHourNum data when it is created and renders it after the
 * response arrives. onCreate only starts the request, and HourNumLoadAction receives the result.
 * renderStats, which takes the dialog explicitly, fills the text views, wires the cancel button
 * and builds the upTips list. Until rendering runs, the views keep their layout defaults and the
 * cancel view has no click handler from this code.
 */
package com.lanvetra.xin.custom.dialog.bottle

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import bottle.HourNumCloseAction
import bottle.HourNumLoadAction
import bottle.UpTipAdapter
import bottle.UpTipRenderer
import app.common.launchRequest
import app.common.setHidden
import app.common.setThrottledClick
import app.model.LotteryInfo
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetra.xin.R

@SuppressLint("ViewConstructor")
class DriftHourNumDialog(context: Context) : CenterPopupView(context) {

    private val ivCancel by lazy { findViewById<View>(R.id.tv_cancel) }
    private val tvTip by lazy { findViewById<TextView>(R.id.tv_tip) }
    private val tvNowTime by lazy { findViewById<TextView>(R.id.tv_now_time) }
    private val tvNextTime by lazy { findViewById<TextView>(R.id.tv_next_time) }
    private val tvOpenDriftNum by lazy { findViewById<TextView>(R.id.tv_open_drift_num) }
    private val tvOpenDriftTip by lazy { findViewById<TextView>(R.id.tv_open_drift_tip) }
    private val tvThrowDriftNum by lazy { findViewById<TextView>(R.id.tv_throw_drift_num) }
    private val tvThrowDriftTip by lazy { findViewById<TextView>(R.id.tv_throw_drift_tip) }
    private val rvUp by lazy { findViewById<RecyclerView>(R.id.rv_up) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_drift_hour_num
    }

    override fun onCreate() {
        launchRequest(
            ApiClient.instance.driftHourNum(), null,
            HourNumLoadAction(this)
        )
    }

    companion object {
        /**
         * Companion code may read the private lazy views, so any caller holding the dialog can
         * render it. The cancel click is attached here rather than in onCreate.
         */
        fun renderStats(dialog: DriftHourNumDialog, info: LotteryInfo) {
            dialog.ivCancel.setThrottledClick(HourNumCloseAction(dialog))

            dialog.tvNowTime.text = info.nowTimeDot
            dialog.tvNextTime.text = info.nextTimeDot

            // A null count gives null text, which a TextView shows as empty.
            dialog.tvOpenDriftNum.text = info.openRemainNum?.toString()
            dialog.tvOpenDriftTip.text = info.openTip

            dialog.tvThrowDriftNum.text = info.throwRemainNum?.toString()
            dialog.tvThrowDriftTip.text = info.throwTip

            val upRv = dialog.rvUp
            upRv.layoutManager = LinearLayoutManager(dialog.context)
            val upAdapter = UpTipAdapter(UpTipRenderer(dialog))
            // Null or empty upTips leaves the adapter without data, but it is still attached
            // below.
            if (!info.upTips.isNullOrEmpty()) {
                upAdapter.setData(info.upTips)
            }
            upRv.adapter = upAdapter

            val tip = info.tip
            // A null or blank tip calls setHidden(false) on tvTip and keeps its layout text. Any
            // other tip replaces that text.
            if (tip.isNullOrBlank()) {
                dialog.tvTip.setHidden(false)
            } else {
                dialog.tvTip.text = info.tip
            }
        }
    }

}
