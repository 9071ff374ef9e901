/*
 * Acts as a function taking a picked location: it writes province and city into the profile's
 * location text, sends both (null ones as empty strings) with lat and lng to refreshLocation, then
 * toasts from the callback.
 */
package com.lanvetra.xin.view.home.mine.profile

import api.ApiClient
import app.common.showToast
import app.common.subscribeWithCallback
import app.databinding.ProfileBinding
import com.ralvebex.base.model.LocationInfo

class LocationPickedHandler(private val binding: ProfileBinding) : (LocationInfo) -> Unit {

    override fun invoke(locationInfo: LocationInfo) {
        binding.tvLocation.text = "${locationInfo.province} ${locationInfo.city}"
        ApiClient.instance.refreshLocation(locationInfo.province ?: "", locationInfo.city ?: "", locationInfo.lat, locationInfo.lng)
                .subscribeWithCallback(null) {
            binding.showToast("更新定位成功")
        }
    }
}
