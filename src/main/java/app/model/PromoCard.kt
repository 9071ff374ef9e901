/*
 * Serializable card with an icon, title, two info lines, a button label and a link; every text
 * field may be null.
 */
package app.model

import java.io.Serializable

class PromoCard : Serializable {
    var type: String? = null
    var icon: String? = null
    var status: Int = 0
    var info: String? = null
    var info1: String? = null
    var title: String? = null
    var buttonStr: String? = null
    var link: String? = null
    var id: Long = 0
}
