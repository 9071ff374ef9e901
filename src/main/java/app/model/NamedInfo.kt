/*
 * Serializable id and name pair with an optional info string that defaults to null.
 */
package app.model

import java.io.Serializable

class NamedInfo(
    var id: Int,
    var name: String,
    var info: String? = null

) : Serializable
