/*
 * Prize entry with a fixed id and mutable image, name, percent and canDialog values.
 */
package app.model

class PanelPrize(
    val id: Int,
    var image: String?,
    var name: String?,
    var percent: Int,
    var canDialog: Int
)
