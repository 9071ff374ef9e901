/*
 * Lets the user pick a nearby point of interest on a map that cannot be dragged, and returns that
 * point to the caller. initView registers this activity as the POI search listener, and the
 * callback given to requestPermissionForType(1) asks LocationHelper for a position.
 * LocationReadyHandler then moves the map and starts a bounded asynchronous search. Results reach
 * onPoiSearched, which fills or extends the adapter, and choosing a row finishes with RESULT_OK
 * and a LocationInfo under "location".
 */
package com.lanvetra.xin.view.home.dynamic.map

import app.base.BaseView
import app.base.BasePresenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.PoiListAdapter
import app.base.PermissionActivity
import com.amap.api.maps.MapView
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.lanvetra.xin.R
import com.ralvebex.base.model.LocationInfo
import app.databinding.ActivityFeedMapBinding
import app.databinding.TitleBarBinding
import app.common.logDebug
import app.common.setOnClickHandler
import app.db.DispatchListener
import loadmore.LoadMoreUtils
import app.location.LocationHelper
import views.ViewFinder as ViewLookup

class FeedMapActivity : PermissionActivity<ActivityFeedMapBinding, BaseView, BasePresenter<BaseView>>(false), PoiSearch.OnPoiSearchListener {

  /**
   * Decides how onPoiSearched uses a result page: 0 replaces the adapter's list, and any other
   * value appends to it.
   */
  var pageNum = 0

  val queryLazy: Lazy<PoiSearch.Query> = lazy(DefaultPoiQueryFactory)

  /**
   * Created on first access from the shared query; initView touches it first, so the listener is
   * attached before LocationReadyHandler calls searchPOIAsyn.
   */
  val poiSearchLazy: Lazy<PoiSearch> = lazy {
    PoiSearch(this, queryLazy.value)
  }

  val poiSearch get() = poiSearchLazy.value

  override fun initView() {
    poiSearch.setOnPoiSearchListener(this)
    (binding as ActivityFeedMapBinding).run {
      titleLayout.tvTitle.text = "位置微调"
      titleLayout.ivBack.setOnClickHandler { finish() }
      tvConfirm.setOnClickHandler(EmptyViewClickHandler)
      // 设置不可拖拽
      mvMap.map.uiSettings.run {
        setAllGesturesEnabled(false)
        isTiltGesturesEnabled = false
        isRotateGesturesEnabled = false
        setLogoPosition(2)
        isZoomControlsEnabled = false
      }
      val manager = LinearLayoutManager(this@FeedMapActivity)
      mList.layoutManager = manager
      mList.adapter = adapter
      adapter.onItemSelected = {
        val locationInfo = LocationInfo()
        locationInfo.city = it.cityName
        try {
          // cityCode is parsed to an Int; if parsing throws, for example on a non-numeric code,
          // the field keeps LocationInfo's own value and the pick is still returned.
          locationInfo.cityCode = it.cityCode.toInt()
        } catch (e: Exception) {
        }
        locationInfo.province = it.provinceName
        locationInfo.district = it.adName
        locationInfo.lat = it.latLonPoint.latitude
        locationInfo.lng = it.latLonPoint.longitude
        locationInfo.title = it.title
        val intent = Intent()
        intent.putExtra("location", locationInfo)
        setResult(Activity.RESULT_OK, intent)
        finish()
      }
      adapter.loadMoreModule.setOnLoadMoreListener(DispatchListener<Any>(this@FeedMapActivity, 8))
    }
    requestPermissionForType(1) {
      LocationHelper.requestLocation(this, null, LocationReadyHandler(this))
    }
  }

  val adapter = PoiListAdapter()

  /**
   * Binds the layout by hand: children are looked up in a fixed order, and missingId is moved to
   * each id before its lookup, so the exception names the first one absent; if mList and the title
   * exist but mv_map does not, the message names mv_map.
   */
  override fun createBinding(): ActivityFeedMapBinding {
    val view = layoutInflater.inflate(R.layout.activity_feed_map, null, false)
    // Each required child view is looked up in turn; the id of the first missing one goes into the error
    var missingId = R.id.mList
    val mList = ViewLookup.findChildViewById(R.id.mList, view) as RecyclerView?
    if (mList != null) {
      missingId = R.id.mTitleLayout
      val titleView = ViewLookup.findChildViewById(R.id.mTitleLayout, view)
      if (titleView != null) {
        val titleLayout = TitleBarBinding.bind(titleView)
        missingId = R.id.mv_map
        val mvMap = ViewLookup.findChildViewById(R.id.mv_map, view) as MapView?
        if (mvMap != null) {
          missingId = R.id.tv_confirm
          val tvConfirm = ViewLookup.findChildViewById(R.id.tv_confirm, view) as TextView?
          if (tvConfirm != null) {
            // The root view must be a ConstraintLayout, otherwise this cast throws.
            return ActivityFeedMapBinding(view as ConstraintLayout, mList, titleLayout, mvMap, tvConfirm)
          }
        }
      }
    }
    // getResourceName gives the package:type/name form used in the message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun createPresenter(): BasePresenter<BaseView>? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    // MapView needs the activity's lifecycle calls forwarded; here it gets the saved state so the
    // map can restore it.
    super.onCreate(savedInstanceState)
    (binding as ActivityFeedMapBinding).mvMap.onCreate(savedInstanceState)
  }

  override fun onDestroy() {
    super.onDestroy()
    (binding as ActivityFeedMapBinding).mvMap.onDestroy()
  }

  override fun onPause() {
    super.onPause()
    (binding as ActivityFeedMapBinding).mvMap.onPause()
  }

  override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
    logDebug("kai_i", "onPoiItemSearched")
  }

  /**
   * A null result, a null list or an empty list ends paging through LoadMoreUtils.loadEnd.
   * Otherwise a first page replaces the list, while a later one is appended and load more is
   * marked complete so another page can be requested.
   */
  override fun onPoiSearched(result: PoiResult?, code: Int) {
    if (result?.pois.isNullOrEmpty()) {
      LoadMoreUtils.loadEnd(adapter.loadMoreModule)
    } else {
      if (pageNum == 0) {
        adapter.setData(result?.pois)
      } else {
        result?.pois?.let {
          adapter.addData(result.pois)
        }
        adapter.loadMoreModule.loadMoreComplete()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    (binding as ActivityFeedMapBinding).mvMap.onResume()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    binding.mvMap.onSaveInstanceState(outState)
  }

  /**
   * This overload forwards only the regular Bundle to the MapView, like the one-argument version.
   */
  override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
    super.onSaveInstanceState(outState, outPersistentState)
    (binding as ActivityFeedMapBinding).mvMap.onSaveInstanceState(outState)
  }


  companion object {
    const val REQUEST_CODE = 0
  }
}
