/*
 * Records a gift given, with its Gift, quantity, giver id and receiving user.
 */
package app.model

class GiftRecord2 {
    var createTime : Long? = null
    var gift : Gift? = null
    var giftId : Int? = null
    var giveId : Long? = null
    var id : Long? = null
    var num : Int? = null
    var user : CreditInfo? = null
    var userId : Long? = null
}
