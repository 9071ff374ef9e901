/*
 * Serializable record of a place posted by a user: coordinates, province and city, description,
 * hot count and author profile.
 */
package app.model

import java.io.Serializable

class LocationInfo2 : Serializable {
    var city: String? = null
    var createTime: Long? = null
    var describe: String? = null
    var hot: Int? = null
    var id: Long = 0
    var lat: Double = 0.0
    var lng: Double = 0.0
    var province: String? = null
    var user: UserProfile2 = UserProfile2()
}
