/*
 * Handles the position from LocationHelper: zooms the map to 14, animates it to the fix and draws
 * a 1000 m circle there. It then starts an asynchronous POI search limited to the same 1000 m,
 * whose results go to FeedMapActivity.onPoiSearched.
 */
package com.lanvetra.xin.view.home.dynamic.map

import android.graphics.Color
import app.databinding.ActivityFeedMapBinding
import com.amap.api.location.AMapLocation
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.poisearch.PoiSearch
import com.tencent.qcloud.tuicore.util.ScreenUtil

class LocationReadyHandler(val activity: FeedMapActivity) : (AMapLocation) -> Unit {
  override fun invoke(locationInfo: AMapLocation) {
    val mapView = (activity.binding as ActivityFeedMapBinding).mvMap
    mapView.map.moveCamera(CameraUpdateFactory.zoomTo(14F))
    mapView.map.animateCamera(
      CameraUpdateFactory.changeLatLng(
        LatLng(
          locationInfo.latitude,
          locationInfo.longitude
        )
      )
    )
    val screenWidth = ScreenUtil.getScreenWidth(activity)
    // The map centre is placed at (width/2, width/2) in screen pixels, so on a 1080-px-wide screen
    // the location shows at (540, 540).
    mapView.map.setPointToCenter(screenWidth / 2, screenWidth / 2)
    mapView.map.addCircle(
      CircleOptions()
        .center(LatLng(locationInfo.latitude, locationInfo.longitude))
        .radius(1000.0)
        .fillColor(Color.parseColor("#441482ff"))
        .strokeColor(Color.parseColor("#AA1482ff"))
        .strokeWidth(10f)
    )
    // Set before searchPOIAsyn so the search covers only this radius around the fix.
    activity.poiSearch.bound = PoiSearch.SearchBound(
      LatLonPoint(
        locationInfo.latitude,
        locationInfo.longitude
      ),
      1000
    )
    activity.poiSearch.searchPOIAsyn()
  }
}
