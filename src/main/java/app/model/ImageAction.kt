/*
 * Serializable holder for nullable image, type and typeParam strings, all mutable.
 */
package app.model

import java.io.Serializable

class ImageAction: Serializable {
    var image: String? = null
    var type: String? = null
    var typeParam: String? = null
}
