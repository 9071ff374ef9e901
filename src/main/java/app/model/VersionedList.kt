/*
 * Remark list paired with a version number; either may be null.
 */
package app.model

class VersionedList {
    var list: List<Remark>? = null
    var version: Int? = null
}
