/*
 * Screen where the user types a description and submits it as a kite, with a styled map shown
 * above the form. `initView` wires the title bar: back closes the screen, and the right button
 * sends the text through `pushKite` only when it is not blank. `createBinding` inflates the layout
 * and fails fast if any required child view is missing. Each lifecycle override forwards to
 * `mvKite`, which is read after `super.onCreate` returns.
 */
package com.lanvetra.xin.view.home.feature.kite.add

import app.base.BaseView

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.protobuf.k1_2
import api.ApiClient
import app.base.BasePresenter
import app.base.PermissionActivity
import app.common.cachedRequest
import app.common.setOnClickHandler
import app.common.showToast
import app.databinding.KitePushBinding
import app.databinding.TitleBarBinding2
import app.db.CallbackDispatcher
import app.dispatch3.PanelSpinListener
import views.ViewFinder
import com.amap.api.maps.MapView
import com.amap.api.maps.model.CustomMapStyleOptions
import com.lanvetra.xin.R

class KitePushActivity : PermissionActivity<KitePushBinding, BaseView, BasePresenter<BaseView>>(false) {


    override fun initView() {
        binding.run {
            titleBar.backButton.setOnClickHandler {
                finish()
            }
            titleBar.titleText.text = "放风筝"

            titleBar.rightButton.setOnClickHandler {
                // `isBlank` treats whitespace-only input as empty, so "   " shows the toast and
                // sends no request.
                if (etDescribe.text.toString().isBlank()) {
                    showToast("未填写内容")
                } else {
                    pushKite()
                }


            }

            //设置地图相关
            mvKite.map.uiSettings.isRotateGesturesEnabled = false
            // With rotation and tilt off, the map stays flat and can only be panned and zoomed.
            mvKite.map.uiSettings.isTiltGesturesEnabled = false
            mvKite.map.uiSettings.isZoomControlsEnabled = false

            //修改logo位置
            mvKite.map.uiSettings.logoPosition = 2

            //设置自定义主题color
            val customMapStyleOptions = CustomMapStyleOptions()
            // Both style files are read from assets with `assets.open`, which throws if either
            // file is absent; the style takes effect only after `setCustomMapStyle` below.
            customMapStyleOptions.isEnable = true
            customMapStyleOptions.styleData =
                k1_2.N(assets.open("map/style.data"))
            customMapStyleOptions.styleExtraData =
                k1_2.N(assets.open("map/style_extra.data"))
            mvKite.map.setCustomMapStyle(customMapStyleOptions)
        }
    }

    //加载布局并绑定必需的子视图
    override fun createBinding(): KitePushBinding {
        val view = layoutInflater.inflate(R.layout.activity_kite_push, null, false)
        // `id` always holds the view being looked up, so the exception names the first missing
        // one; for example, if `et_describe` is found but `ll_title` is not, the message names
        // `ll_title`.
        var id = R.id.et_describe
        val etDescribe = ViewFinder.findChildView(R.id.et_describe, view) as EditText?
        if (etDescribe != null) {
            id = R.id.ll_title
            val llTitle = ViewFinder.findChildView(R.id.ll_title, view)
            if (llTitle != null) {
                val titleBar = TitleBarBinding2.bind(llTitle)
                id = R.id.mv_kite
                val mvKite = ViewFinder.findChildView(R.id.mv_kite, view) as MapView?
                if (mvKite != null) {
                    id = R.id.tv_location
                    // `tv_location` must exist in the layout, but it is only checked and is not
                    // passed into the binding.
                    if ((ViewFinder.findChildView(R.id.tv_location, view) as TextView?) != null) {
                        return KitePushBinding(view as ConstraintLayout, etDescribe, titleBar, mvKite)
                    }
                }
            }
        }
        // `getResourceName` returns the full "package:type/entry" form, which makes the missing
        // view easy to find.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun createPresenter(): BasePresenter<BaseView>? = null

    /**
     * Sends the trimmed-free description text as written, with province, city, title, lng and lat
     * all null. The toast is shown before the request is built. The request goes through
     * `cachedRequest` and is subscribed with two handlers tied to this activity.
     */
    private fun pushKite() {
        showToast("没有定位到地理位置")
        binding.run {
            cachedRequest(
                ApiClient.getInstance().pushKite(
                    describe = etDescribe.text.toString(),
                    province = null,
                    city = null,
                    title = null,
                    lng = null,
                    lat = null
                )
            )
                .subscribe(
                    CallbackDispatcher(this@KitePushActivity, 9),
                    PanelSpinListener(this@KitePushActivity, 5)
                )
        }
    }


    /**
     * The map receives the same saved state as the activity, so map state stored in
     * `onSaveInstanceState` is restored here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        binding.mvKite.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        binding.mvKite.onResume()
    }

    override fun onPause() {
        super.onPause()
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        binding.mvKite.onPause()
    }

    /**
     * Map state is written into the same bundle that a later `onCreate` passes back to
     * `mvKite.onCreate`.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        binding.mvKite.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        binding.mvKite.onDestroy()
    }
}
