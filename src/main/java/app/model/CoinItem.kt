/*
 * Mutable coin item whose seven fields are all nullable and start as null.
 */
package app.model

class CoinItem {
    var id: Int? = null
    var info: String? = null
    var name: String? = null
    var needCoin: Int? = null
    var sort: Int? = null
    var status: Int? = null
    var tip: String? = null
}
