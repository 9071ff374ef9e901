/*
 * Groups the useSkin and noUseSkin lists with a tip string, each of which may be null.
 */
package app.model

class SkinList {
    var noUseSkin: List<Skin>? = null
    var tip: String? = null
    var useSkin: List<Skin>? = null
}
