/*
 * Mutable skin record in which type defaults to zero and every other field defaults to null.
 */
package app.model

/**
 * 皮肤
 */
class Skin {
    var howGet: String? = null
    var id: Int? = null
    var info: String? = null
    var name: String? = null
    var type: Int = 0
    var url: String? = null
}
