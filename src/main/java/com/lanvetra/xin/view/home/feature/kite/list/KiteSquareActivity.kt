/*
 * Square screen that shows a styled map and a list of kites flown near the device's current
 * position. `initView` sets up the title bar, map style and list. It then asks for a permission,
 * then the location, then the kites for that fix, with each step running in the previous step's
 * callback. Tapping a list item opens a centered `KiteDialog` for that kite. `createBinding`
 * checks five required views and throws, naming the first one that is absent. The lifecycle
 * overrides keep `mvKite` in step with the activity.
 */
package com.lanvetra.xin.view.home.feature.kite.list

import api.ApiClient
import app.common.subscribeFull
import app.location.LocationHelper
import app.base.BaseView

import adapter.KiteAdapter
import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.protobuf.k1_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BasePresenter
import app.base.PermissionActivity
import app.common.setOnClickHandler
import app.databinding.KiteSquareBinding
import app.databinding.TitleBarBinding
import app.util.AppUtils
import views.ViewFinder
import com.amap.api.maps.MapView
import com.amap.api.maps.model.CustomMapStyleOptions
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.lanvetra.xin.R
import com.lanvetra.xin.custom.dialog.KiteDialog

class KiteSquareActivity : PermissionActivity<KiteSquareBinding, BaseView, BasePresenter<BaseView>>(false) {

    /**
     * Created on first use inside `initView`; the click callback and the request result both work
     * on this one instance.
     */
    private val adapter by lazy { KiteAdapter() }

    override fun initView() {
        binding.run {
            titleBar.run {
                ivBack.setOnClickHandler {
                    finish()
                }
                titleText.text = "广场"
            }

            //设置地图相关
            mvKite.map.uiSettings.isRotateGesturesEnabled = false
            // As on the push screen, rotation and tilt are off and the zoom buttons are hidden,
            // leaving only pan and pinch zoom.
            mvKite.map.uiSettings.isTiltGesturesEnabled = false
            mvKite.map.uiSettings.isZoomControlsEnabled = false

            //修改logo位置
            mvKite.map.uiSettings.logoPosition = 2

            //设置自定义主题color
            val customMapStyleOptions = CustomMapStyleOptions()
            customMapStyleOptions.isEnable = true
            // Both assets are opened on every `initView`; a missing file throws here before the
            // list is set up.
            customMapStyleOptions.styleData =
                k1_2.N(assets.open("map/style.data"))
            customMapStyleOptions.styleExtraData =
                k1_2.N(assets.open("map/style_extra.data"))
            mvKite.map.setCustomMapStyle(customMapStyleOptions)

            // The layout manager and adapter are attached before any data arrives, so the list
            // starts empty until the request returns.
            rvKite.layoutManager = LinearLayoutManager(this@KiteSquareActivity)
            rvKite.adapter = adapter
            // `it` is the tapped kite, handed straight to the dialog. Setting this callback before
            // the data loads means items added later already respond to taps.
            adapter.onKiteClick = {
                AppUtils.showCenterPopup(this@KiteSquareActivity, KiteDialog(this@KiteSquareActivity, it), true)
            }
            // The kites flown around the current position fill the list.
            requestPermissionForType(1) {
                // The location is requested only after the permission callback runs, and the kites
                // are fetched only once a fix arrives. Note the argument order: latitude first,
                // then longitude.
                LocationHelper.requestLocation(this@KiteSquareActivity, null) { fix ->
                    ApiClient.instance.getKitesByLocation(fix.latitude, fix.longitude).subscribeFull(null) { adapter.setList(it) }
                }
            }

        }
    }

    //加载布局并绑定必需的子视图
    override fun createBinding(): KiteSquareBinding {
        val view = layoutInflater.inflate(R.layout.activity_kite_square, null, false)
        // `id` follows each lookup, so the error names the first missing view.
        var id = R.id.cl_kite
        // `cl_kite` and `iv_list` are required but only null-checked, not kept in the binding.
        if ((ViewFinder.findChildView(R.id.cl_kite, view) as CollapsingToolbarLayout?) != null) {
            id = R.id.iv_list
            if ((ViewFinder.findChildView(R.id.iv_list, view) as ImageView?) != null) {
                id = R.id.ll_title
                val llTitle = ViewFinder.findChildView(R.id.ll_title, view)
                if (llTitle != null) {
                    val titleBar = TitleBarBinding.bind(llTitle)
                    id = R.id.mv_kite
                    val mvKite = ViewFinder.findChildView(R.id.mv_kite, view) as MapView?
                    if (mvKite != null) {
                        id = R.id.rv_kite
                        val rvKite = ViewFinder.findChildView(R.id.rv_kite, view) as RecyclerView?
                        if (rvKite != null) {
                            return KiteSquareBinding(view as ConstraintLayout, titleBar, mvKite, rvKite)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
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
     * Android calls `onCreate` before `onResume`, whatever order the overrides appear in, so the
     * map is created before it is resumed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        binding.mvKite.onCreate(savedInstanceState)
    }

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

    override fun createPresenter(): BasePresenter<BaseView>? = null
}
