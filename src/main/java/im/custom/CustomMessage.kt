/*
 * Serializable payload of a custom chat message, with one optional body per kind plus business id,
 * type and display text; customType starts at 0.
 */
package im.custom

import java.io.Serializable

class CustomMessage : Serializable {

    var webLink: WebLink? = null

    var userRecommend: UserRecommend? = null

    var centerTip: CenterTip? = null

    var diceGame: DiceGame? = null

    var businessID: String? = null

    var customType: Int? = 0

    var giveGift: GiftInfo? = null

    var disPlay: String? = null

}
