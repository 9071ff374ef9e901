package im.custom

import java.io.Serializable

/**
 * linkStr and linkUrl are separate fields, and any of them may be null.
 */
class WebLink : Serializable {

    var linkStr: String? = null

    var title: String? = null

    var linkUrl: String? = null

    var image: String? = null

    var info: String? = null

}
