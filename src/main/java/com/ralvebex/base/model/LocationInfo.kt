/*
 * Serializable holder for a place's address parts and coordinates. checkLatLng passes the
 * coordinates on only if they pass its check.
 */
package com.ralvebex.base.model

import java.io.Serializable

class LocationInfo : Serializable {

    var province: String? = null

    var city: String? = null

    var cityCode: Int? = null

    var district: String? = null

    var title: String? = null

    var addressDetail: String? = null

    var lat: Double? = null
    var lng: Double? = null

    fun checkLatLng(onFailure :(()->Unit)?=null,onSuccess: (lat:Double, lng:Double)->Unit){
        val latD = this.lat
        val lngD = this.lng
        // Zero or negative values count as missing, so any southern or western coordinate leads to
        // onFailure.
        if (latD != null && lngD != null && latD > 0 && lngD > 0){
            onSuccess(latD,lngD)
        }else onFailure?.invoke()
    }
}
